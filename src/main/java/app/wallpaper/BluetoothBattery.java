/*
 * Mixes a Bluetooth battery reader with static list helpers: one interleaves ad markers into
 * wallpaper items using AppConfig.adInterval, one sorts a copy and empties the source, one
 * converts dp to px. Only getBatteryLevel and the stored textColor use the instance's context.
 */
package app.wallpaper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.calvolor.dynamicisland.model.WallpaperModel;
import com.calvolor.dynamicisland.services.AccessibilityService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BluetoothBattery {
    public final Context context;
    public int textColor;

    public BluetoothBattery(Context context) {
        this.context = context;
        // Read once at construction; later changes to default_color are not picked up by this
        // instance.
        this.textColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("default_color", Color.parseColor("#ffffff"));
    }

    // Copies the items into target, adding an Item(1) entry before every adInterval-th item.
    public static void addItemsWithAds(List items, ArrayList target) {
        for (int i = 0; i < items.size(); i++) {
            // With adInterval 8 and 20 items, markers go before indices 8 and 16, giving 22
            // entries; i > 0 stops a marker ahead of the first item.
            if (i % AppConfig.adInterval == 0 && i > 0) {
                target.add(new WallpaperModel.Item(1));
            }
            target.add((WallpaperModel.Item) items.get(i));
        }
    }

    public static float dpToPx(AccessibilityService service, float dp) {
        return service.getResources().getDisplayMetrics().densityDpi / 160.0F * dp;
    }

    // Returns a sorted copy of the list and empties the original.
    public static ArrayList sortedCopy(ArrayList list) {
        // The copy must be taken before clear(), otherwise the sorted result would be empty.
        ArrayList sorted = new ArrayList<>(list);
        list.clear();
        sorted.sort(new AppNameComparator());
        return sorted;
    }

    /**
     * Calls the hidden getBatteryLevel method through reflection on each bonded device and keeps
     * the value from the last device whose call succeeded. Returns -1 with no adapter, no
     * BLUETOOTH_CONNECT grant, no bonded devices or any outer exception.
     */
    public final int getBatteryLevel() {
        try {
            if (BluetoothAdapter.getDefaultAdapter() != null && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                Set<BluetoothDevice> bluetoothDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                int batteryLevel = -1;
                for (BluetoothDevice device : bluetoothDevices) {
                    try {
                        BluetoothDevice bdDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
                        Method method = bdDevice.getClass().getMethod("getBatteryLevel");
                        batteryLevel = (int) method.invoke(bdDevice);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return batteryLevel;
            }
        } catch (Exception ignored) {
        }
        return -1;
    }
}
