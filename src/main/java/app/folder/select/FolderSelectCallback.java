package app.folder.select;

/**
 * Callback through which a SelectFolderDialog reports that it is done.
 */
public interface FolderSelectCallback
{
    void onFolderSelectDialogDone(SelectFolderDialog dialog);

}
