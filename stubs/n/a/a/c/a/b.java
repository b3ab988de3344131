// Stand-in for Hilt (dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder): build() only.
package n.a.a.c.a;

public interface b {
    /** build(): the activity-retained component */
    n.a.a.b.a build();
}
