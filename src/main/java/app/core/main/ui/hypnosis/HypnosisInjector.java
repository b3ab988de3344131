package app.core.main.ui.hypnosis;

import app.base.BaseContentActivity;

/**
 * The activity component implements this; BaseContentActivity casts its component to it to get its common fields.
 */
public interface HypnosisInjector {
    void inject(BaseContentActivity activity);
}
