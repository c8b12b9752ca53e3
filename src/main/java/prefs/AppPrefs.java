package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.model.SelectionState;

import java.util.ArrayList;

/**
 * The island's settings, kept in the default SharedPreferences so that one listener sees every key.
 */
public class AppPrefs {
    public final SharedPreferences preferences;

    public AppPrefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The island's height in scaled pixels; the Home screen keeps it between 24 and 40. */
    public int getIslandHeight() {
        return preferences.getInt("Y_HEIGHT", 30);
    }

    public void setCameraCount(int count) {
        preferences.edit().putInt("CAM_COUNT", count).apply();
    }

    /** 1 left, 2 centre, 3 right. */
    public void setCameraPosition(int position) {
        preferences.edit().putInt("CAM_POS", position).apply();
    }

    /** The apps saved on the "Apps list" screen. */
    public static SelectionState loadSelected(Context context) {
        return load(context, "SELECTED_PKG");
    }

    /** The apps whose notifications never expand the island. */
    public static SelectionState loadFilter(Context context) {
        return load(context, "FILTER_PKG");
    }

    private static SelectionState load(Context context, String key) {
        SelectionState state = null;
        try {
            state = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(key, null), SelectionState.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (state == null) {
            state = new SelectionState();
        }
        if (state.apps == null) {
            state.apps = new ArrayList<>();
        }
        return state;
    }
}
