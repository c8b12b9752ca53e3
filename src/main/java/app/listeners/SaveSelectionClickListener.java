/*
 * Closes the app list screen, and in mode 0 first persists the selection. Apps whose hidden flag
 * is set are copied into a SelectionState, turned into JSON by Gson and saved under SELECTED_PKG
 * in default shared preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.calvolor.dynamicisland.activites.ActivityAppList;
import com.calvolor.dynamicisland.entity.AppDetail;

import app.model.SelectionState;

import java.util.ArrayList;

public final class SaveSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityAppList activity;

    public SaveSelectionClickListener(ActivityAppList activityAppListObj, int modes) {
        this.mode = modes;
        this.activity = activityAppListObj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                SelectionState selectionState = new SelectionState();
                selectionState.apps = new ArrayList<>();
                // The list is walked in order, so saved apps keep their order from apps. For
                // example, hidden flags on entries 1 and 4 give a two-item list.
                for (int i = 0; i < this.activity.apps.size(); i++) {
                    if (((AppDetail) this.activity.apps.get(i)).hidden) {
                        selectionState.apps.add((AppDetail) this.activity.apps.get(i));
                    }
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext().getApplicationContext()).edit();
                edit.putString("SELECTED_PKG", new Gson().toJson(selectionState));
                // apply() queues the write and returns at once, so finish() runs without waiting
                // for storage.
                edit.apply();
                this.activity.finish();
                return;

            // Any other mode discards the choices and just finishes.
            default:
                this.activity.finish();
        }
    }
}
