package com.calvolor.dynamicisland.activites;

import android.widget.EditText;
import android.widget.TextView;

import com.calvolor.dynamicisland.R;

import app.listeners.SaveFilterClickListener;
import app.listeners.SearchTextWatcher;
import app.model.SelectionState;
import prefs.AppPrefs;

/**
 * Picks the apps whose notifications the island leaves out (FILTER_PKG); the same list, search and
 * save as ActivityAppList.
 */
public class ActivityAppsShowCheckList extends ActivityAppList {

    @Override
    public SelectionState loadSaved() {
        return AppPrefs.loadFilter(this);
    }

    @Override
    public void bindControls(TextView title, EditText search) {
        title.setText(R.string.home_filter_list);
        search.addTextChangedListener(new SearchTextWatcher(this, 1));
        findViewById(R.id.btn_save).setOnClickListener(new SaveFilterClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new SaveFilterClickListener(this, 1));
    }
}
