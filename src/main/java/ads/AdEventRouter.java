package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the AdMob native fallback that NativeAdLoadListener starts; type 0 owns a
 * FacebookAdHolder, 1 a GoogleNativeHolder. When the fallback gets no ad either, the slot is hidden.
 */
public final class AdEventRouter extends AdListener {
    public final Object holder;
    public final int type;

    public AdEventRouter(Object holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (type == 0) {
            ((FacebookAdHolder) holder).container.setVisibility(View.GONE);
        } else {
            ((GoogleNativeHolder) holder).container.setVisibility(View.GONE);
        }
    }
}
