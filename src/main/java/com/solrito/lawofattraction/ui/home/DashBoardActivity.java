/*
 * Runs the home screen. onCreate builds a view binding over the inflated layout, subscribes to a
 * messaging topic, styles the title, shows the version, and calls copyDatabase for three database
 * files. onResume registers a purchase listener and four observers that show or hide "new" badges.
 * Each observer takes the first item of a loaded list and compares one of its fields with a string
 * kept under its own key in the PICTUREQUOTE_REF preferences. Tapped views go to
 * onButtonEnterDash, which matches the view's tag against string resources. Back presses open an
 * exit dialog that finishes the activity only when it runs FinishAction.
 */
package com.solrito.lawofattraction.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseContentActivity;
import app.binding.CoordinatorImageBinding;
import app.data.resource.Resource;
import app.dialog.AffirmationDialogFragment;
import app.dialog.DisplayGartatoIconCoroutine;
import app.dialog.DisplayNewQuoteIconCoroutine;
import app.dialog.DisplayNewVideoIconCoroutine;
import app.dialog.DisplayStoryIconCoroutine;
import app.dialog.ExitDialogFragment;
import app.dialog.NotificationSettingDialog;
import app.dialog.PridaTroDialogFragment;
import app.media.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Gartato;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.model.Pictures;
import com.solrito.lawofattraction.model.Stories;
import com.solrito.lawofattraction.model.StoryItem;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.model.Videos;
import com.solrito.lawofattraction.ui.UpSellActivity;
import com.solrito.lawofattraction.ui.ixteTix.AffTabMainActivity;
import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;
import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;
import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity;
import com.solrito.lawofattraction.ui.loa.list.LoaListActivity;
import com.solrito.lawofattraction.ui.obrezo.ObreZoActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;
import com.solrito.lawofattraction.ui.story.StoryListActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

/**
 * Implementing AnkoLogger supplies getLoggerTag(), the tag used by every Log call in this class.
 */
public final class DashBoardActivity extends BaseContentActivity implements AnkoLogger {

    public DashBoardActivity() {
        super(R.layout.activity_dash_board);
    }

