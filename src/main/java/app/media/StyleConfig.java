package app.media;

import android.content.Context;

import com.solrito.lawofattraction.R;

/**
 * App-wide state shared by the screens: the reading style of the book detail, the interstitial call counter
 * (strokeColor), the picture detail open counter, and the address of the content server.
 */
public final class StyleConfig {
    public static int backgroundColor = 0;
    public static int textSize = 15;
    public static int strokeColor = 0;
    public static int detailOpenCount = 0;
    public static String fontFamily = "Verdana";
    public static String text = "";
    public static String shadowColor = "#4B4949";

    /**
     * The application context, set by MyApp when the process starts; the base address is read from it.
     */
    public static Context appContext;

    private StyleConfig() {
    }

    public static void setShadowColor(String color) {
        shadowColor = color;
    }

    /**
     * The content server's base address (ends with "/"), from the one string resource content_base_url.
     */
    public static String baseUrl() {
        return appContext.getString(R.string.content_base_url);
    }

    /**
     * Address of a media file on the content server: base + "media/" + photo|audio|video + "/" + name. The last
     * path segment is the name as given, which callers use as the local file name.
     */
    public static String resolveMediaUrl(String name, MediaType type) {
        String folder;
        switch (type) {
            case PHOTO:
                folder = "photo";
                break;
            case VIDEO:
                folder = "video";
                break;
            default:
                folder = "audio";
                break;
        }
        return baseUrl() + "media/" + folder + "/" + name;
    }
}
