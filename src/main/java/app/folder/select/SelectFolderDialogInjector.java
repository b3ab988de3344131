package app.folder.select;

/**
 * Lets the generated component fill the folder selection dialog's members.
 */
public interface SelectFolderDialogInjector
{
    void inject(SelectFolderDialog dialog);

}
