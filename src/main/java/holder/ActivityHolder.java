package holder;

import android.view.View;

import ads.RandomPromoView;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

/**
 * Holds the screen (or view helper) that an ad or promo callback returns to. As a click listener,
 * kind 1 closes a RandomPromoView and lets its flow go on, and kind 6 retries the failed page of a
 * WallpaperFragment. Other kinds only hold the activity.
 */
public final class ActivityHolder implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ActivityHolder(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                RandomPromoView promoView = (RandomPromoView) this.activity;
                promoView.container.setVisibility(View.GONE);
                promoView.container.removeAllViews();
                promoView.listener.onPromoClick();
                return;
            case 6:
                WallpaperFragment fragment = (WallpaperFragment) this.activity;
                fragment.binding.noDataView.setVisibility(View.GONE);
                fragment.fetchPage(fragment.nextPageToken);
                return;
            default:
        }
    }
}
