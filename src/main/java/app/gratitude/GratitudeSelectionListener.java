package app.gratitude;

/**
 * Takes the add-gratitude dialog fragment. ComponentBase implements this interface.
 */
public interface GratitudeSelectionListener {
    void onSelected(AddGratitudeFragment addGratitudeFragment);
}
