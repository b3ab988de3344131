package app.core;

import app.affirmation.list.AlarmSettingComponent;
import app.affirmation.list.AffListFragmentInjector;
import c.a.a.a.f.catmain.CatMainComponent;
import app.ads.fragment.PictureFragmentInjector;
import app.ads.fragment.NativeAdsFragmentInjector;
import app.dialog.ExitDialogEntryPoint;
import app.dialog.NotificationSettingDialogInjector;
import app.folder.select.SelectFolderDialogInjector;
import app.folder.select.RecordingDialogInjector;
import app.gratitude.AddGratitudeFragmentInjector;

import n.a.b.a;

/**
 * Combines the fragment and dialog injector interfaces, so one concrete subclass
 * serves all of them. It declares no members.
 */
public abstract class ComponentBase implements CatMainComponent, PictureFragmentInjector, NativeAdsFragmentInjector, AlarmSettingComponent, AffListFragmentInjector, AddGratitudeFragmentInjector, SelectFolderDialogInjector, RecordingDialogInjector, NotificationSettingDialogInjector, ExitDialogEntryPoint, app.video.DownloadDialogInjector, n.a.a.c.b.b, a {
}
