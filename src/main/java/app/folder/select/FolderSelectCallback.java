package app.folder.select;

/**
 * Lets the generated component fill the folder selection dialog's members.
 */
public interface FolderSelectCallback
{
    void inject(SelectFolderDialog dialog);

}
