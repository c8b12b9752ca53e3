package h3;

import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.Comparator;

/**
 * Comparator used by BluetoothBattery.sortedCopy. Mode 1 orders app entries by name, ignoring case.
 */
public final class h_2 implements Comparator {
    public final int mode;

    public h_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((AppDetail) first).appName.compareToIgnoreCase(((AppDetail) second).appName);
    }
}
