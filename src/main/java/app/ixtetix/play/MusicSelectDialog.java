/*
 * Dialog that lets the user pick background music from the names in the musicbg string array.
 * onViewCreated builds a MusicAdapter that reads those names, highlights the one equal to the
 * stored background music, and gives each row a MusicItemClickListener that saves the choice,
 * calls listener and dismisses. The two-argument constructor supplies the AdManager and
 * AppPreferences the adapter needs; the no-argument one leaves them null, and onViewCreated
 * responds by closing. The caller must set listener before a row is tapped.
 */
package app.ixtetix.play;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;
import app.media.AppPreferences;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

import s.p.b.j_2;

public final class MusicSelectDialog extends DialogFragment {
    /**
     * Views found by id, kept until onDestroyView so repeated lookups skip findViewById.
     */
    public HashMap _$_findViewCache;

    public final AppPreferences settings;
    public final AdManager utils;

    /**
     * Row adapter over the music names; as an inner class it reads the dialog's settings to mark
     * the current choice.
     */
    public final class MusicAdapter extends RecyclerView.Adapter
    {



        /**
         * Filled once in the constructor; the positions passed to binds and clicks index into it.
         */
        public final String[] names;

        // Outer dialog, exposed for the item click listener
        public final MusicSelectDialog dialog = MusicSelectDialog.this;

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MusicViewHolder holder = (MusicViewHolder) viewHolder;
            j_2.e(holder, "holder");

            View view = holder.itemView;
            j_2.d(view, "holder.itemView");
            Context ctx = view.getContext();
            View view2 = holder.itemView;
            j_2.d(view2, "holder.itemView");
            ImageView imageView = (ImageView) view2.findViewById(R.id.imageView);
            j_2.d(ctx, "ctx");
            imageView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_music));
            View view3 = holder.itemView;
            j_2.d(view3, "holder.itemView");
            ((ImageView) view3.findViewById(R.id.imageView)).setColorFilter(ctx.getResources().getColor(R.color.colorAccent));
            View view4 = holder.itemView;
            j_2.d(view4, "holder.itemView");
            TextView textView = (TextView) view4.findViewById(R.id.txtTitle);
            j_2.d(textView, "holder.itemView.txtTitle");
            textView.setText(this.names[position]);
            // The stored choice gets the accent background and every other row the primary one;
            // both branches are needed because a recycled row keeps whatever color it last had.
            if (j_2.a(MusicSelectDialog.this.settings.getBackgroundMusic(), this.names[position])) {
                View view5 = holder.itemView;
                j_2.d(view5, "holder.itemView");
                ((LinearLayout) view5.findViewById(R.id.mainly)).setBackgroundColor(ctx.getResources().getColor(R.color.colorAccent));
            } else {
                View view6 = holder.itemView;
                j_2.d(view6, "holder.itemView");
                ((LinearLayout) view6.findViewById(R.id.mainly)).setBackgroundColor(ctx.getResources().getColor(R.color.colorPrimary));
            }
            // The position captured here is the one the click saves; for example, tapping the
            // third row stores names[2].
            holder.itemView.setOnClickListener(new MusicItemClickListener(this, position));
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            j_2.e(parent, "parent");


            return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_select_item, parent, false));
        }

        public int getItemCount() {
            String [] name = this.names;
            return name.length;
        }

        /**
         * Needs utils.getContext() at construction. The adapter is only built in onViewCreated.
         */
        public MusicAdapter() {

            String[] stringArray = utils.getContext().getResources().getStringArray(R.array.musicbg);
            j_2.d(stringArray, "myApp.resources.getStringArray(R.array.musicbg)");
            this.names = stringArray;
        }

        public final class MusicViewHolder extends RecyclerView.ViewHolder
        {
            public MusicViewHolder(View v) {
                super(v);
                j_2.e(v, "itemView");

            }
        }
    }

    /**
     * Receives the chosen name after it has been saved to preferences.
     */
    public interface OnMusicSelectedListener {
        void onMusicSelected(String musicName);
    }

    // Used when the fragment manager re-creates the dialog (rotation, process death).
    public MusicSelectDialog() {
        this.utils = null;
        this.settings = null;
    }

    public MusicSelectDialog(AdManager utils, AppPreferences settings) {


        j_2.e(utils, "myUtils");
        j_2.e(settings, "mySetting");
        this.utils =utils;
        this.settings =settings;
    }

    /**
     * Neither constructor sets this, so callers assign it after creating the dialog, and it stays
     * null when the system re-creates the dialog.
     */
    public OnMusicSelectedListener listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed layout, so a later view does not get
        // stale widgets.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up the id in the cache first, then in the current root view, and returns null before
     * onCreateView or after the view is gone. A null lookup result is also stored, but it misses
     * the cache next time and is searched again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        j_2.c(dialog);
        j_2.d(dialog, "dialog!!");
        // Widens the window to the parent's full width while its height follows the content.
        Window window = dialog.getWindow();
        j_2.c(window);
        // The dialog exists here, after onActivityCreated.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Dialog dialog2 = getDialog();
        j_2.c(dialog2);
        j_2.d(dialog2, "dialog!!");
        Window window2 = dialog2.getWindow();
        j_2.c(window2);
        j_2.d(window2, "dialog!!.window!!");
        // Sets the DialogAnimation style for the window's enter and exit animations.
        window2.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.select_folder_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Re-created without its settings and listener: the dialog closes.
        if (utils == null) {
            dismiss();
            return;
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.txtTitle);
        j_2.d(textView, "txtTitle");
        textView.setText("Select Music");
        MusicAdapter adapter = new MusicAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        // A fixed size lets the list skip re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        ((TextView) _$_findCachedViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // Cancel closes without saving or calling listener.
                MusicSelectDialog.this.dismiss();
            }
        });
    }
}
