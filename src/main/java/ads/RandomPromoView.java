/*
 * Shows one randomly chosen entry from AppConfig.wallpaperItems in a container. The entry's big
 * icon is loaded with Glide, and it comes with a click area that opens it through
 * PromoClickListener and a close button. showRandomPromo returns true only when the promo was
 * placed; a null list, a null container, an empty list or any exception returns false.
 */
package ads;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.Random;

import app.wallpaper.AppConfig;
import databinding.PromoBinding;
import holder.ActivityHolder;

public final class RandomPromoView {
    public final Activity activity;
    /**
     * Called through PromoClickListener when the promo is tapped.
     */
    public final PromoCallback listener;
    public final RelativeLayout container;

    public RandomPromoView(FragmentActivity fragmentActivity, RelativeLayout relativeLayout, PromoCallback promoCallback) {
        this.activity = fragmentActivity;
        this.listener = promoCallback;
        this.container = relativeLayout;
    }

    // Shows a randomly chosen promo item in the container
    public final boolean showRandomPromo() {
        Activity activity = this.activity;
        try {
            if (AppConfig.wallpaperItems == null) {
                return false;
            }
            RelativeLayout relativeLayout = this.container;
            if (relativeLayout == null) {
                return false;
            }
            try {
                if (AppConfig.wallpaperItems.isEmpty()) {
                    return false;
                }
                int lastIndex = AppConfig.wallpaperItems.size() - 1;
                // nextInt(lastIndex + 1) gives 0 to size - 1; with 3 items, nextInt(3) yields 0, 1
                // or 2.
                int index = new Random().nextInt((lastIndex - 0) + 1) + 0;
                PromoBinding binding = PromoBinding.inflate(activity.getLayoutInflater());
                // The same index goes to the click listener, so a tap opens the entry whose icon
                // is shown.
                Glide.with(activity.getApplicationContext()).load(AppConfig.wallpaperItems.get(index).iconbig).into((ImageView) binding.icon);
                ((RelativeLayout) binding.clickArea).setOnClickListener(new PromoClickListener(this, index));
                // Old content is removed, so only one promo shows at a time.
                relativeLayout.removeAllViews();
                relativeLayout.addView((RelativeLayout) binding.root);
                relativeLayout.setVisibility(0);
                ((ImageView) binding.closeButton).setOnClickListener(new ActivityHolder(this, 1));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
