/*
 * Runs one of two jobs on a home activity, chosen by mode. Mode 0 dismisses the activity's dialog.
 * Any other mode scans launcher apps and saves the camera and phone package names to default
 * shared preferences. Both jobs print and swallow exceptions, so a failure ends the job early
 * without reaching the caller.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import com.calvolor.dynamicisland.activites.ActivityHome;

import app.wallpaper.AppConfig;

import java.util.Iterator;

public final class DetectPackagesTask implements Runnable {
    public final int mode;
    public final ActivityHome home;

    public DetectPackagesTask(ActivityHome activityHome, int i) {
        this.mode = i;
        this.home = activityHome;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityHome activityHome = this.home;
                activityHome.getClass();
                try {
                    // With no dialog, or an activity already finishing, nothing is dismissed.
                    if (activityHome.dialog != null && !activityHome.isFinishing()) {
                        activityHome.dialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            default:
                try {
                    PackageManager packageManager = this.home.getPackageManager();
                    // MAIN plus LAUNCHER matches the entry activities shown in the app launcher.
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    Iterator it = packageManager.queryIntentActivities(intent, 0).iterator();
                    while (it.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo) it.next();
                        String charSequence = resolveInfo.loadLabel(packageManager).toString();
                        String packageName = resolveInfo.activityInfo.packageName;
                        // Only an exact label match counts after lowercasing: "Camera" matches,
                        // while "Camera Pro" does not.
                        if (charSequence.toLowerCase().equals("camera")) {
                            // Reads AppConfig's static keys, which initialises that class
                            String[] prefKeys = AppConfig.REQUIRED_PHONE_PERMISSIONS;
                            // Each match writes the key again, so when several apps match, the
                            // last one returned by the query wins.
                            PreferenceManager.getDefaultSharedPreferences(this.home).edit().putString("CAMERA_PKG", resolveInfo.activityInfo.packageName).apply();
                        }
                        // The phone check also accepts an activity whose whole name lowercases to
                        // dialler, whatever its label.
                        if (resolveInfo.loadLabel(packageManager).toString().toLowerCase().equals("phone") || resolveInfo.activityInfo.name.toLowerCase().equals("dialler")) {
                            String[] prefKeys = AppConfig.REQUIRED_PHONE_PERMISSIONS;
                            PreferenceManager.getDefaultSharedPreferences(this.home).edit().putString("PHONE_PKG", resolveInfo.activityInfo.packageName).apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
