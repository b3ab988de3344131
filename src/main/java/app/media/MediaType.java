/*
 * Plain constant set for the three media kinds, carrying no data.
 */
package app.media;

public enum MediaType {
    PHOTO, AUDIO, VIDEO
}
