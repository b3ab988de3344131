package app.gratitude;

/**
 * Lets the generated component fill the add-gratitude dialog fragment's members.
 */
public interface AddGratitudeFragmentInjector {
    void inject(AddGratitudeFragment addGratitudeFragment);
}
