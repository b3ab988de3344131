/*
 * Creates the app's shared objects once and hands them out: Room databases, SQLite helpers, an
 * audio player and recorder, downloaders, preferences and the AdManager. They go into the
 * application, two services, activities, fragments and view models. Each shared object lives in a
 * volatile Object slot that starts with its own placeholder. A getter checks the slot, locks on
 * that placeholder, checks again, builds the object and overwrites the slot, so racing threads end
 * up with one instance. Nested builders create service, activity-retained, activity, fragment and
 * view-model scopes, and every scope reads the outer slots through AppComponentImpl.this instead
 * of keeping copies. View models are looked up by fully qualified class name in a 23-entry map
 * whose SwitchingProvider values build a new view model on each get.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.base.BaseContentActivity;
import app.database.AffDatabaseHelper;
import app.database.AffmoreDatabaseHelper;
import app.database.FolderDatabaseHelper;
import app.ads.fragment.NativeAdsFragment;
import app.ads.fragment.PictureFragment;
import c.a.a.a.f.catmain.CatMainFragment;
import app.folder.select.RecordingDialog;
import app.folder.select.SelectFolderDialog;
import app.affirmation.list.AffListFragment;
import app.affirmation.list.AlarmSettingDialog;
import app.dialog.ExitDialogFragment;
import app.dialog.NotificationSettingDialog;
import app.gratitude.AddGratitudeFragment;
import app.video.DownloadDialogFragment;
import app.media.AdManager;
import app.media.ApiClient;
import app.media.AppPreferences;
import app.media.AudioPlayer;
import app.media.AudioRecorder;
import app.media.DownloadTask;
import app.media.ExoPlayerHolder;
import app.media.FileDownloader;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.solrito.lawofattraction.MyApp;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.db.AudioBookDB;
import com.solrito.lawofattraction.db.BookmarkDB;
import com.solrito.lawofattraction.db.GartatoSavedDB;
import com.solrito.lawofattraction.db.PictureQuoteDB;
import com.solrito.lawofattraction.db.RecorderDB;
import com.solrito.lawofattraction.db.StoryDB;
import com.solrito.lawofattraction.db.PridaTroDB;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;
import com.solrito.lawofattraction.ui.ixteTix.folder.FolderListActivity;
import com.solrito.lawofattraction.ui.ixteTix.home.ReminderHomeViewModel;
import com.solrito.lawofattraction.ui.ixteTix.more.detail.AffMoreDetailActivity;
import com.solrito.lawofattraction.ui.ixteTix.more.sub.CatSubActivity;
import com.solrito.lawofattraction.ui.ixteTix.notification.NotificationService;
import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;
import com.solrito.lawofattraction.ui.affirmation.audio.details.AffAudioDetailViewModel;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioViewModel;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryViewModel;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListViewModel;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;
import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel;
import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity;
import com.solrito.lawofattraction.ui.book.details.DetailActivity;
import com.solrito.lawofattraction.ui.book.details.DetailViewModel;
import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;
import com.solrito.lawofattraction.ui.gratitude.GratitudeDatabase;
import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;
import com.solrito.lawofattraction.ui.home.DashBoardViewModel;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListViewModel;
import com.solrito.lawofattraction.ui.obrezo.MagicDatabase;
import com.solrito.lawofattraction.ui.obrezo.MagicViewModel;
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListModel;
import com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel;
import com.solrito.lawofattraction.ui.story.StoryListViewModel;
import com.solrito.lawofattraction.ui.video.list.VideoListViewModel;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel;
import com.solrito.lawofattraction.ui.pridatro.myvb.VbDetailViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * One instance per appContextModule. Every slot below lives as long as this object, and the inner
 * scope classes reach the slots only through AppComponentImpl.this, never by copying them.
 */
public final class AppComponentImpl extends SingletonBase {
    /**
     * The only input of the whole graph. Every Context handed to a constructor comes from
     * c.p.a.a.x(appContextModule), and every Application from c.p.a.a.w(appContextModule). Being
     * final, it is set by the constructor before any getter can run.
     */
    public final n.a.a.c.d.a appContextModule;
    /**
     * Each slot starts with its own placeholder, which is also the lock used while that slot is
     * filled. Go by the getters for what a slot holds: myUtilsInstance holds AdManager,
     * myExoPlayerRepo ExoPlayerHolder, affirmationRepo AudioRecorder, gartatoRepo
     * AffmoreDatabaseHelper, audioRepo FolderDatabaseHelper, playerRepo DownloadTask, reminderRepo
     * FileDownloader, bookRepo AffDatabaseHelper and recorderRepo AudioPlayer.
     */
    public volatile Object mySetting = new n.b.b();
    /**
     * volatile lets the unlocked first read in a getter see either the placeholder or a fully
     * built object. Each slot is overwritten once, from placeholder to instance, and is never
     * reset. PictureQuoteDB from this slot goes to the content activities and to the view models
     * in cases 5 and 17.
     */
    public volatile Object pictureQuoteDatabase = new n.b.b();
    /**
     * The AdManager here is the most widely shared object. It goes into nearly every activity,
     * several fragments and dialogs, and the view models in cases 5, 10, 11, 14, 15, 16, 18 and
     * 20.
     */
    public volatile Object myUtilsInstance = new n.b.b();
    /**
     * The ExoPlayerHolder goes to MyAudioService, the content activities and the view models in
     * cases 0 and 7. All of them hold the same player object.
     */
    public volatile Object myExoPlayerRepo = new n.b.b();
    /**
     * StoryDB from this slot is handed only to activities; no SwitchingProvider case takes it.
     */
    public volatile Object storyDatabase = new n.b.b();
    public volatile Object ixteTixDatabase = new n.b.b();
    /**
     * The AudioRecorder goes to AddAffActivity, RecordingDialog and RecorderViewModel, so a
     * recording started from one of them uses the same recorder object.
     */
    public volatile Object affirmationRepo = new n.b.b();
    public volatile Object gartatoRepo = new n.b.b();
    /**
     * The FolderDatabaseHelper is shared by ChapterActivity, ListBookActivity,
     * ListAudioBookActivity and DetailsAudioBookViewModel.
     */
    public volatile Object audioRepo = new n.b.b();
    /**
     * The bookmark database is shared by BookmarkViewmodel, ChapterActivity and DetailActivity.
     */
    public volatile Object bookmarkDatabase = new n.b.b();
    /**
     * Only GratitudeListActivity and AddGratitudeFragment receive this database, and they receive
     * the same instance.
     */
    public volatile Object gratitudeDatabase = new n.b.b();
    /**
     * DownloadTask has no static getter. This slot is filled and read only inside
     * inject(DownloadDialogFragment).
     */
    public volatile Object playerRepo = new n.b.b();
    /**
     * The FileDownloader is passed to the view models in cases 0, 7, 9 and 15.
     */
    public volatile Object reminderRepo = new n.b.b();
    /**
     * The AffDatabaseHelper backs three view models: AffAudioViewModel, AffCategoryViewModel and
     * SubjectListViewModel.
     */
    public volatile Object bookRepo = new n.b.b();
    /**
     * No static getter exists for this slot. It is filled inline in SwitchingProvider case 7, the
     * only place that reads it.
     */
    public volatile Object audioBookDatabase = new n.b.b();
    /**
     * hyp.db is shared by DownloadListViewModel and GartatoDetailViewModel (cases 8 and 9).
     */
    public volatile Object gartatoSavedDatabase = new n.b.b();
    public volatile Object magicDatabase = new n.b.b();
    /**
     * The AudioPlayer here is shared by MyRecordedViewModel and RecorderViewModel, so both work on
     * the same player.
     */
    public volatile Object recorderRepo = new n.b.b();
    /**
     * record.db is shared by the same two view models as recorderRepo (cases 12 and 15).
     */
    public volatile Object recorderDatabase = new n.b.b();
    public volatile Object pridaTroDatabase = new n.b.b();

