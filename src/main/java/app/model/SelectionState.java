package app.model;

import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.ArrayList;

/**
 * The apps picked on one of the two app-list screens, stored as Gson JSON under SELECTED_PKG or
 * FILTER_PKG.
 */
public class SelectionState {
    public ArrayList<AppDetail> apps;
}
