/*
 * Handles a tap on one background-music row by storing the chosen name in preferences, passing it
 * to the dialog's listener, then closing the dialog.
 */
package app.ixtetix.play;

import android.content.SharedPreferences;
import android.view.View;

import app.media.AppPreferences;

import java.util.Objects;

import s.p.b.j_2;

public final class MusicItemClickListener implements View.OnClickListener {
    public final MusicSelectDialog.MusicAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AppPreferences appPreferences = adapter.dialog.settings;
        String str = adapter.names[position];
        Objects.requireNonNull(appPreferences);
        j_2.e(str, "value");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the click does not wait on storage.
        SharedPreferences.Editor editor = appPreferences.prefs.edit();
        editor.putString(appPreferences.bgMusicKey, str);
        editor.apply();
        MusicSelectDialog.OnMusicSelectedListener onMusicSelectedListener = adapter.dialog.listener;
        // With no listener set, the choice is still saved, but the click ends in a thrown
        // exception and the dialog stays open.
        if (onMusicSelectedListener != null) {
            onMusicSelectedListener.onMusicSelected(adapter.names[position]);
            adapter.dialog.dismiss();
            return;
        }
        j_2.j("mOnSelectMusicBgListener");
        throw null;
    }

    public MusicItemClickListener( MusicSelectDialog.MusicAdapter musicAdapter,int position) {
       this.adapter = musicAdapter;
        this.position = position;
    }
}
