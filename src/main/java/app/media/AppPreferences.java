/*
 * Stores the app's settings in one private SharedPreferences file, opened once in the constructor
 * from the injected Context and kept in prefs. Each getter reads a single key and falls back to a
 * fixed default when nothing was saved. Each setter writes one key through apply(), which updates
 * the in-memory values at once and writes to disk in the background, so a later getter sees the
 * new value even before the disk write ends.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrito.lawofattraction.R;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppPreferences {
    /**
     * Name of the preferences file; under another name the saved values are not found, so every
     * getter returns its default again.
     */
    public final String prefsName = "com.example.novel.setting";
    public final String fontStyleKey = "FONT_STYLE";
    public final String fontSizeKey = "FONT_SIZE";
    public final String bgStyleKey = "BG_STYLE";
    public final String affOpenFirstKey = "AFF OPEN FIRST";
    public final String hourAlarmKey = "HOUR_ALARM";
    public final String timeAlarmKey = "TIME_ALARM";
    public final String intervalAlarmKey = "INTERVAL_ALARM";
    public final String minuteAlarmKey = "MINUTE_ALARM";
    public final String affTextAlarmKey = "AFF_TEXT_ALARM";
    public final String enableAlarmKey = "ENABLE_ALARM";
    public final String volumeMusicKey = "VOLUME_MUSIC";
    public final String bgMusicKey = "BG_MUSIC";
    public final String volumeVoiceKey = "VOLUME_VOICE";
    public final String enableRestrictNotificationKey = "ENABLE_RESTRICT_NOTIFICATION";
    public final String startRestrictTimeKey = "START_RESTRICT_TIME";
    public final String stopRestrictTimeKey = "STOP_RESTRICT_TIME";
    public final Context context;

    public final SharedPreferences prefs;
    public final String isCopiedKey = "IS_COPIED_2005";
    public final String isPurchasedKey = "IS_PURCHASED";

    public final String getBackgroundMusic() {
        // Without a saved choice, the default is the entry at index 1 of the musicbg string array,
        // read fresh on each call.
        String music = prefs.getString(bgMusicKey, context.getResources().getStringArray(R.array.musicbg)[1]);
        Objects.requireNonNull(music);
        return music;
    }

    public final int getMusicVolume() {
        // Music volume defaults to 70 and voice volume (below) to 50; the setters store any int
        // without checking it.
        return prefs.getInt(volumeMusicKey, 70);
    }

    public final int getVoiceVolume() {
        return prefs.getInt(volumeVoiceKey, 50);
    }

    public final boolean isAlarmEnabled() {
        return prefs.getBoolean(enableAlarmKey, false);
    }

    public final void setMusicVolume(int volume) {
        prefs.edit().putInt(volumeMusicKey, volume).apply();
    }

    public final void setVoiceVolume(int volume) {
        prefs.edit().putInt(volumeVoiceKey, volume).apply();
    }

    // True until the reminder home screen has been opened once.
    public final boolean getAffOpenFirstTime() {
        return prefs.getBoolean(affOpenFirstKey, true);
    }

    public final void setAffOpenFirstTime(boolean value) {
        prefs.edit().putBoolean(affOpenFirstKey, value).apply();
    }

    public final void setBackgroundStyle(int style) {
        prefs.edit().putInt(bgStyleKey, style).apply();
    }

    public final void setFontSize(int size) {
        prefs.edit().putInt(fontSizeKey, size).apply();
    }

    public final void setFontStyle(String font) {
        prefs.edit().putString(fontStyleKey, font).apply();
    }

    /**
     * Purchase state reads false until setPurchased(true) has been stored.
     */
    public final boolean isPurchased() {
        return prefs.getBoolean(isPurchasedKey, false);
    }

    public final void setPurchased(boolean value) {
        prefs.edit().putBoolean(isPurchasedKey, value).apply();
    }

    @Inject
    public AppPreferences(Context myApp) {
        this.context = myApp;
        // MODE_PRIVATE makes the file accessible only to this app.
        prefs = myApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
