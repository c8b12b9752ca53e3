/*
 * Builds the list of launchable apps from the package manager, marks those already saved, and
 * shows them in a RecyclerView whose adapter reads filteredApps and iconMap. onCreate fills apps
 * once, and filteredApps starts as a full copy of it. loadSaved and bindControls are the two hooks
 * a subclass overrides to use another stored set and other listeners while keeping the same list.
 */
package com.calvolor.dynamicisland.activites;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.SaveSelectionClickListener;
import app.listeners.SearchTextWatcher;
import app.model.SelectionState;
import app.ui.apps.AppListAdapter;
import app.wallpaper.BluetoothBattery;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import prefs.AppPrefs;

/**
 * Picks the apps whose notifications the island shows (SELECTED_PKG): every launchable app with its
 * icon, a search box, and save.
 */
public class ActivityAppList extends AppCompatActivity {
    public final ArrayList apps = new ArrayList();
    /**
     * The list the adapter shows; this same object is handed to AppListAdapter, so a change to it
     * appears only after the adapter is notified.
     */
    public final ArrayList filteredApps = new ArrayList();
    /** App icons by appName + className + packageName, the key of the "app-icon:" image requests. */
    public final HashMap iconMap = new HashMap();
    public AppListAdapter adapter;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the context so that views this activity inflates pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        // Saved package names go into a set so each launcher entry is checked in constant time;
        // matching is by package, so every launcher activity of a saved package is marked.
        HashSet<String> saved = new HashSet<>();
        for (AppDetail detail : loadSaved().apps) {
            saved.add(detail.packageName);
        }
        PackageManager packageManager = getPackageManager();
        // An ACTION_MAIN intent in the LAUNCHER category matches the entries a home screen shows,
        // so apps without a launcher icon are left out.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            AppDetail detail = new AppDetail();
            detail.appName = resolveInfo.loadLabel(packageManager).toString();
            detail.packageName = resolveInfo.activityInfo.packageName;
            detail.className = resolveInfo.activityInfo.name;
            detail.hidden = saved.contains(detail.packageName);
            iconMap.put(detail.appName + detail.className + detail.packageName, resolveInfo.loadIcon(packageManager));
            apps.add(detail);
        }
        apps.addAll(BluetoothBattery.sortedCopy(apps));
        filteredApps.addAll(apps);
        adapter = new AppListAdapter(this, filteredApps, iconMap);
        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        bindControls(findViewById(R.id.tv_title), findViewById(R.id.et_search));
    }

    /**
     * The stored set onCreate reads before building the list; ActivityAppsShowCheckList returns
     * the filter set instead.
     */
    public SelectionState loadSaved() {
        return AppPrefs.loadSelected(this);
    }

    /**
     * Kind 0 goes on the save button and kind 1 on the back button; the subclass binds its filter
     * listeners with the same kinds.
     */
    public void bindControls(TextView title, EditText search) {
        title.setText(R.string.home_apps_list);
        search.addTextChangedListener(new SearchTextWatcher(this, 0));
        findViewById(R.id.btn_save).setOnClickListener(new SaveSelectionClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new SaveSelectionClickListener(this, 1));
    }
}
