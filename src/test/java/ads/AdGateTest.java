/*
 * Robolectric tests checking that every tap gated on an interstitial still completes when no ad
 * fills, either after a house promo or straight away. Ad and promo state lives in static fields of
 * AppConfig and InterstitialManager, so reset clears it around every test. The grid tests start
 * TestServer and wait for their list to fill before tapping a row. tapPromo then checks the
 * promo's click order: the link opens first and the gated action follows. The last test supplies
 * an interstitial whose show fails later and checks that the screens still move on.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaperserver.TestServer.layOut;
import static wallpaperserver.TestServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.model.AppidModel;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;
import com.calvolor.dynamicisland.wallpaper.Activity_Player_wallpaper;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.AppConfig;
import app.wallpaper.WallpaperDbHelper;
import wallpaperserver.TestServer;

/** The interstitial gate of the gated taps, with the ad stand-ins answering no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private static final String LINK = "https://example.com/promoted";

    @Before
    @After
    public void reset() {
        AppConfig.sessionCount = 0;
        AppConfig.wallpaperItems.clear();
        InterstitialManager.interstitialAd = null;
        InterstitialManager.loaded = false;
    }

    private static void addPromo() {
        // ItemsCustom is an inner class, so creating it needs an enclosing AppidModel instance.
        // url is the link the promo must open, and qureka is set to the text "false".
        AppidModel.ItemsCustom item = new AppidModel().new ItemsCustom();
        item.url = LINK;
        item.qureka = "false";
        item.iconbig = "";
        AppConfig.wallpaperItems.add(item);
    }

    /** Taps the promo in slot: it hides, its link opens, and the gated action has run; gives that action's start. */
    private static Intent tapPromo(Activity activity, View slot) {
        // These preconditions are checked first: nothing started yet, the slot visible and the
        // session count still 0. That way, what follows the click can be credited to the promo.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(0, AppConfig.sessionCount);
        slot.findViewById(R.id.click_area).performClick();
        assertEquals(View.GONE, slot.getVisibility());
        // Started activities are read in order. The first is the promo link; the second is
        // whatever the gated action started, or null when that action starts nothing.
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Layout creates the view holders first. Without it, findViewHolderForAdapterPosition
        // returns null and the click throws.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void categoryTapShowsThePromoWhichThenOpensTheCategory() throws Exception {
        TestServer.start();
        addPromo();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        WallpaperFragment fragment = (WallpaperFragment) home.getSupportFragmentManager().findFragmentById(R.id.wallpaper_frame);
        waitFor(() -> !fragment.items.isEmpty());
        tapRow(fragment.binding.recyclerView, 1);
        Intent category = tapPromo(home, home.findViewById(R.id.Interstitial_Custom));
        assertEquals(Activity_Wallpaper.class.getName(), category.getComponent().getClassName());
        // Row 1 must be the category that TestServer serves as "Ocean".
        assertEquals("Ocean", category.getStringExtra("cat_name"));
    }

    @Test
    public void wallpaperTapShowsThePromoWhichThenOpensTheViewer() throws Exception {
        TestServer.start();
        addPromo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Wallpaper.class).putExtra("cat_name", "Nature");
        Activity_Wallpaper grid = Robolectric.buildActivity(Activity_Wallpaper.class, intent).setup().get();
        waitFor(() -> !grid.wallpaperList.isEmpty());
        tapRow(grid.binding.recyclerView, 3);
        Intent viewer = tapPromo(grid, grid.binding.promoContainer);
        assertEquals(Activity_Player_wallpaper.class.getName(), viewer.getComponent().getClassName());
        // The viewer's position extra must equal the tapped adapter position.
        assertEquals(3, viewer.getIntExtra("position", -1));
    }

    @Test
    public void favouriteTapShowsThePromoWhichThenOpensTheViewer() {
        // One stored favourite gives a single row at position 0, so this test needs no server.
        new WallpaperDbHelper(RuntimeEnvironment.getApplication()).insertFavourite(
                new WallpaperModel.Item("7", "W7", "http://127.0.0.1/i7", "http://127.0.0.1/t7", "tag", "2400", "1080"));
        addPromo();
        Activity_FvrtWallpaper favourites = Robolectric.buildActivity(Activity_FvrtWallpaper.class).setup().get();
        tapRow(favourites.binding.recyclerView, 0);
        Intent viewer = tapPromo(favourites, favourites.findViewById(R.id.Interstitial_Custom));
        assertEquals(Activity_Player_wallpaper.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("position", -1));
    }

    @Test
    public void permissionsExitClosesOnNoFillOrAfterThePromo() {
        ActivityPermissions screen = Robolectric.buildActivity(ActivityPermissions.class).setup().get();
        // With no promo queued and no fill, the back button finishes the screen at once.
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
        // Nothing was shown, so the counter is not reset.
        assertEquals(1, AppConfig.sessionCount);

        AppConfig.sessionCount = 0;
        addPromo();
        screen = Robolectric.buildActivity(ActivityPermissions.class).setup().get();
        // This time a promo is queued, so back shows it and the screen stays open until the promo
        // is tapped. Finishing starts no activity, so tapPromo returns null.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertNull(tapPromo(screen, screen.findViewById(R.id.Interstitial_Custom)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeNativeSlotsStayHiddenOnNoFillAndTheTabStillWorks() throws Exception {
        HomeFragment home = Robolectric.buildActivity(ActivityHome.class).setup().get().homeFragment;
        waitFor(() -> true);
        // Both native slots must stay hidden when no ad fills.
        assertEquals(View.GONE, home.binding.nativeAds.getVisibility());
        assertEquals(View.GONE, home.binding.nativeAds1.getVisibility());
        // The three-camera tab must still work and store CAM_COUNT 3.
        home.binding.threeCamera.performClick();
        assertEquals(3, android.preference.PreferenceManager.getDefaultSharedPreferences(home.getContext()).getInt("CAM_COUNT", 0));
    }

    /** An AdMob interstitial that fails to show, as an expired one does; the failure comes after show. */
    private static final class ExpiredInterstitial extends com.google.android.gms.ads.interstitial.InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The failure is posted, so it reaches the callback only when the main looper is
            // idled, after show has returned.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(3, "expired")));
        }
    }

    @Test
    public void anInterstitialThatFailsToShowStillLetsTheScreenGoOn() {
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // A held ad whose show fails must still let the start button reach ActivityHome, and the
        // manager must have dropped that ad afterwards.
        InterstitialManager.interstitialAd = new ExpiredInterstitial();
        play.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityHome.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertNull(InterstitialManager.interstitialAd);

        // The Unity stand-in fails every show.
        play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // The tap is repeated with only the loaded flag set, and it must still reach ActivityHome.
        InterstitialManager.loaded = true;
        play.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityHome.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        ActivityPermissions screen = Robolectric.buildActivity(ActivityPermissions.class).setup().get();
        // The permissions back button goes through the same loaded-flag path and must still finish
        // the screen.
        InterstitialManager.loaded = true;
        screen.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
