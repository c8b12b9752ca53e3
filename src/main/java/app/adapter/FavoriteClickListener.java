/*
 * Handles taps on a favourites row built by LikeHolder: action 0 for the row itself, and every
 * other value for its like icon. Both paths cast the listener to FvrtAdCallback and work on its
 * wallpaper activity's shared state: selectedPosition, the interstitial, dbHelper, wallpaperList,
 * adapter and the empty view. A row tap bumps the global AppConfig.sessionCount and, once past the
 * click limit, tries ad sources in a fixed order before falling back to continueAfterAd. An icon
 * tap deletes the favourite's database row first, then its list entry.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.RandomPromoView;

import app.analytics.deferred.GenericDispatcher;

import app.wallpaper.AppConfig;

import app.wallpaper2.FvrtAdCallback;
import app.wallpaper2.FvrtAdShowListener;

import android.database.sqlite.SQLiteOpenHelper;

import listeners.ActionListener;

// Action 0: item click, showing an interstitial first when one is due.
// Action 1: removes the item from the favourites table.
public final class FavoriteClickListener implements View.OnClickListener {

    public final int action;
    public final LikeHolder holder;
    public final ActionListener listener;

    public FavoriteClickListener(LikeHolder holder, ActionListener listener, int i) {
        this.action = i;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ActionListener actionwallpaper = listener;
        RecyclerView.ViewHolder holder = this.holder;
        switch (action) {
            case 0:
                if (actionwallpaper != null) {
                    // The position is read at tap time, so it reflects any inserts or removals
                    // since the row was bound.
                    int position = holder.getAdapterPosition();
                    // Precondition: the listener must be an FvrtAdCallback, because this cast sits
                    // outside any try.
                    Activity_FvrtWallpaper fvrtActivity = ((FvrtAdCallback) actionwallpaper).wallpaper;
                    // selectedPosition is stored before any ad decision, so every branch below
                    // leaves it set.
                    fvrtActivity.selectedPosition = position;int clickLimit = AppConfig.clickCount;
                    // Pre-increment example with clickCount 3: taps one to three raise
                    // sessionCount to 1, 2 and 3, and each goes straight to continueAfterAd. Tap
                    // four makes it 4, which is greater than 3, so the ad sources are tried.
                    if (++AppConfig.sessionCount > clickLimit) {
                        // Sources are tried in this order: the activity's interstitial,
                        // InterstitialManager's interstitial, Unity Ads when
                        // InterstitialManager.loaded is set, then a random promo. Each one that
                        // shows resets sessionCount to 0 and returns without calling
                        // continueAfterAd here.
                        if (fvrtActivity.interstitialAd.isAdLoaded()) {
                            AppConfig.sessionCount = 0;
                            fvrtActivity.interstitialAd.show();
                            return;
                        }
                        if (InterstitialManager.interstitialAd != null) {
                            AppConfig.sessionCount = 0;
                            InterstitialManager.interstitialAd.show(fvrtActivity);
                            // The full-screen callback is attached right after show(), built from
                            // the same FvrtAdCallback.
                            InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(((FvrtAdCallback) actionwallpaper), 5));
                            return;
                        }
                        if (InterstitialManager.loaded) {
                            AppConfig.sessionCount = 0;
                            UnityAds.show(fvrtActivity, "Interstitial_Android", new FvrtAdShowListener(((FvrtAdCallback) actionwallpaper)));
                            return;
                        } else {
                            try {
                                // If no promo is shown, the tap goes straight to continueAfterAd
                                // and sessionCount stays above the limit, so the next tap tries
                                // every ad source again.
                                if (new RandomPromoView(fvrtActivity, (RelativeLayout) fvrtActivity.findViewById(R.id.Interstitial_Custom), new GenericDispatcher(((FvrtAdCallback) actionwallpaper), 29)).showRandomPromo()) {
                                    AppConfig.sessionCount = 0;
                                    return;
                                }
                                fvrtActivity.continueAfterAd();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                    // Reached while sessionCount is still at or under clickCount.
                    try {
                        fvrtActivity.continueAfterAd();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;

            default:
                if (actionwallpaper != null) {
                    // The same tap-time position is used both to find the item's id and to remove
                    // it from the list.
                    int position2 = holder.getAdapterPosition();
                    Activity_FvrtWallpaper fvrtActivity2 = ((FvrtAdCallback) actionwallpaper).wallpaper;
                    try {
                        SQLiteOpenHelper dbHelper = fvrtActivity2.dbHelper;
                        ArrayList wallpapers = fvrtActivity2.wallpaperList;
                        Boolean notDeleted = Boolean.FALSE;
                        // delete returns the number of rows removed, so 0 (id not stored) leaves
                        // the list and the adapter untouched.
                        Boolean deleted = dbHelper.getWritableDatabase().delete("fvrtwallpapertable", "id=?", new String[]{((WallpaperModel.Item) wallpapers.get(position2)).id}) > 0 ? Boolean.TRUE : notDeleted;
                        if (deleted.booleanValue()) {
                            // Removing from the list and notifying the adapter both use the same
                            // position, and both happen only after a successful delete.
                            fvrtActivity2.wallpaperList.remove(position2);
                            fvrtActivity2.adapter.notifyItemRemoved(position2);
                        }
                        // Once the last favourite is gone, the empty view is shown. Nothing here
                        // hides it again.
                        if (fvrtActivity2.wallpaperList.isEmpty()) {
                            fvrtActivity2.binding.emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // Any failure, such as a position no longer in the list, is printed and
                        // the tap is ignored.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
