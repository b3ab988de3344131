package app.affirmation.list;

/**
 * Lets the generated component fill an AffListFragment's members.
 */
public interface AffListFragmentInjector {
  void inject(AffListFragment fragment);
}
