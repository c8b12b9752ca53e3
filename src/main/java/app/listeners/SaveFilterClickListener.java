/*
 * Finishes the app checklist screen, saving first when mode is 0. In that case every app flagged
 * hidden is gathered into a SelectionState, serialised to JSON with Gson and stored under
 * FILTER_PKG.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.calvolor.dynamicisland.activites.ActivityAppsShowCheckList;
import com.calvolor.dynamicisland.entity.AppDetail;

import app.model.SelectionState;

import java.util.ArrayList;

public final class SaveFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityAppsShowCheckList activity;

    public SaveFilterClickListener(ActivityAppsShowCheckList activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            // A fresh state is built each time, so the saved JSON replaces any earlier filter.
            // With no hidden apps, an empty list is stored.
            SelectionState selectionState = new SelectionState();
            selectionState.apps = new ArrayList<>();
            for (int i = 0; i < this.activity.apps.size(); i++) {
                if (((AppDetail) this.activity.apps.get(i)).hidden) {
                    selectionState.apps.add((AppDetail) this.activity.apps.get(i));
                }
            }
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext().getApplicationContext()).edit();
            edit.putString("FILTER_PKG", new Gson().toJson(selectionState));
            // apply() writes asynchronously, so finishing right after does not wait for the disk.
            edit.apply();
            this.activity.finish();
            return;   
            // Other modes close the screen without touching preferences.
            default:
            this.activity.finish(); 
        }
    }
}
