/*
 * Dexter callback for the permission needed to share a quote image. On grant it hands the bitmap
 * to the activity's AdManager for sharing, on denial it shows a short toast, and when a rationale
 * is due it continues the request without showing one.
 */
package app.ixtetix.play;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.media.AdManager;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;

import s.p.b.j_2;

public final class ShareImagePermissionListener implements PermissionListener {
    public final PlayerActivity activity;
    public final Bitmap bitmap;

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues straight to the system prompt instead of showing an explanation first.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast makeText = Toast.makeText(this.activity, "Allow permission for share picture quotes", Toast.LENGTH_SHORT);
        makeText.show();
        j_2.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionGranted(PermissionGrantedResponse response) {
        PlayerActivity playerActivity = this.activity;
        // utils is read when the permission arrives, not when the listener is built, so it must be
        // set on the activity by then; if it is null, the call ends in a thrown exception.
        AdManager adManager = playerActivity.utils;
        if (adManager != null) {
            adManager.shareImage(this.bitmap, playerActivity);
        } else {
            j_2.j("myUtils");
            throw null;
        }
    }

    public ShareImagePermissionListener(PlayerActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
