/*
 * Fills the dependencies of a ListAudioBookActivity, called from
 * ListAudioBookActivityBase.inject().
 */
package audiobook.list;

import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;

public interface ListAudioBookInjector {
    void injectActivity(ListAudioBookActivity listAudioBookActivity);
}
