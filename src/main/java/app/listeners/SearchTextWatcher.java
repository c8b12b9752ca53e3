/*
 * Filters an app list as the user types in a search box, for one of two screens chosen by mode.
 * Mode 0 casts the activity to ActivityAppList, and any other mode casts it to
 * ActivityAppsShowCheckList. Only afterTextChanged does work; the other two callbacks are empty.
 * Non-empty text rebuilds filteredApps from the matching entries of apps, passed through
 * BluetoothBattery.sortedCopy, while empty text refills filteredApps from apps. Both paths end by
 * notifying the screen's adapter so the list redraws, and a mode that does not match the
 * activity's class fails with ClassCastException.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.calvolor.dynamicisland.activites.ActivityAppList;
import com.calvolor.dynamicisland.activites.ActivityAppsShowCheckList;
import com.calvolor.dynamicisland.entity.AppDetail;

import app.wallpaper.BluetoothBattery;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final AppCompatActivity activity;

    public SearchTextWatcher(AppCompatActivity activitys, int modes) {
        this.mode = modes;
        this.activity = activitys;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editableObj) {
        // i serves as the loop index for whichever branch runs. Only one branch runs per call, so
        // it starts at 0.
        int i = 0;
        int currentMode = this.mode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (currentMode) {
            case 0:
                if (!editableObj.toString().equals("")) {
                    ActivityAppList activityAppList = (ActivityAppList) appCompatActivity;
                    // Uppercasing both the query and the names makes the match case-insensitive,
                    // so typing "cam" finds both "Camera" and "WebCam".
                    String upperCase = editableObj.toString().toUpperCase();
                    activityAppList.getClass();
                    ArrayList arrayList = new ArrayList();
                    while (i < activityAppList.apps.size()) {
                        // Null entries and entries without a name are skipped rather than matched.
                        if (activityAppList.apps.get(i) != null && ((AppDetail) activityAppList.apps.get(i)).appName != null && (((AppDetail) activityAppList.apps.get(i)).appName.toUpperCase().startsWith(upperCase) || ((AppDetail) activityAppList.apps.get(i)).appName.toUpperCase().contains(upperCase))) {
                            arrayList.add(activityAppList.apps.get(i));
                        }
                        i++;
                    }
                    ArrayList sortAndDrain = BluetoothBattery.sortedCopy(arrayList);
                    // filteredApps is cleared and refilled in place, so the same list object is
                    // kept.
                    activityAppList.filteredApps.clear();
                    activityAppList.filteredApps.addAll(sortAndDrain);
                    activityAppList.adapter.notifyDataSetChanged();
                    return;
                }
                // An empty box shows every app again, because filteredApps ends up holding all of
                // apps.
                ActivityAppList activityAppList2 = (ActivityAppList) appCompatActivity;
                activityAppList2.apps.addAll(BluetoothBattery.sortedCopy(activityAppList2.apps));
                activityAppList2.filteredApps.clear();
                activityAppList2.filteredApps.addAll(activityAppList2.apps);
                activityAppList2.adapter.notifyDataSetChanged();
                return;

            default:
                // Same filtering as mode 0, applied to the checklist screen's lists.
                if (!editableObj.toString().equals("")) {
                    ActivityAppsShowCheckList activityAppsShowCheckList = (ActivityAppsShowCheckList) appCompatActivity;
                    String upperCase2 = editableObj.toString().toUpperCase();
                    activityAppsShowCheckList.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    while (i < activityAppsShowCheckList.apps.size()) {
                        if (activityAppsShowCheckList.apps.get(i) != null && ((AppDetail) activityAppsShowCheckList.apps.get(i)).appName != null && (((AppDetail) activityAppsShowCheckList.apps.get(i)).appName.toUpperCase().startsWith(upperCase2) || ((AppDetail) activityAppsShowCheckList.apps.get(i)).appName.toUpperCase().contains(upperCase2))) {
                            arrayList2.add(activityAppsShowCheckList.apps.get(i));
                        }
                        i++;
                    }
                    ArrayList sortAndDrain2 = BluetoothBattery.sortedCopy(arrayList2);
                    activityAppsShowCheckList.filteredApps.clear();
                    activityAppsShowCheckList.filteredApps.addAll(sortAndDrain2);
                    activityAppsShowCheckList.adapter.notifyDataSetChanged();
                    return;
                }
                // Clearing the box restores the checklist to all of its apps.
                ActivityAppsShowCheckList activityAppsShowCheckList2 = (ActivityAppsShowCheckList) appCompatActivity;
                activityAppsShowCheckList2.apps.addAll(BluetoothBattery.sortedCopy(activityAppsShowCheckList2.apps));
                activityAppsShowCheckList2.filteredApps.clear();
                activityAppsShowCheckList2.filteredApps.addAll(activityAppsShowCheckList2.apps);
                activityAppsShowCheckList2.adapter.notifyDataSetChanged();
        }
    }
}
