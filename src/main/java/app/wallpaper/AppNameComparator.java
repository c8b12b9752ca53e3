package app.wallpaper;

import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.Comparator;

/**
 * Orders app entries by name, ignoring case (BluetoothBattery.sortedCopy).
 */
public final class AppNameComparator implements Comparator<AppDetail> {
    @Override
    public final int compare(AppDetail first, AppDetail second) {
        return first.appName.compareToIgnoreCase(second.appName);
    }
}
