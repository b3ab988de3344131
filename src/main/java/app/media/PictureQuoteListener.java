/*
 * Single-method callback that is handed a PictureQuote through onPictureSelected.
 */
package app.media;

import com.solrito.lawofattraction.model.PictureQuote;

public interface PictureQuoteListener {
    void onPictureSelected(PictureQuote pictureQuote);
}
