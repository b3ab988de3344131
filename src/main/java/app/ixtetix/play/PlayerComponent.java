package app.ixtetix.play;

import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;

/**
 * Injection entry point for PlayerActivity. BasePlayerActivity casts its generated component to
 * this type.
 */
public interface PlayerComponent {
    void inject(PlayerActivity activity);
}