    /**
     * Click handler shared by the dashboard views; it picks an action by the view's tag. The tag
     * must equal a resource string exactly, so a null, unmatched or non-String tag falls through
     * every branch and does nothing. The first matching branch wins.
     */
    public void onButtonEnterDash(View view) {
        Object tag = view.getTag();
        if (Objects.equals(tag, getString(R.string.startBook))) {
            AnkoInternals.internalStartActivity(this, ListBookActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startAudioBook))) {
            AnkoInternals.internalStartActivity(this, ListAudioBookActivity.class, new Pair[0]);

        } else if (Objects.equals(tag, getString(R.string.startPicture))) {
            AnkoInternals.internalStartActivity(this, PictureListActivity.class, new Pair[0]);

        } else if (Objects.equals(tag, getString(R.string.startBasic))) {
            AnkoInternals.internalStartActivity(this, LoaListActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startLOP))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.ixteTix.AffTabMainActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startVideo))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.video.list.VideoListActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startGartato))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startStory))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.story.StoryListActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.obreZo))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.obrezo.ObreZoActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startAff))) {
            // The tags given to show() ("affDialog", "vb", "st") are the fragment manager tags of
            // these dialogs, not view tags.
            AffirmationDialogFragment affDialog = new AffirmationDialogFragment();
            affDialog.show(getSupportFragmentManager(), "affDialog");
        } else if (Objects.equals(tag, getString(R.string.startshare))) {
            // Plain-text ACTION_SEND lets any app that accepts shared text receive the subject and
            // message.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The Play Store link is built from the installed package name. For a package "a.b",
            // the link ends in "?id=a.b".
            String url = " Law Of Attraction App.\n Android: https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n IOS: https://apps.apple.com/us/app/id0000000000 "+""+" ";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Law of Attraction");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(shareIntent);
        } else if (Objects.equals(tag, getString(R.string.gratitude))) {
            AnkoInternals.internalStartActivity(this, com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity.class, new Pair[0]);
        } else if (Objects.equals(tag, getString(R.string.startVision))) {
            PridaTroDialogFragment vb = new PridaTroDialogFragment();
            vb.show(getSupportFragmentManager(), "vb");
        } else if (Objects.equals(tag, getString(R.string.startsetting))) {
            NotificationSettingDialog st = new NotificationSettingDialog();
            st.show(getSupportFragmentManager(), "st");
        } else if (Objects.equals(tag, getString(R.string.purchase))) {
            AnkoInternals.internalStartActivity(DashBoardActivity.this, UpSellActivity.class, new Pair[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkIntent.getData();

        View root = getLayoutInflater().inflate(R.layout.activity_dash_board, null, false);
        // Each requireView call fails at once, naming the missing id, rather than leaving a null
        // field in the binding.
        AppBarLayout appBar = requireView(root, R.id.app_bar);
        FloatingActionButton fab = requireView(root, R.id.fab);
        ImageView logoImage = requireView(root, R.id.logo);
        ImageView gartatoIcon = requireView(root, R.id.newiconGartato);
        ImageView pictureIcon = requireView(root, R.id.newiconPicture);
        ImageView storyIcon = requireView(root, R.id.newiconStory);
        ImageView videoIcon = requireView(root, R.id.newiconVideo);
        CollapsingToolbarLayout toolbarLayout = requireView(root, R.id.toolbar_layout);
        TextView titleText = requireView(root, R.id.txtTitle);
        TextView versionText = requireView(root, R.id.txtVersion);
        binding = new CoordinatorImageBinding((CoordinatorLayout) root, appBar, fab, logoImage, gartatoIcon,
                pictureIcon, storyIcon, videoIcon, toolbarLayout, titleText, versionText);
        // Must run before any _$_findCachedViewById call below, since those lookups search the
        // activity's current content view.
        setContentView(binding.rootView);

        // The subscription completes asynchronously, and the listener runs later on the main
        // thread. Its outcome only chooses between two message strings.
        FirebaseMessaging.getInstance().subscribeToTopic("loa").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(@NotNull Task<Void> task) {
                String msg = getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = getString(R.string.msg_subscribe_failed);
                }
            }
        });
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(@NotNull Task<InstanceIdResult> task) {
                // A failed instance-id request is ignored, and nothing is logged.
                if (!task.isSuccessful()) {
                    return;
                }
                InstanceIdResult result = task.getResult();
                // A successful task with a null result gives a null token, which is logged as
                // "null".
                String token = result != null ? result.getToken() : null;
                String loggerTag = getLoggerTag();
                // The line is written only when the logger tag is loggable at INFO.
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    // The token itself is not written to the log
                    Log.i(loggerTag, "token: " + (token != null ? "[hidden]" : "null"));
                }
            }
        });

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Starts the rotate animation on the logo from the freshly set content view.
        Animation a = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ((ImageView) _$_findCachedViewById(R.id.logo)).startAnimation(a);
        // createFromAsset throws a RuntimeException if the font file is not in the assets folder.
        Typeface myCustomFont = Typeface.createFromAsset(this.getAssets(), "fonts/BLKCHCRY.TTF");
        TextView txtTitle = (TextView) _$_findCachedViewById(R.id.txtTitle);
        txtTitle.setTypeface(myCustomFont);
        // The single-argument setTextSize treats 30 as scaled pixels (sp).
        txtTitle.setTextSize(30);
        // copyDatabase is called once per file name, in the order shown, before the version text
        // is set.
        getMyUtils().copyDatabase("data.db");
        getMyUtils().copyDatabase("aff.db");
        getMyUtils().copyDatabase("affmore.db");

        TextView txtVersion = (TextView) _$_findCachedViewById(R.id.txtVersion);
        try {
            // Reads this app's own package info. For example, a versionName of "2.1" shows
            // "version: 2.1".
            txtVersion.setText("version: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // rethrow passes the checked exception on unwrapped. The throw keyword tells the
            // compiler the method ends here.
            throw rethrow(e);
        }
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (android.content.Intent.ACTION_VIEW.equals(action) && data != null) {
                String recipeId = data.getLastPathSegment();
                if (recipeId != null) {
                    // Only the last path segment is kept. Data whose path ends in "/item/42"
                    // yields the content URI of that authority with path "42".
                    Uri uri = Uri.parse("content://com.example.lawofattraction/")
                            .buildUpon()
                            .appendPath(recipeId)
                            .build();
                    if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                        final String uriText = uri != null ? uri.toString() : "null";
                        Log.i(getLoggerTag(), uriText);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Everything below runs on each resume, so the badges are re-checked whenever the
        // dashboard returns to the foreground.
        super.onResume();

        // The setter keeps one listener, so each resume replaces the previous one with a listener
        // bound to this activity.
        Purchases.Companion.getSharedInstance().setUpdatedPurchaserInfoListener(new UpdatedPurchaserInfoListener() {
            @Override
            public final void onReceived(@NotNull PurchaserInfo it) {
                AppPreferences mySetting = getMySetting();
                // A missing "Unlimited" entitlement and an inactive one both store purchased as
                // false.
                EntitlementInfo info = it.getEntitlements().get("Unlimited");
                mySetting.setPurchased(info != null && info.isActive());
            }
        });

        // Status ordinal 0 carries the loaded data, ordinal 1 an error message
        DashBoardViewModel quoteModel = getViewModel();
        // Observed with this activity as lifecycle owner, so onChanged runs only while the
        // activity is started.
        l.o.a.j(null, 0L, new DisplayNewQuoteIconCoroutine(quoteModel, null), 3).observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // The cast assumes every emitted value is a Resource. The data field is then cast
                // to the model this coroutine loads.
                Resource<?> resource = (Resource<?>) value;
                switch (resource.status.ordinal()) {
                    case 0:
                        // The picture check compares the saved quote with getQuotes() of the
                        // picked item. If they differ, the badge is shown; if they are equal, it
                        // is hidden. A null or empty list or a null item leaves visibility unchanged.
                        Pictures pictureQuote = (Pictures) resource.data;
                        List<PictureQuote> pictureList = pictureQuote != null ? pictureQuote.getData() : null;
                        // The isEmpty guard keeps CollectionsKt.first from throwing
                        // NoSuchElementException on an empty list.
                        PictureQuote randomData = pictureList != null && !pictureList.isEmpty() ? CollectionsKt.first(pictureList) : null;
                        // Mode 0 is MODE_PRIVATE. The video, gartato and story checks read their
                        // keys from this same preferences file.
                        String pictureQuoteSaved = getSharedPreferences("PICTUREQUOTE_REF", MODE_PRIVATE).getString("PICTUREQUOTE_SAVED", "");
                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            Log.i(getLoggerTag(), "Saved Quote " + pictureQuoteSaved);
                        }
                        if (randomData != null) {
                            // Objects.equals handles a null getQuotes(): a null quote against the
                            // saved "" counts as different.
                            if (!Objects.equals(pictureQuoteSaved, randomData.getQuotes())) {
                                ((ImageView) _$_findCachedViewById(R.id.newiconPicture)).setVisibility(ImageView.VISIBLE);
                            } else {
                                ((ImageView) _$_findCachedViewById(R.id.newiconPicture)).setVisibility(ImageView.GONE);
                            }
                        }
                        break;
                    case 1:
                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            final String message = resource.message;
                            Log.i(getLoggerTag(), message != null ? message : "null");
                        }
                        break;
                    // Only this observer logs statuses other than 0 and 1; the other three ignore
                    // them.
                    default:
                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            Log.i(getLoggerTag(), " some info displayIconNewQuoteCoroutine");
                        }
                }
            }
        });

        // getViewModel() returns the same cached DashBoardViewModel each time, so all four locals
        // refer to one instance.
        DashBoardViewModel videoModel = getViewModel();
        l.o.a.j(null, 0L, new DisplayNewVideoIconCoroutine(videoModel, null), 3).observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Resource<?> resource = (Resource<?>) value;
                switch (resource.status.ordinal()) {
                    case 0:
                        // Videos are matched by name under VIDEO_SAVED. Saved "Intro" against a
                        // first item named "Intro" hides the badge, and any other name shows it.
                        Videos videoResult = (Videos) resource.data;
                        List<VideoItem> videoList = videoResult != null ? videoResult.getData() : null;
                        VideoItem video = videoList != null && !videoList.isEmpty() ? CollectionsKt.first(videoList) : null;
                        String videoSaved = getSharedPreferences("PICTUREQUOTE_REF", MODE_PRIVATE).getString("VIDEO_SAVED", "");
                        if (video != null) {
                            if (!Objects.equals(videoSaved, video.getName())) {
                                ((ImageView) _$_findCachedViewById(R.id.newiconVideo)).setVisibility(ImageView.VISIBLE);
                            } else {
                                ((ImageView) _$_findCachedViewById(R.id.newiconVideo)).setVisibility(ImageView.GONE);
                            }
                        }
                        break;
                    case 1:

                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            final String message = resource.message;
                            Log.i(getLoggerTag(), message != null ? message : "null");
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        DashBoardViewModel gartatoModel = getViewModel();
        l.o.a.j(null, 0L, new DisplayGartatoIconCoroutine(gartatoModel, null), 3).observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Resource<?> resource = (Resource<?>) value;
                switch (resource.status.ordinal()) {
                    case 0:
                        // The gartato check relies on binding, which onCreate assigns; onResume
                        // always runs after onCreate.
                        Gartato gartatoResult = (Gartato) resource.data;
                        List<GartatoItem> gartatoList = gartatoResult != null ? gartatoResult.getData() : null;
                        // A gartato item is matched by file name. The result toggles
                        // binding.headerImage rather than a view looked up by id.
                        GartatoItem gartatoItem = gartatoList != null && !gartatoList.isEmpty() ? CollectionsKt.first(gartatoList) : null;
                        String gartatoSaved = getSharedPreferences("PICTUREQUOTE_REF", MODE_PRIVATE).getString("GARTATO_SAVED", "");
                        if (gartatoItem != null) {
                            if (!Objects.equals(gartatoSaved, gartatoItem.getFilename())) {
                                ImageView imageView = binding.headerImage;
                                imageView.setVisibility(ImageView.VISIBLE);
                            } else {
                                ImageView imageView1 = binding.headerImage;
                                imageView1.setVisibility(ImageView.GONE);
                            }
                        }

                        break;
                    case 1:

                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            final String message = resource.message;
                            Log.i(getLoggerTag(), message != null ? message : "null");
                        }
                        break;

                    default:
                        break;
                }

            }
        });

        DashBoardViewModel storyModel = getViewModel();
        l.o.a.j(null, 0L, new DisplayStoryIconCoroutine(storyModel, null), 3).observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Resource<?> resource = (Resource<?>) value;
                switch (resource.status.ordinal()) {
                    case 0:
                        // Stories are matched by title under STORY_SAVED, and the result toggles
                        // binding.headerImage2. With an empty list, visibility stays as it was.
                        Stories storyResult = (Stories) resource.data;
                        List<StoryItem> storyList = storyResult != null ? storyResult.getData() : null;
                        StoryItem storyItem = storyList != null && !storyList.isEmpty() ? CollectionsKt.first(storyList) : null;
                        String storySaved = getSharedPreferences("PICTUREQUOTE_REF", MODE_PRIVATE).getString("STORY_SAVED", "");
                        if (storyItem != null) {
                            if (!Objects.equals(storySaved, storyItem.getTitle())) {
                                ImageView imageView = binding.headerImage2;
                                imageView.setVisibility(ImageView.VISIBLE);
                            } else {
                                ImageView imageView1 = binding.headerImage2;
                                imageView1.setVisibility(ImageView.GONE);
                            }
                        }

                        break;
                    case 1:
                        if (Log.isLoggable(getLoggerTag(), Log.INFO)) {
                            final String message = resource.message;
                            Log.i(getLoggerTag(), message != null ? message : "null");
                        }
                        break;

                    default:
                        break;
                }

            }
        });
    }

    /**
     * super.onBackPressed() is not called, so back never closes the screen directly; it only opens
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // Zero-argument function object that the exit dialog can invoke. The arity 0 passed to
        // Lambda matches Function0.
        final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
            FinishAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // finish() here is the activity's own, so invoking this closes the dashboard.
                finish();
                return Unit.INSTANCE;
            }
        }

        ExitDialogFragment exitDialog = new ExitDialogFragment(new FinishAction());
        // The fragment manager tag "exit" lets the dialog be looked up by that tag.
        exitDialog.show(getSupportFragmentManager(), "exit");
    }

    /**
     * The first call creates the view model through viewModelDelegate; later calls return the
     * cached one. It must not be called before the activity is attached, because the store getter
     * needs the activity's ViewModelStore.
     */
    public final DashBoardViewModel getViewModel() {
        return (DashBoardViewModel) viewModelDelegate.getValue();
    }

    /**
     * Lazily builds DashBoardViewModel from the activity's ViewModelStore and default factory. The
     * two getters are invoked only on first access, so the instance survives configuration changes
     * held by that store.
     */
    public final Lazy<DashBoardViewModel> viewModelDelegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DashBoardViewModel.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

    public static final int ZERO_INDEX = 0;
    /**
     * Assigned in onCreate. Read directly by the gartato and story observers, and its rootView is
     * the activity's content view.
     */
    public CoordinatorImageBinding binding;
    /**
     * Keys are boxed view ids and values are the found views. It stays null until the first
     * lookup.
     */
    public HashMap viewCache;

    /**
     * Finds a view by id in the current content view and caches it. Later calls with the same id
     * skip findViewById.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            // A null result is stored too, but the null check above treats it as a miss, so the
            // lookup is retried on the next call.
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    // Looks up a view of the inflated layout and fails with the view's resource name when it is absent
    private static <T extends View> T requireView(View root, int id) {
        // The generic findViewById casts at the assignment site, so a view of another type there
        // throws ClassCastException.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception is thrown as it is. T is
        // inferred as RuntimeException at the call site, so no throws clause is needed.
        throw (T) thrown;
    }
}
