package app.dialog;

/**
 * Lets the generated component fill the notification setting dialog's members.
 */
public interface NotificationSettingDialogInjector {

    void inject(NotificationSettingDialog fragment);

}
