/*
 * Shows one switch per permission, each wired to a PermissionToggleListener whose kind picks the
 * permission: 1 accessibility, 0 Bluetooth, 2 notification access. onCreate loads the Facebook
 * interstitial and, through InterstitialManager, the AdMob and Unity ads; onResume brings the
 * switches back in line with the system each time the screen returns. Back, from the button or the
 * system key, goes through showAdThenContinue, which either shows one ad or finishes, and
 * continueAfterAd is the common end.
 */
package com.calvolor.dynamicisland.activites;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.calvolor.dynamicisland.R;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.RandomPromoView;
import app.download.DownloadHelper;
import app.listeners.InterstitialAdCallbacks;
import app.listeners.PermissionToggleListener;
import app.listeners.PermissionsAdShowListener;
import app.wallpaper.AppConfig;
import databinding.ActivityPermissionsBinding;
import holder.ActivityHolder;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The permission switches: the island's accessibility service, notification access and, from
 * Android 12 on, Bluetooth. Leaving the screen goes through the interstitial gate.
 */
public class ActivityPermissions extends AppCompatActivity {
    public ActivityPermissionsBinding binding;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;
    /**
     * Kept in fields so onResume can detach and reattach the same listener around setChecked.
     */
    public PermissionToggleListener accessibilityListener;
    public PermissionToggleListener bluetoothListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        interstitialAd = new InterstitialAd(this, AppConfig.nativeAdPlacementId3);
        adListener = new InterstitialAdCallbacks(this, 0);
        // A failed load is only logged; the Facebook ad then stays unloaded and the gate falls
        // through to the other networks.
        try {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fills InterstitialManager's static ad and loaded flag, which the gate reads later.
        new InterstitialManager(getApplicationContext()).loadAd();

        accessibilityListener = new PermissionToggleListener(this, 1);
        bluetoothListener = new PermissionToggleListener(this, 0);
        // Set before the listener is attached, so the initial state starts no dialog or settings
        // page.
        binding.notificationSwitch.setChecked(isNotificationAccessGranted(this));
        binding.notificationSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this, 2));
        // The Bluetooth row shows only from Android 12 (API 31), where BLUETOOTH_CONNECT is a
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.bluetoothRow.setVisibility(View.VISIBLE);
        }
        binding.backButton.setOnClickListener(view -> showAdThenContinue());
    }

    /**
     * The switches follow the system settings, which the user may have changed while away. The
     * accessibility and Bluetooth switches are set with their listeners off, so no dialog or
     * request starts; a notification switch left on without access is turned off through its
     * listener, which clears the stored flag too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean accessibility = AppConfig.isAccessibilityServiceEnabled(this);
        binding.firstSwitch.setOnCheckedChangeListener(null);
        binding.firstSwitch.setChecked(accessibility);
        binding.firstSwitch.setOnCheckedChangeListener(accessibilityListener);
        binding.accessibilityStatusView.setVisibility(accessibility ? View.VISIBLE : View.GONE);
        // Only the off direction is applied here; access granted in settings does not turn the
        // switch on during resume.
        if (!isNotificationAccessGranted(this)) {
            binding.notificationSwitch.setChecked(false);
        }
        binding.bluetoothSwitch.setOnCheckedChangeListener(null);
        binding.bluetoothSwitch.setChecked(ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED);
        binding.bluetoothSwitch.setOnCheckedChangeListener(bluetoothListener);
    }

    public boolean isNotificationAccessGranted(Context context) {
        // Access counts as granted when this app's package is among the enabled notification
        // listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onBackPressed() {
        showAdThenContinue();
    }

    /**
     * Every clickCount-th exit tries the Facebook interstitial, then AdMob, then Unity, then a house
     * promo; each of them continues when it closes. Otherwise the screen closes at once.
     */
    public void showAdThenContinue() {
        // The counter is static and shared with ActivityPlay. With clickCount 2, presses 1 and 2
        // make it 1 and 2 and finish at once, and press 3 makes it 3 and tries the ads. It resets
        // only when something shows, so while no ad is ready every later press tries again.
        if (++AppConfig.sessionCount > AppConfig.clickCount) {
            if (interstitialAd.isAdLoaded()) {
                AppConfig.sessionCount = 0;
                interstitialAd.show();
                return;
            } else if (InterstitialManager.interstitialAd != null) {
                AppConfig.sessionCount = 0;
                InterstitialManager.interstitialAd.show(this);
                // The callback is attached right after show, with FullScreenAdCallback type 1 for
                // this screen.
                InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(new ActivityHolder(this, 0), 1));
                return;
            } else if (InterstitialManager.loaded) {
                AppConfig.sessionCount = 0;
                UnityAds.show(this, "Interstitial_Android", new PermissionsAdShowListener(new ActivityHolder(this, 0)));
                return;
            } else if (new RandomPromoView(this, findViewById(R.id.Interstitial_Custom), new DownloadHelper(new ActivityHolder(this, 0), 24)).showRandomPromo()) {
                AppConfig.sessionCount = 0;
                return;
            }
        }
        continueAfterAd();
    }

    public void continueAfterAd() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to EasyPermissions with this activity as the receiver of the result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
