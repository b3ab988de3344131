// Stand-in for Hilt (dagger.hilt.android.components.ActivityRetainedComponent): marker of the activity-retained component.
package n.a.a.b;

public interface a {
}