    /**
     * Builds nothing. Every slot stays a placeholder until its getter is first called, so creating
     * the component opens no database and constructs no helper.
     */
    public AppComponentImpl(n.a.a.c.d.a appContextModule) {
        this.appContextModule = appContextModule;
    }

    /**
     * Fills MyApp.mySetting through getMySetting. If nothing has asked for AppPreferences yet, the
     * call builds it now, and every later caller receives this same object.
     */
    @Override
    public void inject(MyApp app) {
        app.mySetting = getMySetting();
    }

    /**
     * Returns a new builder on each call. The service scope it leads to keeps no state of its own,
     * so the only shared state for services is in the outer slots.
     */
    @Override
    public n.a.a.c.a.d a() {
        return new ServiceComponentBuilder();
    }

    /**
     * Each call starts a separate activity-retained scope with its own viewModelComponent slot.
     * The databases and helpers still come from this one outer instance.
     */
    @Override
    public n.a.a.c.a.b c() {
        return new ActivityRetainedBuilder();
    }

    // Lazily creates the single instance with double-checked locking; an n.b.b value marks a slot not yet filled.
    public final AppPreferences getMySetting() {
        Object localInstance = mySetting;
        if (localInstance instanceof n.b.b) {
            // The lock is the slot's placeholder object, not the component. Threads filling
            // different slots therefore do not block each other, and a thread that loses the race
            // re-reads the slot inside the lock and finds the built object.
            synchronized (localInstance) {
                localInstance = mySetting;
                if (localInstance instanceof n.b.b) {
                    // AppPreferences needs only the context, not another slot. That is why
                    // getAdManager can call getMySetting while holding its own lock.
                    localInstance = new AppPreferences(c.p.a.a.x(appContextModule));
                    // n.b.a.a is given the slot's current value, still the placeholder, together
                    // with the new instance, before the field is overwritten. The same call
                    // appears before every slot write in this class.
                    n.b.a.a(mySetting, localInstance);
                    // The volatile write comes after construction is finished. A thread reading
                    // without the lock sees either the placeholder, and goes on to the lock, or
                    // the complete object.
                    mySetting = localInstance;
                }
            }
        }
        // The cast holds because an AppPreferences is the only non-placeholder value ever written
        // to mySetting.
        return (AppPreferences) localInstance;
    }

