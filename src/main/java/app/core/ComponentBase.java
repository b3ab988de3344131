package app.core;

import app.affirmation.list.AlarmSettingComponent;
import app.affirmation.list.FragmentCallback;
import c.a.a.a.f.catmain.CatMainComponent;
import app.core.main.ui.affreminder.folder.FolderFragmentInjector;
import app.core.main.ui.affreminder.more.AffMoreFragmentInjector;
import app.dialog.ExitDialogEntryPoint;
import app.dialog.NotificationSettingListener;
import app.folder.select.FolderSelectCallback;
import app.folder.select.RecordingDialogInjector;
import app.gratitude.GratitudeSelectionListener;
import app.core.main.ui.video.player.VideoFragmentInjector;

import n.a.b.a;

/**
 * Combines the fragment and dialog injector and callback interfaces, so one concrete subclass
 * serves all of them. It declares no members.
 */
public abstract class ComponentBase implements CatMainComponent, FolderFragmentInjector, AffMoreFragmentInjector, AlarmSettingComponent, FragmentCallback, GratitudeSelectionListener, FolderSelectCallback, RecordingDialogInjector, NotificationSettingListener, ExitDialogEntryPoint, VideoFragmentInjector, n.a.a.c.b.b, a {
}
