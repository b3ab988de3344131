package app.dialog;

/**
 * Receives the dialog itself, whose chosen times are its public startTime and endTime.
 */
public interface NotificationSettingListener {

    void onSettingDialogResult(NotificationSettingDialog fragment);

}
