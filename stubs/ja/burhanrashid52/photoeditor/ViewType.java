// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.ViewType): the kinds of view the editor adds.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
