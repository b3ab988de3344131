package app.core;

import app.affirmation.list.AlarmSettingComponent;
import app.affirmation.list.FragmentCallback;
import c.a.a.a.f.catmain.CatMainComponent;
import app.ads.fragment.PictureFragmentInjector;
import app.ads.fragment.NativeAdsFragmentInjector;
import app.dialog.ExitDialogEntryPoint;
import app.dialog.NotificationSettingListener;
import app.folder.select.FolderSelectCallback;
import app.folder.select.RecordingDialogInjector;
import app.gratitude.GratitudeSelectionListener;

import n.a.b.a;

/**
 * Combines the fragment and dialog injector and callback interfaces, so one concrete subclass
 * serves all of them. It declares no members.
 */
public abstract class ComponentBase implements CatMainComponent, PictureFragmentInjector, NativeAdsFragmentInjector, AlarmSettingComponent, FragmentCallback, GratitudeSelectionListener, FolderSelectCallback, RecordingDialogInjector, NotificationSettingListener, ExitDialogEntryPoint, app.video.FragmentInjector, n.a.a.c.b.b, a {
}