    /**
     * Static and taking the component as a parameter, so inner scopes call it as
     * getAffDatabaseHelper(AppComponentImpl.this). The lookup follows the same check, lock,
     * recheck, build and publish steps as getMySetting.
     */
    public static AffDatabaseHelper getAffDatabaseHelper(AppComponentImpl component) {
        Object localInstance = component.bookRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.bookRepo;
                if (localInstance instanceof n.b.b) {
                    // The helper is built from the context alone. Its slot is named bookRepo, so
                    // search by getter name, not by field name, when tracing who uses it.
                    localInstance = new AffDatabaseHelper(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.bookRepo, localInstance);
                    component.bookRepo = localInstance;
                }
            }
        }
        return (AffDatabaseHelper) localInstance;
    }

    /**
     * The FileDownloader lives in the reminderRepo slot and, like the other helpers, needs only
     * the context to build.
     */
    public static FileDownloader getFileDownloader(AppComponentImpl component) {
        Object localInstance = component.reminderRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.reminderRepo;
                if (localInstance instanceof n.b.b) {
                    localInstance = new FileDownloader(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.reminderRepo, localInstance);
                    component.reminderRepo = localInstance;
                }
            }
        }
        return (FileDownloader) localInstance;
    }

    /**
     * gratitude.db is opened through Room on first request, by whichever of GratitudeListActivity
     * or AddGratitudeFragment is injected first.
     */
    public static GratitudeDatabase getGratitudeDatabase(AppComponentImpl component) {
        Object localInstance = component.gratitudeDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.gratitudeDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // The third argument is the database file name. Changing it would make Room
                    // open a different file, with none of the rows stored under the old name.
                    RoomDatabase.Builder<GratitudeDatabase> builder = Room.databaseBuilder(context, GratitudeDatabase.class, "gratitude.db");
                    // allowMainThreadQueries turns off Room's check that rejects queries run on
                    // the main thread. Without it, any main-thread query on this database would
                    // throw.
                    builder.allowMainThreadQueries();
                    // build() is called inside the lock, so two threads can never create two
                    // GratitudeDatabase objects for the same file.
                    localInstance = builder.build();
                    n.b.a.a(component.gratitudeDatabase, localInstance);
                    component.gratitudeDatabase = localInstance;
                }
            }
        }
        return (GratitudeDatabase) localInstance;
    }

    /**
     * The bookmark database is built on the first call from BookmarkViewmodel, ChapterActivity or
     * DetailActivity, whichever comes first.
     */
    public static BookmarkDB getBookmarkDB(AppComponentImpl component) {
        Object localInstance = component.bookmarkDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.bookmarkDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // bm.db is the file name. Renaming it points every bookmark user at a new,
                    // empty file.
                    RoomDatabase.Builder<BookmarkDB> builder = Room.databaseBuilder(context, BookmarkDB.class, "bm.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.bookmarkDatabase, localInstance);
                    component.bookmarkDatabase = localInstance;
                }
            }
        }
        return (BookmarkDB) localInstance;
    }

    /**
     * Opens vb.db. MyVBViewModel and PridaTroViewModel get the same instance.
     */
    public static PridaTroDB getPridaTroDB(AppComponentImpl component) {
        Object localInstance = component.pridaTroDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.pridaTroDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // The vb.db file name is shared by cases 13 and 22 and left empty by the two
                    // activities of that area, which receive only the AdManager.
                    RoomDatabase.Builder<PridaTroDB> builder = Room.databaseBuilder(context, PridaTroDB.class, "vb.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.pridaTroDatabase, localInstance);
                    component.pridaTroDatabase = localInstance;
                }
            }
        }
        return (PridaTroDB) localInstance;
    }

    /**
     * The AudioRecorder is stored in the affirmationRepo slot. Its construction needs nothing but
     * the context.
     */
    public static AudioRecorder getAudioRecorder(AppComponentImpl component) {
        Object localInstance = component.affirmationRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.affirmationRepo;
                if (localInstance instanceof n.b.b) {
                    // One recorder per component. AddAffActivity, RecordingDialog and
                    // RecorderViewModel all reach this same object through this method.
                    localInstance = new AudioRecorder(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.affirmationRepo, localInstance);
                    component.affirmationRepo = localInstance;
                }
            }
        }
        return (AudioRecorder) localInstance;
    }

    /**
     * StoryDB is requested by every activity injector that sets the common five fields, so it is
     * usually built as soon as the first such activity is injected.
     */
    public static StoryDB getStoryDB(AppComponentImpl component) {
        Object localInstance = component.storyDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.storyDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // loastory.db is the file name, and the main-thread check is turned off as for
                    // the other databases built with allowMainThreadQueries.
                    RoomDatabase.Builder<StoryDB> builder = Room.databaseBuilder(context, StoryDB.class, "loastory.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.storyDatabase, localInstance);
                    component.storyDatabase = localInstance;
                }
            }
        }
        return (StoryDB) localInstance;
    }

    /**
     * Opens ixtetix.db. The same instance goes to NotificationService, the reminder
     * activities, AffListFragment, AlarmSettingDialog, SelectFolderDialog and
     * ReminderHomeViewModel.
     */
    public static IxteTixDB getIxteTixDB(AppComponentImpl component) {
        Object localInstance = component.ixteTixDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.ixteTixDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // ixtetix.db backs the reminder screens. AddAffActivity, FolderListActivity
                    // and PlayerActivity also get it alongside the services and fragments named
                    // above.
                    RoomDatabase.Builder<IxteTixDB> builder = Room.databaseBuilder(context, IxteTixDB.class, "ixtetix.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.ixteTixDatabase, localInstance);
                    component.ixteTixDatabase = localInstance;
                }
            }
        }
        return (IxteTixDB) localInstance;
    }

    /**
     * record.db is built on the first request from case 12 or case 15, whichever view model is
     * created first.
     */
    public static RecorderDB getRecorderDB(AppComponentImpl component) {
        Object localInstance = component.recorderDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.recorderDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // The file name is record.db. Both recorder view models read the same file
                    // through this single instance.
                    RoomDatabase.Builder<RecorderDB> builder = Room.databaseBuilder(context, RecorderDB.class, "record.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.recorderDatabase, localInstance);
                    component.recorderDatabase = localInstance;
                }
            }
        }
        return (RecorderDB) localInstance;
    }

    /**
     * The AudioPlayer is stored in recorderRepo. It is the one slot object whose constructor takes
     * no context.
     */
    public static AudioPlayer getRecorderAudioPlayer(AppComponentImpl component) {
        Object localInstance = component.recorderRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.recorderRepo;
                if (localInstance instanceof n.b.b) {
                    // With no arguments, nothing from appContextModule is needed. The slot is
                    // still filled under the lock so only one player exists.
                    localInstance = new AudioPlayer();
                    n.b.a.a(component.recorderRepo, localInstance);
                    component.recorderRepo = localInstance;
                }
            }
        }
        return (AudioPlayer) localInstance;
    }

    /**
     * The AffmoreDatabaseHelper lives in the gartatoRepo slot. CatSubActivity,
     * AffMoreDetailActivity and CatMainFragment share it.
     */
    public static AffmoreDatabaseHelper getAffmoreDatabaseHelper(AppComponentImpl component) {
        Object localInstance = component.gartatoRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.gartatoRepo;
                if (localInstance instanceof n.b.b) {
                    // The helper is built from the context only. It is the sole object in the
                    // gartatoRepo slot despite the slot's name.
                    localInstance = new AffmoreDatabaseHelper(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.gartatoRepo, localInstance);
                    component.gartatoRepo = localInstance;
                }
            }
        }
        return (AffmoreDatabaseHelper) localInstance;
    }

    /**
     * The FolderDatabaseHelper is kept in the audioRepo slot and shared by three activities and
     * case 7.
     */
    public static FolderDatabaseHelper getFolderDatabaseHelper(AppComponentImpl component) {
        Object localInstance = component.audioRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.audioRepo;
                if (localInstance instanceof n.b.b) {
                    localInstance = new FolderDatabaseHelper(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.audioRepo, localInstance);
                    component.audioRepo = localInstance;
                }
            }
        }
        return (FolderDatabaseHelper) localInstance;
    }

    /**
     * PictureQuoteDB is requested by every content activity and by cases 5 and 17, so all of them
     * see one database object.
     */
    public static PictureQuoteDB getPictureQuoteDB(AppComponentImpl component) {
        Object localInstance = component.pictureQuoteDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.pictureQuoteDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // Unlike the other Room builders in this class, this one does not call
                    // allowMainThreadQueries. Room's default main-thread check therefore stays in
                    // force for picture.db.
                    localInstance = Room.databaseBuilder(context, PictureQuoteDB.class, "picture.db").build();
                    n.b.a.a(component.pictureQuoteDatabase, localInstance);
                    component.pictureQuoteDatabase = localInstance;
                }
            }
        }
        return (PictureQuoteDB) localInstance;
    }

    /**
     * The saved database is kept in the gartatoSavedDatabase slot and is requested only by view
     * models, never by an activity or fragment.
     */
    public static GartatoSavedDB getGartatoSavedDB(AppComponentImpl component) {
        Object localInstance = component.gartatoSavedDatabase;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.gartatoSavedDatabase;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // hyp.db is the file name, and main-thread queries are allowed on it as with
                    // most databases here.
                    RoomDatabase.Builder<GartatoSavedDB> builder = Room.databaseBuilder(context, GartatoSavedDB.class, "hyp.db");
                    builder.allowMainThreadQueries();
                    localInstance = builder.build();
                    n.b.a.a(component.gartatoSavedDatabase, localInstance);
                    component.gartatoSavedDatabase = localInstance;
                }
            }
        }
        return (GartatoSavedDB) localInstance;
    }

    /**
     * The only getter whose object depends on another slot. Calling it may also build
     * AppPreferences if that slot is still a placeholder.
     */
    public static AdManager getAdManager(AppComponentImpl component) {
        Object localInstance = component.myUtilsInstance;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.myUtilsInstance;
                if (localInstance instanceof n.b.b) {
                    Context context = c.p.a.a.x(component.appContextModule);
                    // A local variable holds the AdManager while settings is filled in. The slot
                    // is written only afterwards, so no thread can see an AdManager whose settings
                    // field is still unset.
                    AdManager adManager = new AdManager(context);
                    // getMySetting takes only the mySetting placeholder's lock. While building,
                    // the locks nest in the order myUtilsInstance's placeholder, then mySetting's
                    // placeholder.
                    adManager.settings = component.getMySetting();
                    n.b.a.a(component.myUtilsInstance, adManager);
                    component.myUtilsInstance = adManager;
                    localInstance = adManager;
                }
            }
        }
        return (AdManager) localInstance;
    }

    /**
     * The ExoPlayerHolder is stored in myExoPlayerRepo and built from the context. The one
     * instance is shared by services, activities and view models.
     */
    public static ExoPlayerHolder getExoPlayerHolder(AppComponentImpl component) {
        Object localInstance = component.myExoPlayerRepo;
        if (localInstance instanceof n.b.b) {
            synchronized (localInstance) {
                localInstance = component.myExoPlayerRepo;
                if (localInstance instanceof n.b.b) {
                    localInstance = new ExoPlayerHolder(c.p.a.a.x(component.appContextModule));
                    n.b.a.a(component.myExoPlayerRepo, localInstance);
                    component.myExoPlayerRepo = localInstance;
                }
            }
        }
        return (ExoPlayerHolder) localInstance;
    }

    /**
     * Takes no inputs. build() returns a new ActivityRetainedCImpl each time, so two builds never
     * share a viewModelComponent.
     */
    public final class ActivityRetainedBuilder implements n.a.a.c.a.b {
        public ActivityRetainedBuilder() {
        }

        @Override
        public ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl();
        }
    }

    /**
     * a(service) must be called before build(). The builder stores only the Service reference
     * until then.
     */
    public final class ServiceComponentBuilder implements n.a.a.c.a.d {
        public Service service;

        public ServiceComponentBuilder() {
        }

        @Override
        public ServiceComponentBuilder a(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceCImpl build() {
            // c.p.a.a.d receives whether service was set, plus a message naming the Service class,
            // before the component is created.
            c.p.a.a.d(service != null, Service.class.getCanonicalName() + " must be set");
            return new ServiceCImpl(service);
        }
    }

    /**
     * The constructor ignores its Service argument. Injection here depends only on the outer
     * slots, not on which service instance is being filled.
     */
    public final class ServiceCImpl extends ServiceBase {
        public ServiceCImpl(Service service) {
        }

        @Override
        public void inject(NotificationService service) {
            // This is the same IxteTixDB instance that the reminder screens read and write.
            service.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
        }

        /**
         * MyAudioService receives the same ExoPlayerHolder as the content activities and the audio
         * view models, so they all hold one player object.
         */
        @Override
        public void inject(MyAudioService service) {
            service.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
        }
    }

    /**
     * One per activity-retained scope. Its only state is viewModelComponent, which a() fills with
     * the same double-checked steps as the outer slots.
     */
    public final class ActivityRetainedCImpl extends AppBase {
        /**
         * Starts as a placeholder and is overwritten once by a(). It belongs to this retained
         * scope, not to the outer component.
         */
        public volatile Object viewModelComponent = new n.b.b();

        public ActivityRetainedCImpl() {
        }

        /**
         * Within one ActivityRetainedCImpl this returns the same n.a.a.c.c.b.e instance on every
         * call, created on the first call under the placeholder's lock.
         */
        @Override
        public n.a.a.a a() {
            Object localInstance = viewModelComponent;
            if (localInstance instanceof n.b.b) {
                synchronized (localInstance) {
                    localInstance = viewModelComponent;
                    if (localInstance instanceof n.b.b) {
                        localInstance = new n.a.a.c.c.b.e();
                        n.b.a.a(viewModelComponent, localInstance);
                        viewModelComponent = localInstance;
                    }
                }
            }
            return (n.a.a.a) localInstance;
        }

        /**
         * Returns a new ActivityBuilder on each call. Each activity therefore gets its own
         * ComponentCImpl.
         */
        @Override
        public n.a.a.c.a.a b() {
            return new ActivityBuilder();
        }

        /**
         * Holds one cached provider per view model class. The SavedStateHandle passed to the
         * constructor is not stored, so no view model built here receives it.
         */
        public final class ViewModelCImpl extends ReceiverBase {
            /**
             * These provider fields stay null until a() first runs. After that, repeated a() calls
             * reuse the SwitchingProvider objects, though each provider still builds a new view
             * model on every get.
             */
            public volatile Provider<AffAudioDetailViewModel> affAudioDetailViewModel;
            public volatile Provider<AffAudioViewModel> affAudioViewModel;
            public volatile Provider<AffCategoryViewModel> affCategoryViewModel;
            public volatile Provider<BookmarkViewmodel> bookmarkViewModel;
            public volatile Provider<DashBoardViewModel> dashBoardViewModel;
            public volatile Provider<DetailPictureModel> detailPictureModel;
            public volatile Provider<DetailViewModel> detailViewModel;
            public volatile Provider<DetailsAudioBookViewModel> detailsAudioBookViewModel;
            public volatile Provider<DownloadListViewModel> downloadListViewModel;
            public volatile Provider<GartatoDetailViewModel> gartatoDetailViewModel;
            public volatile Provider<GartatoListViewModel> gartatoListViewModel;
            public volatile Provider<MagicViewModel> magicViewModel;
            public volatile Provider<MyRecordedViewModel> myRecordedViewModel;
            public volatile Provider<MyVBViewModel> myVBViewModel;
            public volatile Provider<PictureListModel> pictureListModel;
            public volatile Provider<RecorderViewModel> recorderViewModel;
            public volatile Provider<ReminderHomeViewModel> reminderHomeViewModel;
            public volatile Provider<SaveViewModel> saveViewModel;
            public volatile Provider<StoryListViewModel> storyListViewModel;
            public volatile Provider<SubjectListViewModel> subjectListViewModel;
            public volatile Provider<VbDetailViewModel> vbDetailViewModel;
            public volatile Provider<VideoListViewModel> videoListViewModel;
            public volatile Provider<PridaTroViewModel> pridaTroViewModel;

            /**
             * The handle is accepted to satisfy ViewModelComponentBuilder.build but discarded
             * here.
             */
            public ViewModelCImpl(SavedStateHandle savedStateHandle) {
            }

            /**
             * Rebuilds the whole map on each call; only the providers are cached. Entries go in
             * index order 0 to 22, and each key is the fully qualified name of the class its
             * provider builds. The same 23 strings appear in getViewModelKeys.
             */
            @Override
            public Map<String, Provider<ViewModel>> a() {
                // The expected size of 23 equals the number of put calls below. Guava's
                // ImmutableMap.Builder.build throws IllegalArgumentException if any key is put
                // twice, so a copied line with an unchanged key fails at build time.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
                Provider<AffAudioDetailViewModel> affAudioDetail = affAudioDetailViewModel;
                // An unsynchronized check-then-set. If two threads race, each may create a
                // SwitchingProvider(0); the providers keep nothing but the index, so whichever one
                // is stored behaves the same.
                if (affAudioDetail == null) {
                    // Index 0 selects the AffAudioDetailViewModel case in SwitchingProvider.get.
                    // The number passed here and the case label must stay paired, or the key would
                    // map to the wrong class.
                    affAudioDetail = new SwitchingProvider<>(0);
                    affAudioDetailViewModel = affAudioDetail;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.audio.details.AffAudioDetailViewModel", affAudioDetail);
                Provider<AffAudioViewModel> affAudio = affAudioViewModel;
                if (affAudio == null) {
                    // Index 1 pairs with the AffAudioViewModel case. The same pairing rule holds
                    // for every index from 0 to 22 below.
                    affAudio = new SwitchingProvider<>(1);
                    affAudioViewModel = affAudio;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioViewModel", affAudio);
                Provider<AffCategoryViewModel> affCategory = affCategoryViewModel;
                if (affCategory == null) {
                    affCategory = new SwitchingProvider<>(2);
                    affCategoryViewModel = affCategory;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryViewModel", affCategory);
                Provider<BookmarkViewmodel> bookmark = bookmarkViewModel;
                if (bookmark == null) {
                    bookmark = new SwitchingProvider<>(3);
                    bookmarkViewModel = bookmark;
                }
                builder.put("com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel", bookmark);
                Provider<DashBoardViewModel> dashBoard = dashBoardViewModel;
                if (dashBoard == null) {
                    // Index 4 builds DashBoardViewModel, one of the view models that receives a
                    // new ApiClient instead of a slot object.
                    dashBoard = new SwitchingProvider<>(4);
                    dashBoardViewModel = dashBoard;
                }
                builder.put("com.solrito.lawofattraction.ui.home.DashBoardViewModel", dashBoard);
                Provider<DetailPictureModel> detailPicture = detailPictureModel;
                if (detailPicture == null) {
                    detailPicture = new SwitchingProvider<>(5);
                    detailPictureModel = detailPicture;
                }
                builder.put("com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel", detailPicture);
                Provider<DetailViewModel> detail = detailViewModel;
                if (detail == null) {
                    detail = new SwitchingProvider<>(6);
                    detailViewModel = detail;
                }
                builder.put("com.solrito.lawofattraction.ui.book.details.DetailViewModel", detail);
                Provider<DetailsAudioBookViewModel> detailsAudioBook = detailsAudioBookViewModel;
                if (detailsAudioBook == null) {
                    // Index 7 builds DetailsAudioBookViewModel, whose case also fills the
                    // audioBookDatabase slot on first use.
                    detailsAudioBook = new SwitchingProvider<>(7);
                    detailsAudioBookViewModel = detailsAudioBook;
                }
                builder.put("com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel", detailsAudioBook);
                Provider<DownloadListViewModel> downloadList = downloadListViewModel;
                if (downloadList == null) {
                    downloadList = new SwitchingProvider<>(8);
                    downloadListViewModel = downloadList;
                }
                builder.put("com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel", downloadList);
                Provider<GartatoDetailViewModel> gartatoDetail = gartatoDetailViewModel;
                if (gartatoDetail == null) {
                    gartatoDetail = new SwitchingProvider<>(9);
                    gartatoDetailViewModel = gartatoDetail;
                }
                builder.put("com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel", gartatoDetail);
                Provider<GartatoListViewModel> gartatoList = gartatoListViewModel;
                if (gartatoList == null) {
                    gartatoList = new SwitchingProvider<>(10);
                    gartatoListViewModel = gartatoList;
                }
                builder.put("com.solrito.lawofattraction.ui.gartato.list.GartatoListViewModel", gartatoList);
                Provider<MagicViewModel> magic = magicViewModel;
                if (magic == null) {
                    // Index 11 pairs with the MagicViewModel case. That case is the only code that
                    // fills magicDatabase.
                    magic = new SwitchingProvider<>(11);
                    magicViewModel = magic;
                }
                builder.put("com.solrito.lawofattraction.ui.obrezo.MagicViewModel", magic);
                Provider<MyRecordedViewModel> myRecorded = myRecordedViewModel;
                if (myRecorded == null) {
                    myRecorded = new SwitchingProvider<>(12);
                    myRecordedViewModel = myRecorded;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel", myRecorded);
                Provider<MyVBViewModel> myVB = myVBViewModel;
                if (myVB == null) {
                    myVB = new SwitchingProvider<>(13);
                    myVBViewModel = myVB;
                }
                builder.put("com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel", myVB);
                Provider<PictureListModel> pictureList = pictureListModel;
                if (pictureList == null) {
                    pictureList = new SwitchingProvider<>(14);
                    pictureListModel = pictureList;
                }
                builder.put("com.solrito.lawofattraction.ui.garvovan.list.PictureListModel", pictureList);
                Provider<RecorderViewModel> recorder = recorderViewModel;
                if (recorder == null) {
                    recorder = new SwitchingProvider<>(15);
                    recorderViewModel = recorder;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel", recorder);
                Provider<ReminderHomeViewModel> reminderHome = reminderHomeViewModel;
                if (reminderHome == null) {
                    // Index 16 builds ReminderHomeViewModel, which shares IxteTixDB with the
                    // reminder activities, fragments and NotificationService.
                    reminderHome = new SwitchingProvider<>(16);
                    reminderHomeViewModel = reminderHome;
                }
                builder.put("com.solrito.lawofattraction.ui.ixteTix.home.ReminderHomeViewModel", reminderHome);
                Provider<SaveViewModel> save = saveViewModel;
                if (save == null) {
                    save = new SwitchingProvider<>(17);
                    saveViewModel = save;
                }
                builder.put("com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel", save);
                Provider<StoryListViewModel> storyList = storyListViewModel;
                if (storyList == null) {
                    storyList = new SwitchingProvider<>(18);
                    storyListViewModel = storyList;
                }
                builder.put("com.solrito.lawofattraction.ui.story.StoryListViewModel", storyList);
                Provider<SubjectListViewModel> subjectList = subjectListViewModel;
                if (subjectList == null) {
                    subjectList = new SwitchingProvider<>(19);
                    subjectListViewModel = subjectList;
                }
                builder.put("com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListViewModel", subjectList);
                Provider<VbDetailViewModel> vbDetail = vbDetailViewModel;
                if (vbDetail == null) {
                    vbDetail = new SwitchingProvider<>(20);
                    vbDetailViewModel = vbDetail;
                }
                builder.put("com.solrito.lawofattraction.ui.pridatro.myvb.VbDetailViewModel", vbDetail);
                Provider<VideoListViewModel> videoList = videoListViewModel;
                if (videoList == null) {
                    videoList = new SwitchingProvider<>(21);
                    videoListViewModel = videoList;
                }
                builder.put("com.solrito.lawofattraction.ui.video.list.VideoListViewModel", videoList);
                Provider<PridaTroViewModel> pridaTro = pridaTroViewModel;
                if (pridaTro == null) {
                    // Index 22, the last, pairs with the PridaTroViewModel case. Adding a view
                    // model needs a new field, a put here with index 23, a matching case, a key in
                    // getViewModelKeys and both size constants raised.
                    pridaTro = new SwitchingProvider<>(22);
                    pridaTroViewModel = pridaTro;
                }
                builder.put("com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel", pridaTro);
                // Returns an immutable map that preserves put order. Callers cannot add or remove
                // view models from it.
                return builder.build();
            }

            // Creates the view model whose index was given at construction.
            public final class SwitchingProvider<T> implements Provider<T> {
                /**
                 * Fixed at construction. Values 0 to 22 each select one case, and any other value
                 * falls through to default.
                 */
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                /**
                 * Each call creates a new view model but takes its dependencies from the outer
                 * slots. Two view models of the same class therefore share their databases and
                 * helpers, not their own state.
                 */
                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    switch (id) {
                        case 0:  {
                            // Case 0 gets the shared player and downloader, the same objects
                            // MyAudioService and the case 7 view model hold.
                            return (T) new AffAudioDetailViewModel(getExoPlayerHolder(AppComponentImpl.this), getFileDownloader(AppComponentImpl.this));
                        }

                        case 1:  {
                            // Cases 1, 2 and 19 all receive the one AffDatabaseHelper from the
                            // bookRepo slot.
                            return (T) new AffAudioViewModel(getAffDatabaseHelper(AppComponentImpl.this));
                        }

                        case 2:  {
                            return (T) new AffCategoryViewModel(getAffDatabaseHelper(AppComponentImpl.this));
                        }

                        case 3:  {
                            // BookmarkViewmodel gets the same bm.db instance that ChapterActivity
                            // and DetailActivity are injected with.
                            return (T) new BookmarkViewmodel(getBookmarkDB(AppComponentImpl.this));
                        }

                        case 4:  {
                            // A new ApiClient is created on every get. ApiClient is never kept in
                            // a slot, unlike the other dependencies; cases 10, 14, 18 and 21 do
                            // the same.
                            return (T) new DashBoardViewModel(new ApiClient(), c.p.a.a.x(AppComponentImpl.this.appContextModule));
                        }

                        case 5:  {
                            // Takes the context, picture.db and the AdManager. picture.db is
                            // shared with case 17.
                            return (T) new DetailPictureModel(c.p.a.a.x(AppComponentImpl.this.appContextModule), getPictureQuoteDB(AppComponentImpl.this), getAdManager(AppComponentImpl.this));
                        }

                        case 6:  {
                            // Needs only AppPreferences, which may be built by this call if
                            // nothing requested it earlier.
                            return (T) new DetailViewModel(AppComponentImpl.this.getMySetting());
                        }

                        case 7:  {
                            // AudioBookDB has no static getter, so its double-checked fill is
                            // written inline. audiobook.db is therefore not built until the first
                            // DetailsAudioBookViewModel is requested.
                            AppComponentImpl component = AppComponentImpl.this;
                            Object localInstance = component.audioBookDatabase;
                            if (localInstance instanceof n.b.b) {
                                synchronized (localInstance) {
                                    localInstance = component.audioBookDatabase;
                                    if (localInstance instanceof n.b.b) {
                                        Context context = c.p.a.a.x(component.appContextModule);
                                        RoomDatabase.Builder<AudioBookDB> builder = Room.databaseBuilder(context, AudioBookDB.class, "audiobook.db");
                                        builder.allowMainThreadQueries();
                                        localInstance = builder.build();
                                        n.b.a.a(component.audioBookDatabase, localInstance);
                                        component.audioBookDatabase = localInstance;
                                    }
                                }
                            }
                            AudioBookDB db = (AudioBookDB) localInstance;
                            // The database from the inline fill is the first argument. The other
                            // three come from the shared getters, so this view model shares its
                            // helper, player and downloader with other screens.
                            return (T) new DetailsAudioBookViewModel(db, getFolderDatabaseHelper(component), getExoPlayerHolder(component), getFileDownloader(component));
                        }

                        case 8:  {
                            // Cases 8 and 9 share one hyp.db instance through getGartatoSavedDB.
                            return (T) new DownloadListViewModel(getGartatoSavedDB(AppComponentImpl.this));
                        }

                        case 9:  {
                            // Gets the shared hyp.db and the shared FileDownloader also used by
                            // cases 0, 7 and 15.
                            return (T) new GartatoDetailViewModel(getGartatoSavedDB(AppComponentImpl.this), getFileDownloader(AppComponentImpl.this));
                        }

                        case 10:  {
                            // Gets a new ApiClient per view model, plus the single AdManager.
                            return (T) new GartatoListViewModel(new ApiClient(), getAdManager(AppComponentImpl.this));
                        }

                        case 11:  {
                            // The magicDatabase slot is filled only here, so obrezo.db is not
                            // built until a MagicViewModel is first requested.
                            AppComponentImpl component = AppComponentImpl.this;
                            Object localInstance = component.magicDatabase;
                            if (localInstance instanceof n.b.b) {
                                synchronized (localInstance) {
                                    localInstance = component.magicDatabase;
                                    if (localInstance instanceof n.b.b) {
                                        Context context = c.p.a.a.x(component.appContextModule);
                                        RoomDatabase.Builder<MagicDatabase> builder = Room.databaseBuilder(context, MagicDatabase.class, "obrezo.db");
                                        builder.allowMainThreadQueries();
                                        localInstance = builder.build();
                                        n.b.a.a(component.magicDatabase, localInstance);
                                        component.magicDatabase = localInstance;
                                    }
                                }
                            }
                            MagicDatabase database = (MagicDatabase) localInstance;
                            // The inline-filled MagicDatabase goes in first, then the shared
                            // AdManager.
                            return (T) new MagicViewModel(database, getAdManager(component));
                        }

                        case 12:  {
                            // Gets the same AudioPlayer and RecorderDB that case 15 receives, so
                            // both view models act on one player and one record.db.
                            return (T) new MyRecordedViewModel(getRecorderAudioPlayer(AppComponentImpl.this), getRecorderDB(AppComponentImpl.this));
                        }

                        case 13:  {
                            // MyVBViewModel and PridaTroViewModel (case 22) receive one
                            // PridaTroDB.
                            return (T) new MyVBViewModel(getPridaTroDB(AppComponentImpl.this));
                        }

                        case 14:  {
                            // Another view model given a new ApiClient on each get, plus the
                            // shared AdManager.
                            return (T) new PictureListModel(new ApiClient(), getAdManager(AppComponentImpl.this));
                        }

                        case 15:  {
                            // Takes five shared objects. It is the only view model given the
                            // AudioRecorder, which AddAffActivity and RecordingDialog also hold.
                            return (T) new RecorderViewModel(getAudioRecorder(AppComponentImpl.this), getRecorderAudioPlayer(AppComponentImpl.this), getRecorderDB(AppComponentImpl.this), getAdManager(AppComponentImpl.this), getFileDownloader(AppComponentImpl.this));
                        }

                        case 16:  {
                            // Gets settings, the AdManager and ixtetix.db. Requesting it may build
                            // all three slots if they are still placeholders.
                            return (T) new ReminderHomeViewModel(AppComponentImpl.this.getMySetting(), getAdManager(AppComponentImpl.this), getIxteTixDB(AppComponentImpl.this));
                        }

                        case 17:  {
                            // Shares picture.db with case 5 and gets the context directly from
                            // appContextModule.
                            return (T) new SaveViewModel(c.p.a.a.x(AppComponentImpl.this.appContextModule), getPictureQuoteDB(AppComponentImpl.this));
                        }

                        case 18:  {
                            // StoryListViewModel takes a new ApiClient and the AdManager, not the
                            // StoryDB the activities receive.
                            return (T) new StoryListViewModel(new ApiClient(), getAdManager(AppComponentImpl.this));
                        }

                        case 19:  {
                            // The third view model on the AffDatabaseHelper, after cases 1 and 2.
                            return (T) new SubjectListViewModel(getAffDatabaseHelper(AppComponentImpl.this));
                        }

                        case 20:  {
                            // Gets the context and the AdManager but not PridaTroDB, unlike its
                            // sibling view models in cases 13 and 22.
                            return (T) new VbDetailViewModel(c.p.a.a.x(AppComponentImpl.this.appContextModule), getAdManager(AppComponentImpl.this));
                        }

                        case 21:  {
                            // Gets a new ApiClient and the context, and no slot object at all.
                            return (T) new VideoListViewModel(new ApiClient(), c.p.a.a.x(AppComponentImpl.this.appContextModule));
                        }

                        case 22:  {
                            // Shares vb.db with case 13.
                            return (T) new PridaTroViewModel(getPridaTroDB(AppComponentImpl.this));
                        }

                        default:  {
                            // An unknown index ends in an AssertionError carrying that index. For
                            // example, get() on a SwitchingProvider(23) throws AssertionError(23)
                            // instead of returning null.
                            throw new AssertionError(id);
                        }
                    }
                }
            }
        }

        /**
         * Collects the SavedStateHandle for one view-model scope. a(handle) must come before
         * build().
         */
        public final class ViewModelComponentBuilder implements n.a.a.c.a.e {
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder() {
            }

            @Override
            public ViewModelComponentBuilder a(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelCImpl build() {
                // c.p.a.a.d receives whether a handle was set, with a message naming
                // SavedStateHandle, before ViewModelCImpl is created.
                c.p.a.a.d(savedStateHandle != null, SavedStateHandle.class.getCanonicalName() + " must be set");
                return new ViewModelCImpl(savedStateHandle);
            }
        }

        /**
         * One per activity. It keeps the activity so getActivityViewModelFactories can read its
         * intent extras, and it fills activity fields from the outer slots.
         */
        public final class ComponentCImpl extends AppComponentBase {
            public final Activity activity;

            public ComponentCImpl(Activity activity) {
                this.activity = activity;
            }

            /**
             * The activity scope passes an empty set as its fragment factories, where the fragment scope
             * passes a set built from its own fragment.
             */
            @Override
            public n.a.a.c.b.c_2 a() {
                Application application = c.p.a.a.w(AppComponentImpl.this.appContextModule);
                // The key set is rebuilt on every call, so the list in getViewModelKeys is the
                // single place to keep in step with the map in ViewModelCImpl.a.
                Set<String> keys = getViewModelKeys();
                ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
                Set<ViewModelProvider.Factory> activityFactories = getActivityViewModelFactories();
                Set<ViewModelProvider.Factory> fragmentFactories = ImmutableSet.of();
                return new n.a.a.c.b.c_2(application, keys, viewModelComponentBuilder, activityFactories, fragmentFactories);
            }

            /**
             * Sets the common five fields: pictureQuoteDB, mySetting, myUtils, myExoPlayer and
             * storyDB. Most activity injectors below repeat these five and then add their own, so
             * a field added to this common set has to be added to each of those methods.
             */
            @Override
            public void inject(BaseContentActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
            }

            /**
             * The common five plus sqlHelper, the AffmoreDatabaseHelper it shares with
             * AffMoreDetailActivity and CatMainFragment.
             */
            @Override
            public void inject(CatSubActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.sqlHelper = getAffmoreDatabaseHelper(AppComponentImpl.this);
            }

            /**
             * Same fields as CatSubActivity, with the same AffmoreDatabaseHelper instance.
             */
            @Override
            public void inject(AffMoreDetailActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.sqlHelper = getAffmoreDatabaseHelper(AppComponentImpl.this);
            }

            /**
             * The common five plus ixteTixDB and myRecorder. The recorder is the same one
             * RecordingDialog and RecorderViewModel use.
             */
            @Override
            public void injectAddAffActivity(AddAffActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
                activity.myRecorder = getAudioRecorder(AppComponentImpl.this);
            }

            /**
             * PridaTroActivity and MyVBActivity get only the AdManager, not the common five
             * fields.
             */
            @Override
            public void inject(PridaTroActivity activity) {
                activity.myUtils = getAdManager(AppComponentImpl.this);
            }

            /**
             * Like PridaTroActivity, this activity receives only the AdManager.
             */
            @Override
            public void injectActivity(MyVBActivity activity) {
                activity.myUtils = getAdManager(AppComponentImpl.this);
            }

            /**
             * The common five plus FolderDatabaseHelper and bm.db. It is the only activity given
             * both.
             */
            @Override
            public void injectChapterActivity(ChapterActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.mySQLHelper = getFolderDatabaseHelper(AppComponentImpl.this);
                activity.bookmarkDB = getBookmarkDB(AppComponentImpl.this);
            }

            /**
             * The common five plus bm.db, but no FolderDatabaseHelper.
             */
            @Override
            public void injectDetailActivity(DetailActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.bookmarkDB = getBookmarkDB(AppComponentImpl.this);
            }

            /**
             * The common five plus the FolderDatabaseHelper in mySQLHelper.
             */
            @Override
            public void injectListBookActivity(ListBookActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.mySQLHelper = getFolderDatabaseHelper(AppComponentImpl.this);
            }

            /**
             * Same fields as ListBookActivity, including the shared FolderDatabaseHelper.
             */
            @Override
            public void injectActivity(ListAudioBookActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.mySQLHelper = getFolderDatabaseHelper(AppComponentImpl.this);
            }

            /**
             * The common five plus ixtetix.db, the same instance the reminder fragments and
             * NotificationService use.
             */
            @Override
            public void injectActivity(FolderListActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
            }

            /**
             * Uses its own field names (utils, setting, database) and gets none of pictureQuoteDB,
             * myExoPlayer or storyDB.
             */
            @Override
            public void inject(PlayerActivity activity) {
                activity.utils = getAdManager(AppComponentImpl.this);
                activity.setting = AppComponentImpl.this.getMySetting();
                activity.database = getIxteTixDB(AppComponentImpl.this);
            }

            /**
             * Only the common five fields. Unlike GartatoDetailViewModel, this activity is not
             * given hyp.db.
             */
            @Override
            public void injectActivity(GartatoDetailActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
            }

            /**
             * The common five plus gratitude.db, which it shares with AddGratitudeFragment.
             */
            @Override
            public void inject(GratitudeListActivity activity) {
                activity.pictureQuoteDB = getPictureQuoteDB(AppComponentImpl.this);
                activity.mySetting = AppComponentImpl.this.getMySetting();
                activity.myUtils = getAdManager(AppComponentImpl.this);
                activity.myExoPlayer = getExoPlayerHolder(AppComponentImpl.this);
                activity.storyDB = getStoryDB(AppComponentImpl.this);
                activity.gratitudeDatabase = getGratitudeDatabase(AppComponentImpl.this);
            }

            /**
             * Returns a one-element set holding a new SavedStateViewModelFactory built on every
             * call. Both the activity scope and its fragment scopes ask for it.
             */
            public final Set<ViewModelProvider.Factory> getActivityViewModelFactories() {
                Activity activity = this.activity;
                Application application = c.p.a.a.w(AppComponentImpl.this.appContextModule);
                // The cast throws ClassCastException for an activity that is not a
                // ComponentActivity. SavedStateViewModelFactory needs a SavedStateRegistryOwner,
                // which ComponentActivity provides.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // extras stays null both when there is no intent and when the intent has no
                // extras, and the factory then starts with no default arguments.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // With no assisted view-model factories (an empty map) the HiltViewModelFactory of this
                // set would hand every class to its delegate, so the delegate is the set's factory.
                SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // ImmutableSet.of with one element gives a fixed single-entry set, so callers
                // cannot add further factories to it.
                return ImmutableSet.of(delegateFactory);
            }

            /**
             * Returns the 23 view model class names, in the same order as the map in
             * ViewModelCImpl.a.
             */
            public final Set<String> getViewModelKeys() {
                // These 17 names end up at indexes 6 to 22 of the final array.
                String[] remainingKeys = {"com.solrito.lawofattraction.ui.book.details.DetailViewModel",
                        "com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel",
                        "com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel",
                        "com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel",
                        "com.solrito.lawofattraction.ui.gartato.list.GartatoListViewModel",
                        "com.solrito.lawofattraction.ui.obrezo.MagicViewModel",
                        "com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel",
                        "com.solrito.lawofattraction.ui.pridatro.myvb.MyVBViewModel",
                        "com.solrito.lawofattraction.ui.garvovan.list.PictureListModel",
                        "com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel",
                        "com.solrito.lawofattraction.ui.ixteTix.home.ReminderHomeViewModel",
                        "com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel",
                        "com.solrito.lawofattraction.ui.story.StoryListViewModel",
                        "com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListViewModel",
                        "com.solrito.lawofattraction.ui.pridatro.myvb.VbDetailViewModel",
                        "com.solrito.lawofattraction.ui.video.list.VideoListViewModel",
                        "com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel"};
                Preconditions.checkArgument(true, "the total number of elements must fit in an int");
                // Size 23 is 6 names written directly plus 17 copied from remainingKeys.
                String[] keys = new String[23];
                keys[0] = "com.solrito.lawofattraction.ui.affirmation.audio.details.AffAudioDetailViewModel";
                keys[1] = "com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioViewModel";
                keys[2] = "com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryViewModel";
                keys[3] = "com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel";
                keys[4] = "com.solrito.lawofattraction.ui.home.DashBoardViewModel";
                keys[5] = "com.solrito.lawofattraction.ui.garvovan.details.DetailPictureModel";
                // Copies remainingKeys[0..16] into keys[6..22]. If remainingKeys grew without
                // raising 23 and 17 here, the extra name would be dropped; a count larger than the
                // room left would make arraycopy throw.
                System.arraycopy(remainingKeys, 0, keys, 6, 17);
                // copyOf keeps first-seen order and drops duplicates, so a repeated name would
                // quietly shrink the set below 23.
                return ImmutableSet.copyOf(keys);
            }

            /**
             * Returns a new FragmentBuilder for each fragment, so every fragment gets its own
             * FragmentCImpl inside this activity scope.
             */
            @Override
            public n.a.a.c.a.c_2 p() {
                return new FragmentBuilder();
            }

            /**
             * An inner class of ComponentCImpl. It reaches both the activity's factory set and the
             * outer slots, and keeps the fragment for its saved-state factory.
             */
            public final class FragmentCImpl extends ComponentBase {
                public final Fragment fragment;

                public FragmentCImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * Passes the same first four arguments as the activity's a(). Only the last set
                 * differs: here it holds a SavedStateViewModelFactory tied to the fragment.
                 */
                @Override
                public n.a.a.c.b.c_2 a() {
                    Application application = c.p.a.a.w(AppComponentImpl.this.appContextModule);
                    Set<String> keys = ComponentCImpl.this.getViewModelKeys();
                    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
                    Set<ViewModelProvider.Factory> activityFactories = ComponentCImpl.this.getActivityViewModelFactories();
                    Fragment fragment = this.fragment;
                    Application fragmentApplication = c.p.a.a.w(AppComponentImpl.this.appContextModule);
                    // getArguments returns null for a fragment with no arguments, and the factory
                    // is then built with no default arguments.
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
                    Set<ViewModelProvider.Factory> fragmentFactories = ImmutableSet.of(delegateFactory);
                    return new n.a.a.c.b.c_2(application, keys, viewModelComponentBuilder, activityFactories, fragmentFactories);
                }

                /**
                 * Shares the AffmoreDatabaseHelper with CatSubActivity and AffMoreDetailActivity.
                 */
                @Override
                public void inject(CatMainFragment fragment) {
                    fragment.dbHelper = getAffmoreDatabaseHelper(AppComponentImpl.this);
                    fragment.utils = getAdManager(AppComponentImpl.this);
                }

                /**
                 * ExitDialogFragment needs only the shared AdManager.
                 */
                @Override
                public void inject(ExitDialogFragment fragment) {
                    fragment.myUtils = getAdManager(AppComponentImpl.this);
                }

                /**
                 * Gets the AdManager and ixtetix.db, the same database the reminder activities
                 * hold.
                 */
                @Override
                public void inject(AffListFragment fragment) {
                    fragment.myUtils = getAdManager(AppComponentImpl.this);
                    fragment.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
                }

                @Override
                public void inject(DownloadDialogFragment fragment) {
                    // DownloadTask has no static getter, so this injector fills the playerRepo
                    // slot inline. No other method in this class builds or reads a DownloadTask.
                    AppComponentImpl component = AppComponentImpl.this;
                    Object localInstance = component.playerRepo;
                    if (localInstance instanceof n.b.b) {
                        synchronized (localInstance) {
                            localInstance = component.playerRepo;
                            if (localInstance instanceof n.b.b) {
                                localInstance = new DownloadTask(c.p.a.a.x(component.appContextModule));
                                n.b.a.a(component.playerRepo, localInstance);
                                component.playerRepo = localInstance;
                            }
                        }
                    }
                    // Every DownloadDialogFragment in the app gets this one DownloadTask, not a
                    // new one per dialog.
                    fragment.downloadManager = (DownloadTask) localInstance;
                }

                /**
                 * Gets settings and ixtetix.db, both shared with ReminderHomeViewModel.
                 */
                @Override
                public void inject(AlarmSettingDialog dialog) {
                    dialog.mySetting = AppComponentImpl.this.getMySetting();
                    dialog.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
                }

                /**
                 * Gets only AppPreferences, the same object MyApp holds.
                 */
                @Override
                public void inject(NotificationSettingDialog dialog) {
                    dialog.mySetting = AppComponentImpl.this.getMySetting();
                }

                /**
                 * Gets the same AudioRecorder as AddAffActivity and RecorderViewModel.
                 */
                @Override
                public void injectRecordingDialog(RecordingDialog dialog) {
                    dialog.recorder = getAudioRecorder(AppComponentImpl.this);
                }

                /**
                 * Gets ixtetix.db and the AdManager, both from the outer slots.
                 */
                @Override
                public void inject(SelectFolderDialog dialog) {
                    dialog.ixteTixDB = getIxteTixDB(AppComponentImpl.this);
                    dialog.myUtils = getAdManager(AppComponentImpl.this);
                }

                /**
                 * Gets only the shared AdManager.
                 */
                @Override
                public void inject(PictureFragment fragment) {
                    fragment.myUtils = getAdManager(AppComponentImpl.this);
                }

                /**
                 * Gets only the shared AdManager.
                 */
                @Override
                public void inject(NativeAdsFragment fragment) {
                    fragment.myUtils = getAdManager(AppComponentImpl.this);
                }

                /**
                 * Gets the AdManager and gratitude.db, which GratitudeListActivity also holds.
                 */
                @Override
                public void inject(AddGratitudeFragment fragment) {
                    fragment.utils = getAdManager(AppComponentImpl.this);
                    fragment.gratitudeDatabase = getGratitudeDatabase(AppComponentImpl.this);
                }
            }

            /**
             * Collects the fragment for one FragmentCImpl. a(fragment) must come before build().
             */
            public final class FragmentBuilder implements n.a.a.c.a.c_2 {
                public Fragment fragment;

                public FragmentBuilder() {
                }

                @Override
                public FragmentBuilder a(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentCImpl build() {
                    // c.p.a.a.d receives whether a fragment was set, with a message naming
                    // Fragment, before FragmentCImpl is created.
                    c.p.a.a.d(fragment != null, Fragment.class.getCanonicalName() + " must be set");
                    return new FragmentCImpl(fragment);
                }
            }
        }

        /**
         * Collects the activity for one ComponentCImpl. a(activity) must come before build().
         */
        public final class ActivityBuilder implements n.a.a.c.a.a {
            public Activity activity;

            public ActivityBuilder() {
            }

            @Override
            public ActivityBuilder a(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ComponentCImpl build() {
                // c.p.a.a.d receives whether an activity was set, with a message naming Activity,
                // before ComponentCImpl is created.
                c.p.a.a.d(activity != null, Activity.class.getCanonicalName() + " must be set");
                return new ComponentCImpl(activity);
            }
        }
    }
}
