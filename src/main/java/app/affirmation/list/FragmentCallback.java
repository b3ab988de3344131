package app.affirmation.list;

/**
 * Hands an AffListFragment to the implementer through onFragmentReady.
 */
public interface FragmentCallback {
  void onFragmentReady(AffListFragment frag);
}
