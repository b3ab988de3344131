package app.affirmation.list;

/**
 * Lets the generated component fill an AffListFragment's members.
 */
public interface FragmentCallback {
  void inject(AffListFragment fragment);
}
