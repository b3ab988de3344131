package app.affirmation.list;

//for alarm dialog

public interface AlarmSettingComponent {
    void inject(AlarmSettingDialog dialog);
}
