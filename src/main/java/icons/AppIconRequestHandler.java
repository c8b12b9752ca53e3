/*
 * A Picasso request handler that answers only app-icon URIs. It looks up a Drawable in a map the
 * caller supplies and never uses the network. A bitmap drawable is returned as is, any other
 * drawable is rendered into a new bitmap, and a key absent from the map yields a null result.
 */
package icons;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.util.HashMap;

/**
 * Serves "app-icon:" URIs from the icons the app list loaded, keyed by the URI's
 * scheme-specific part (app name + class name + package name).
 */
public final class AppIconRequestHandler extends RequestHandler {
    public final Activity activity;
    public final HashMap iconMap;

    public AppIconRequestHandler(Activity activity, HashMap iconMap) {
        this.activity = activity;
        this.iconMap = iconMap;
    }

    @Override
    public final boolean canHandleRequest(Request data) {
        // getScheme returns the text before the first colon, and the comparison is case-sensitive.
        // So "app-icon:X" matches, while "App-Icon:X" does not.
        return "app-icon".equals(data.uri.getScheme());
    }

    @Override
    public final Result load(Request request, int networkPolicy) {
        // The scheme-specific part is everything after the first colon, and it must equal a map
        // key exactly.
        Drawable icon = (Drawable) this.iconMap.get(request.uri.getSchemeSpecificPart());
        if (icon == null) {
            return null;
        }
        if (icon instanceof BitmapDrawable) {
            return new Result(((BitmapDrawable) icon).getBitmap(), Picasso.LoadedFrom.DISK);
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sides below 1,
        // so each side is clamped to at least 1 pixel. For example, a drawable reporting -1 by -1
        // becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole canvas, so the drawable is drawn scaled to fill the bitmap.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
