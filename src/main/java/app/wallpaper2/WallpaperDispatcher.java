/*
 * Routes many callbacks through one object. The runtime type of target picks the behaviour, and in
 * apply, dispatch and onAdLoaded kind picks it as well. As an RxJava Function, Consumer and
 * Predicate it calls a combiner or BiFunction, runs an Action, or compares with target. It also
 * picks an ad to show on wallpaper taps, stores loaded ads, forwards rewards, opens a FileChannel
 * from a ParcelFileDescriptor and, as kind 13, wraps a ConnectionPool.
 */
package app.wallpaper2;

import android.os.ParcelFileDescriptor;
import android.view.View;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.RandomPromoView;

import adload.AdLoadedListener;
import adload.LoadedAdHolder;

import app.wallpaper.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;
import com.unity3d.ads.UnityAds;

import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

import operators.CombineOperator;

import okhttp3.ConnectionPool;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class WallpaperDispatcher implements listeners.OnWallpaperTapListener, AdLoadedListener, OnUserEarnedRewardListener, io.reactivex.functions.Function, io.reactivex.functions.Consumer, Predicate, org.chromium.net.FileChannelProvider {
    /**
     * The other callbacks cast target without checking kind, so a target of the wrong type throws
     * ClassCastException.
     */
    public int kind;
    public final Object target;

    public WallpaperDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Checks the argument count and forwards the arguments to the wrapped function.
     * @param args the arguments passed to {@link #apply(Object)}
     * @return the result of the wrapped function
     */
    public final Object dispatch(Object[] args) throws Exception {
        // Kind 6 needs exactly two elements and passes them to target as a BiFunction; a
        // three-element array throws IllegalArgumentException before target is used.
        if (kind == 6) {
            if (args.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
            }
            return ((io.reactivex.functions.BiFunction)target).apply(args[0], args[1]);
        } else
            if (kind == 7) {
                if (args.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + args.length);
                }
                // Fails for this arity
                Objects.requireNonNull(target);
                // If it returns, throw null raises NullPointerException, so this arity never
                // produces a value.
                throw null;
            }
        else if (kind == 8) {
            if (args.length != 6) {
                throw new IllegalArgumentException("Array of size 6 expected but got " + args.length);
            }
            // Fails for this arity
            Objects.requireNonNull(target);
            throw null;
        }
        // Any other kind, which apply only sends here as 9, needs eight elements and then ends
        // like kinds 7 and 8.
        if (args.length != 8) {
            throw new IllegalArgumentException("Array of size 8 expected but got " + args.length);
        }
        // Fails for this arity
        Objects.requireNonNull(target);
        throw null;
    }

    /**
     * Ignores the received item and runs target as an Action; anything run throws propagates to
     * the caller.
     */
    @Override
    public final void accept(Object t) throws Exception {
        ((io.reactivex.functions.Action) target).run();
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // Kinds 6 to 9 expect t to already be an Object array; any other kind wraps t, so t = 5
        // reaches the combiner as {5}.
        if (kind < 6 || kind > 9)
            return ((CombineOperator) target).combiner.apply(new Object[]{t});
        else return dispatch((Object[]) t);
    }
    @Override
    public final boolean test(Object t) {
        // ObjectHelper.equals counts two nulls as equal and otherwise calls equals on the item, so
        // a null item matches only a null target.
        return ObjectHelper.equals(t, target);
    }


    @Override
    public final void onWallpaperTapped(View view, int position) {
        Activity_Wallpaper wallpaper = (Activity_Wallpaper) target;
        wallpaper.selectedPosition = position;
        // sessionCount is a static counter shared by every instance; this method raises it on each
        // tap and resets it only when an ad or promo is shown.
        AppConfig.sessionCount++;

        // Show an ad once the tap count passes the threshold
        if (AppConfig.sessionCount > AppConfig.clickCount) {
            // Ad sources are tried in a fixed order: the activity's own interstitial, then the
            // shared InterstitialManager ad, then the UnityAds placement, then a random promo.
            if (wallpaper.interstitialAd.isAdLoaded()) {
                AppConfig.sessionCount = 0;
                wallpaper.interstitialAd.show();
            } else if (InterstitialManager.interstitialAd != null) {
                AppConfig.sessionCount = 0;
                InterstitialManager.interstitialAd.show(wallpaper);
                InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 6));
            } else if (InterstitialManager.loaded) {
                AppConfig.sessionCount = 0;
                UnityAds.show(wallpaper, "Interstitial_Android", new WallpaperAdShowListener(this));
            } else {
                try {
                    RandomPromoView promo = new RandomPromoView((Activity_Wallpaper) target, ((Activity_Wallpaper) target).binding.promoContainer, new WallpaperPromoCallback(this));
                    // If no promo is shown, the tap continues without an ad and the count stays
                    // above the threshold, so the next tap tries every source again.
                    if (promo.showRandomPromo()) {
                        AppConfig.sessionCount = 0;
                    } else {
                        try {
                            wallpaper.continueAfterAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Below the threshold the tap goes straight on: counting from 0 with clickCount 3,
            // taps one to three continue, and the fourth tap tries an ad.
            try {
                wallpaper.continueAfterAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final FileChannel getChannel() throws IOException {
        // A size of -1 means the descriptor does not point at a regular file.
        if (((ParcelFileDescriptor) target).getStatSize() == -1) {
            ((ParcelFileDescriptor) target).close();
            throw new IllegalArgumentException("Not a file: " + target);
        }
        // On the non-file path target is closed before the throw; otherwise it goes to an
        // AutoCloseInputStream, which closes the descriptor when that stream closes.
        return new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) target).getChannel();
    }
    @Override
    public final void onAdLoaded() {
        // kind only picks the class that holder.ad is cast to before it is stored under
        // holder.metadata.id; kinds other than 1 to 3 use the lite type.
        switch (kind) {
            case 1: {
                LoadedAdHolder holder = (LoadedAdHolder) target;
                holder.adapter.loadedAds.put(holder.metadata.id, (adkit.KitAd) holder.ad);
                break;
            }

            case 2: {
                LoadedAdHolder holder = (LoadedAdHolder) target;
                holder.adapter.loadedAds.put(holder.metadata.id, (adcore.CoreAd) holder.ad);
                break;
            }

            case 3: {
                LoadedAdHolder holder = (LoadedAdHolder) target;
                holder.adapter.loadedAds.put(holder.metadata.id, (rewardkit.RewardAd) holder.ad);
                break;
            }

            default: {
                LoadedAdHolder holder = (LoadedAdHolder) target;
                holder.adapter.loadedAds.put(holder.metadata.id, (adlite.LiteAd) holder.ad);
                break;
            }
        }
    }
    @Override
    public final void onUserEarnedReward(RewardItem item) {
        // Only the fact of a reward is forwarded; the RewardItem itself is not passed on.
        rewardkit.RewardListener listener = (rewardkit.RewardListener) target;
        listener.rewardCallback.onUserEarnedReward();
    }

    public WallpaperDispatcher(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // Kind 13 marks a holder of a ConnectionPool. No method shown here checks for it.
        kind = 13;
        // The ConnectionPool keeps up to 5 idle connections alive for 5 units of timeUnit, so the
        // no-argument constructor gives 5 minutes.
        this.target = new ConnectionPool(5, 5, timeUnit);
    }

    public WallpaperDispatcher(ConnectionPool target) {
        kind = 13;
        this.target = target;
    }

    public WallpaperDispatcher() {
        this(TimeUnit.MINUTES);
    }
}
