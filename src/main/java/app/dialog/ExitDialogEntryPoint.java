/*
 * Injection target that fills ExitDialogFragment's @Inject fields, such as its ad manager.
 */
package app.dialog;

public interface ExitDialogEntryPoint {

  void inject(ExitDialogFragment fragment);
}
