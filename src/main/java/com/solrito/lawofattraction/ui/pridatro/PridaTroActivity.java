/*
 * Hosts the vision board editor. onCreate builds a PhotoEditor over the layout's editor view,
 * links the lazily created view model back to this activity, and wires each tool button to a
 * ClickHandler. Pictures come back through onActivityResult: a Pixabay URL is loaded in the
 * background and added when BitmapCallback fires. Results 100 and 101 are sent on to CropActivity
 * under code 900, and a crop result of 901 is decoded into the editor. Back press and the close
 * button both ask for confirmation before leaving.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.media.AdManager;
import app.media.StyleConfig;
import app.pridatro.brush.ExitDialogClickAction;
import app.pridatro.brush.InjectableActivity;
import app.pridatro.brush.NoOpDialogClickAction;
import app.pridatro.brush.ScaledBitmapLoader;
import app.pridatro.sticker.StickerGroupDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.crop.CropActivity;

import j.a.s1;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelLazy;
import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidAlertBuilder;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.internals.AnkoInternals;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class PridaTroActivity extends InjectableActivity implements OnPhotoEditorListener, AnkoLogger {
   /**
    * Must be injected before onCreate reaches the ad calls; a null value there throws.
    */
   @Inject
   public AdManager myUtils;
   public HashMap viewCache;
   /**
    * Built in the constructor; the PridaTroViewModel is only created on the first getViewModel
    * call.
    */
   public final Lazy viewModel;
   /**
    * Assigned in onCreate. Before that, getPhotoEditor throws instead of returning null.
    */
   public PhotoEditor mPhotoEditor;
   /**
    * One dialog instance per activity, shown again on every sticker click.
    */
   public final StickerGroupDialog stickerDialog;
   public final int pixabayRequestCode;
   public static final int DEFAULT_INDEX;
   /**
    * Static entry point for DialogClickHandler. It reaches the superclass back handling, which the
    * overridden onBackPressed hides behind a dialog.
    */
   public static final void quitActivity(PridaTroActivity activity) {
      activity.callSuperOnBackPressed();
   }

   /**
    * Looks up each id once and serves later calls from the map. Example: the first call for
    * R.id.adView runs findViewById and stores the view, and the second call returns it from the
    * map. A null lookup is stored too, but it reads back as null and is searched again.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Any throwable, including the checked IOException from the stream calls, is rethrown unchanged
    * through sneakyThrow.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      try {
         String pixabayUrl = null;
         String tag = s1.b(this);
         // The log text is only built when INFO logging is enabled for the tag.
         if (Log.isLoggable(tag, Log.INFO)) {
            String log = new StringBuilder().append("requsecode:").append(requestCode).append("  ,data: ").append(intent).toString();
            Log.i(tag, log.toString());
         }
         if (requestCode == pixabayRequestCode){
            // A URL is taken only when the result is OK and an intent came back. Otherwise
            // pixabayUrl stays null and nothing is loaded.
            if (resultCode == Activity.RESULT_OK)
               if (intent!=null)
                  pixabayUrl = intent.getStringExtra("PIXAIMAGE_URL");
            if (pixabayUrl!=null){
               ScaledBitmapLoader scaledBitmapLoader = new ScaledBitmapLoader(this);
               String[] uris =new String[1];
               uris[0] = pixabayUrl;
               scaledBitmapLoader.execute(uris);
               // The progress dialog cannot be cancelled, so it stays up until BitmapCallback
               // dismisses it when the bitmap is ready.
               SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
               dialog.setContentText("Processing...");
               dialog.setCancelable(false);
               dialog.show();
               scaledBitmapLoader.listener = new BitmapCallback(dialog, this);
            }

         }else {
            PridaTroViewModel viewModel = getViewModel();
            // Result 100 passes the path already stored in the view model to CropActivity, asking
            // for an answer under 900.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK){
               PridaTroActivity activity = viewModel.activity;
               if (activity == null) {
                  j_2.j("activity");
                  throw null;
               }
               Pair imagePath = new Pair<>("img_path",viewModel.photoPath);
               activity.startActivityForResult(AnkoInternals.createIntent(activity, CropActivity.class, new Pair[]{imagePath}), 900);
            }else if (requestCode == 900 && resultCode == 901) {
               InputStream inputStream = null;
                  // With no intent or no URI, inputStream stays null before it is decoded.
                  if (intent != null) {
                     Uri imageUrl = intent.getData();
                     if (imageUrl != null) {
                        PridaTroActivity activity = viewModel.activity;
                        if (activity == null) {
                           j_2.j("activity");
                           throw null;
                        }
                        inputStream = activity.getContentResolver().openInputStream(imageUrl);
                     }
                  }
               PridaTroActivity activity = viewModel.activity;
               if (activity == null) {
                  j_2.j("activity");
                  throw null;
               }
               activity.getPhotoEditor().addImage(BitmapFactory.decodeStream(inputStream));
               if (inputStream != null) {
                  inputStream.close();
               }
            } else if (requestCode == 101 && resultCode == Activity.RESULT_OK){
               Uri pathUri = null;
               if (intent!=null)
                   pathUri = intent.getData();
               String[] filePathColumn = {"_data"};
               String data = "";
               // A null cursor turns data into the string "null" through String.valueOf. Any
               // exception leaves data as "". In both cases the picture is copied below.
               Cursor cursorpath = null;
               try {
                  PridaTroActivity activity = viewModel.activity;
                  if (activity == null) {
                     j_2.j("activity");
                     throw null;
                  }
                  j_2.c(pathUri);
                  cursorpath = activity.getContentResolver().query(pathUri, filePathColumn, null, null, null);
                  // The _data column index is only looked up when the query returned a cursor.
                  Number nullabledata = cursorpath != null ? cursorpath.getColumnIndexOrThrow("_data"): null;

                  if (cursorpath != null) {
                     cursorpath.moveToFirst();
                  }
                  data = String.valueOf(nullabledata !=null ?cursorpath.getString(nullabledata.intValue()).toString():null);
               } catch (Exception e){} finally {
                  if (cursorpath != null) {
                     cursorpath.close();
                  }
               }
               // Scoped storage (API 29+) gives no _data path: the picked picture is then copied into the cache.
               if (!new java.io.File(data).isFile() && pathUri != null) {
                  // The copy gets a unique PICK_*.jpg name in the app cache. try-with-resources
                  // closes both streams even if the 1024-byte-buffer copy fails.
                  java.io.File copy = java.io.File.createTempFile("PICK_", ".jpg", getCacheDir());
                  try (InputStream in = getContentResolver().openInputStream(pathUri); java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
                     kotlin.io.ByteStreamsKt.copyTo(in, out, 1024);
                  }
                  data = copy.getAbsolutePath();
               }
               // Kept on the view model, which is the same field result 100 reads.
               viewModel.photoPath = data;
               PridaTroActivity activity = viewModel.activity;
               if (activity == null) {
                  j_2.j("activity");
                  throw null;
               }
               Pair[] extras=new Pair[1];
               extras[0] = new Pair<> ("img_path",data);
               activity.startActivityForResult(AnkoInternals.createIntent(activity, CropActivity.class, extras), 900);
            }
         }

         // Passed on to the superclass after handling, whatever the request code.
         super.onActivityResult(requestCode, resultCode, intent);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The editor listener callbacks in this class have empty bodies, so view changes, text edits
    * and add or remove events cause no reaction here.
    */
   public void onStartViewChangeListener(ViewType viewType) {
   }

   public void onEditTextChangeListener(View view, String text, int colorCode) {
   }

   public void onStopViewChangeListener(ViewType viewType) {
   }

   /**
    * Order matters: the editor exists before the view model gets this activity, and both are set
    * before any button can be clicked. The ads are set up last.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_vision_board);
      super.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      PhotoEditor.Builder builder = new PhotoEditor.Builder(this, (PhotoEditorView)this._$_findCachedViewById(R.id.photoEditorView));
      // Lets added text be resized with a pinch gesture.
      builder.setPinchTextScalable(true);
      PhotoEditor mediate = builder.build();
      j_2.d(mediate, "PhotoEditor.Builder(this\u2026rue)\n            .build()");
      this.mPhotoEditor = mediate;
      this.mPhotoEditor.setOnPhotoEditorListener(this);
      PridaTroViewModel model = this.getViewModel();

      j_2.e(this, "<set-?>");
      // The view model uses this reference to show dialogs and start CropActivity, and its
      // branches throw while it is unset.
      model.activity = (PridaTroActivity)this;
      ((CardView)this._$_findCachedViewById(R.id.card_view_sticker)).setOnClickListener(new ClickHandler(2, this));
      ((CardView)this._$_findCachedViewById(R.id.card_view_bg)).setOnClickListener(new ClickHandler(3, this));
      ((ImageView)this._$_findCachedViewById(R.id.imgCamera)).setOnClickListener(new ClickHandler(4, this));
      ((ImageView)this._$_findCachedViewById(R.id.imgGallery)).setOnClickListener(new ClickHandler(5, this));
      PhotoEditorView photoEditor = (PhotoEditorView)this._$_findCachedViewById(R.id.photoEditorView);
      j_2.d(photoEditor, "photoEditorView");
      ImageView source = photoEditor.getSource();
      j_2.d(source, "photoEditorView.source");
      // The background image fills the editor view, cropping whatever overflows.
      source.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ((ImageView)this._$_findCachedViewById(R.id.imgSave)).setOnClickListener(new ClickHandler(6, this));
      ((ImageView)this._$_findCachedViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
         // The close button asks before leaving: Yes runs ExitDialogClickAction with this
         // activity, and No does nothing.
         public final void onClick(View view) {
            final class QuitDialogBuilder extends k_2 implements l_2<AlertBuilder<? extends DialogInterface>, Unit>{
               QuitDialogBuilder() {
                  super(1);
               }

               @Override
               public Unit invoke(AlertBuilder<? extends DialogInterface> receiver) {
                  AlertBuilder alertBuilder = (AlertBuilder)receiver;
                  j_2.e(alertBuilder, "$receiver");
                     ExitDialogClickAction exitDialogClickAction = new ExitDialogClickAction(PridaTroActivity.this);
                     alertBuilder.positiveButton(android.R.string.yes, exitDialogClickAction);
                     NoOpDialogClickAction noOpDialogClickAction = NoOpDialogClickAction.instance;
                     alertBuilder.negativeButton(android.R.string.no, noOpDialogClickAction);

                  return Unit.INSTANCE;
               }
            }
            AndroidAlertBuilder alert = (AndroidAlertBuilder) s1.a(PridaTroActivity.this, "Sure your vision board is saved. Are you sure quit?", null, new QuitDialogBuilder(), 2);
            alert.show();
         }
      });
      ((CardView)this._$_findCachedViewById(R.id.card_view_brush)).setOnClickListener(new ClickHandler(7, this));
      ((CardView)this._$_findCachedViewById(R.id.card_view_eraser)).setOnClickListener(new ClickHandler(8, this));
      ((CardView)this._$_findCachedViewById(R.id.card_view_text)).setOnClickListener(new ClickHandler(9, this));
      ((CardView)this._$_findCachedViewById(R.id.card_view_emoji)).setOnClickListener(new ClickHandler(0, this));
      AdManager interstitialUtils = this.myUtils;
      if (interstitialUtils == null) {
         j_2.j("myUtils");
         throw null;
      } else {
         interstitialUtils.loadInterstitialAd();
         StyleConfig.strokeColor = 10;
         AdManager bannerUtils = this.myUtils;
         if (bannerUtils == null) {
            j_2.j("myUtils");
            throw null;
         } else {
            // The banner is loaded into the adView layout from activity_vision_board.
            LinearLayout adView = (LinearLayout)this._$_findCachedViewById(R.id.adView);
            j_2.d(adView, "adView");
            bannerUtils.loadBannerAd(this, adView);
            ((CardView)this._$_findCachedViewById(R.id.card_view_pixabay)).setOnClickListener(new ClickHandler(1, this));
         }
      }
   }

   public String getLoggerTag() {
      return s1.b(this);
   }

   public void onRemoveViewListener(int brushSize) {
   }

   public void onAddViewListener(ViewType viewType, int count) {
   }

   public void onRemoveViewListener(ViewType viewType, int count) {
   }

   /**
    * Returns the editor built in onCreate; it throws if called earlier.
    */
   public final PhotoEditor getPhotoEditor() {
      PhotoEditor photoEditor = this.mPhotoEditor;
      if (photoEditor == null) {
         j_2.j("mPhotoEditor");
         throw null;
      } else {
         return photoEditor;
      }
   }

   public final PridaTroViewModel getViewModel() {
      // On first access, creates the model in the activity's ViewModelStore or takes the existing
      // one, so it survives configuration changes.
      return (PridaTroViewModel)this.viewModel.getValue();
   }

   public PridaTroActivity() {
      // Request code for the Pixabay picker; onActivityResult compares against it.
      this.pixabayRequestCode = 1023;
      // Store and factory are read from this activity only when the value is first requested, by
      // which time the activity is set up.
      ViewModelLazy lazyViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PridaTroViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
      this.viewModel = lazyViewModel;
      this.stickerDialog = new StickerGroupDialog();
   }

   static {
      DEFAULT_INDEX = 0;
   }
   /**
    * Replaces the immediate back navigation with a three-button dialog. Only Quit goes back,
    * through quitActivity; Save stores the board and stays.
    */
   public void onBackPressed(){
   new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setMessage("Are you sure quit?").setPositiveButton("Quit", new DialogClickHandler(0, this)).setNeutralButton("Save", new DialogClickHandler(1, this)).setNegativeButton("No", NoOpDialogListener.INSTANCE).create().show();
   }

   private void callSuperOnBackPressed() {
      super.onBackPressed();
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }

}
