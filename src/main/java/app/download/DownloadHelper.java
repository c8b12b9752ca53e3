/*
 * Serves many unrelated callbacks from one class: each instance holds a `kind` and a `payload` set
 * by a constructor, and each interface method casts `payload` to the type it needs.
 * Download-record methods use a `SQLiteDatabase` and its `prdownloader` table, the message getters
 * use a `Bundle`, and other methods use an `ArrayPool`, a Gson `Constructor` or `Type`, an
 * `EAN13Writer`, a `CrashReporter` or UI listeners. A caller must pair a constructor with the
 * methods that match its payload, because a mismatch fails at the cast with `ClassCastException`.
 * The `Bundle` getters all go through `getRawString`, which falls back from "gcm.n." keys to
 * "gcm.notification." keys. `getInteger`, `getJsonArray` and `getLocalizedString` layer parsing
 * and resource lookup on top of it.
 */
package app.download;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.onesignal.OSSharedPreferences;
import com.onesignal.OneSignalPrefs;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.services.AccessibilityService;
import com.unity3d.ads.UnityAds;

import app.analytics.deferred.GenericDispatcher;
import app.exec.AnalyticsHolder;
import app.exec.AnalyticsLogger;
import app.listeners.PermissionToggleListener;
import app.wallpaper.AppConfig;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.PromoCallback;
import ads.RandomPromoView;

import listeners.HomeSwitchListener;
import listeners.SettingsClickListener;
import listeners.WallpaperAdListener;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import holder.ActivityHolder;
import crash.CrashReporter;
import crashreport.CrashTask;
import crash.TaskAwaiter;
import dialog.PositiveButtonListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import crashdata.CrashData;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import downloadstore.DownloadDatabaseHelper;
import downloadstore.DownloadInfo;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Options;
import digest.DigestWrapper;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.bumptech.glide.load.model.ByteArrayLoader;
import listeners.OnWallpaperTapListener;
import progress.ProgressUpdater;
import downloadstore.DownloadStore;
import analytics.AnalyticsSink;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.gson.internal.ObjectConstructor;
import language.LanguageProvider;
import crash.CrashRecorder;
import javax.inject.Provider;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;

public final class DownloadHelper implements ByteArrayLoader.Converter, Encoder, com.google.android.datatransport.runtime.dagger.internal.Factory, OnWallpaperTapListener, FactoryPools.Factory, ProgressUpdater, DownloadStore, AnalyticsSink, ResourceTranscoder, PositiveButtonListener, com.google.zxing.Writer, ObjectConstructor, PromoCallback, LanguageProvider, CrashRecorder {
    public static volatile DownloadHelper instance;
    /**
     * Only `openAccessibilitySettings`, `onPromoClick` and `construct` branch on `kind`; every
     * other method ignores it.
     */
    public int kind;
    /**
     * Its runtime type is fixed by the constructor used, and each method casts it to the type that
     * method needs.
     */
    public Object payload;

    /**
     * Same effect as the (payload, kind) constructor; only the parameter order differs.
     */
    public DownloadHelper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Derives the user-facing key name; the result is not used.
    public static void stripGcmPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    /**
     * Returns true when either "gcm.n.e" or its "gcm.notification.e" form equals "1"; absent keys
     * give null and so false.
     */
    public static boolean isNotificationEvent(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void onWallpaperTapped(final View view, int position) {
        WallpaperFragment wallpaperFragment = (WallpaperFragment) this.payload;
        // Stored before any ad is shown, so code that runs after the ad can find which item was
        // tapped.
        wallpaperFragment.selectedIndex = position;
        AppConfig.sessionCount++;
        if (AppConfig.sessionCount > AppConfig.clickCount) {
            if (wallpaperFragment.interstitialAd.isAdLoaded()) {
                AppConfig.sessionCount = 0;
                wallpaperFragment.interstitialAd.show();
            } else if (InterstitialManager.interstitialAd != null) {
                AppConfig.sessionCount = 0;
                InterstitialManager.interstitialAd.show(wallpaperFragment.getActivity());
                // The full-screen callback is registered on the shared interstitial right after
                // `show`.
                InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
            } else if (InterstitialManager.loaded) {
                AppConfig.sessionCount = 0;
                WallpaperAdListener wallpaperAdListener = new WallpaperAdListener(this);
                UnityAds.show(wallpaperFragment.getActivity(), "Interstitial_Android", wallpaperAdListener);
            } else {
                try {
                    // If the promo cannot be shown, the wallpaper opens at once and the counter
                    // stays above the threshold, so the next tap tries the ads again.
                    if (new RandomPromoView(wallpaperFragment.getActivity(), (RelativeLayout) ((ActivityHome) view.getContext()).findViewById(R.id.Interstitial_Custom), new GenericDispatcher(this, 27)).showRandomPromo()) {
                        AppConfig.sessionCount = 0;
                    } else {
                        try {
                            WallpaperFragment.openWallpaper(wallpaperFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            // At or below the threshold no ad is tried and the wallpaper opens directly.
            try {
                WallpaperFragment.openWallpaper(wallpaperFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final Object create() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so the checked exception is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void updateDownloadProgress(int id, long downloadedBytes, long lastModifiedAt) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("downloaded_bytes", Long.valueOf(downloadedBytes));
            contentValues.put("last_modified_at", Long.valueOf(lastModifiedAt));
            ((SQLiteDatabase) this.payload).update("prdownloader", contentValues, "id = ? ", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Resource transcode(Resource resourceHandle, Options options) {
        Resources resources = (Resources) this.payload;
        if (resourceHandle == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resourceHandle);
    }

    @Override
    public final void openAccessibilitySettings(Dialog dialog) {
        dialog.dismiss();
        switch (this.kind) {
            case 25:
                Intent intent = new Intent("com.samsung.accessibility.installed_service");
                Context context = ((PermissionToggleListener) this.payload).permissions;
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                }
                Bundle bundle = new Bundle();
                // Builds "package/service class", for example "com.example/" followed by the
                // service's class name, and attaches it both as a direct extra and inside the
                // `show_fragment_args` bundle.
                String str = context.getPackageName() + "/" + AccessibilityService.class.getName();
                bundle.putString(":settings:fragment_args_key", str);
                intent.putExtra(":settings:fragment_args_key", str);
                intent.putExtra(":settings:show_fragment_args", bundle);
                context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out).toBundle());
                return;
            default:
                HomeFragment homeFragment = ((HomeSwitchListener) this.payload).fragment;
                Intent intent2 = new Intent("com.samsung.accessibility.installed_service");
                if (intent2.resolveActivity(homeFragment.binding.root.getContext().getPackageManager()) == null) {
                    intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                }
                Bundle bundle2 = new Bundle();
                String str2 = homeFragment.getActivity().getPackageName() + "/" + AccessibilityService.class.getName();
                bundle2.putString(":settings:fragment_args_key", str2);
                intent2.putExtra(":settings:fragment_args_key", str2);
                intent2.putExtra(":settings:show_fragment_args", bundle2);
                Context activity = homeFragment.getActivity();
                activity.startActivity(intent2, ActivityOptions.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out).toBundle());
                return;
        }
    }

    @Override
    public final List getDownloadsOlderThan(int days) {
        ArrayList arrayList = new ArrayList();
        long windowMillis = days * 24 * 60 * 60 * 1000l;

        Cursor query = null;
        try {
            try {
                long cutoff = System.currentTimeMillis() - windowMillis;
                query = ((SQLiteDatabase) this.payload).rawQuery("SELECT * FROM prdownloader WHERE last_modified_at <= " + cutoff, null);
                if (query != null && query.moveToFirst()) {
                    do {
                        DownloadInfo downloadInfo = new DownloadInfo();
                        downloadInfo.id = query.getInt(query.getColumnIndex("id"));
                        downloadInfo.url = query.getString(query.getColumnIndex("url"));
                        downloadInfo.etag = query.getString(query.getColumnIndex("etag"));
                        downloadInfo.dirPath = query.getString(query.getColumnIndex("dir_path"));
                        downloadInfo.fileName = query.getString(query.getColumnIndex("file_name"));
                        downloadInfo.totalBytes = query.getLong(query.getColumnIndex("total_bytes"));
                        downloadInfo.downloadedBytes = query.getLong(query.getColumnIndex("downloaded_bytes"));
                        downloadInfo.lastModifiedAt = query.getLong(query.getColumnIndex("last_modified_at"));
                        arrayList.add(downloadInfo);
                    } while (query.moveToNext());
                }
                if (query != null) {
                    query.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (query != null) {
                    query.close();
                }
            }
            return arrayList;
        } catch (Throwable throwable) {
            if (query != null) {
                query.close();
            }
            throw throwable;
        }
    }

    @Override
    public final Object get() {
        // Reads the package name from the provided `Context`, and a null name is reported as a
        // `NullPointerException` instead of being returned.
        String packageName = ((Context) ((Provider) this.payload).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final String getLanguage() {
        OSSharedPreferences prefs = (OSSharedPreferences) this.payload;
        prefs.getClass();
        String prefsName = OneSignalPrefs.PREFS_ONESIGNAL;
        prefs.getClass();
        return OneSignalPrefs.getString(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return encode(str, barcodeFormat, width, height, null);
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map map) throws WriterException {
        if (barcodeFormat != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
        }
        return ((EAN13Writer) this.payload).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, width, height, map);
    }

    @Override
    public final DownloadInfo getDownloadById(int id) {
        Cursor query = null;
        DownloadInfo downloadInfo = null;
        try {
            try {
                query = ((SQLiteDatabase) this.payload).rawQuery("SELECT * FROM prdownloader WHERE id = " + id, null);
                if (query != null && query.moveToFirst()) {
                    downloadInfo = new DownloadInfo();
                    downloadInfo.id = id;
                    downloadInfo.url = query.getString(query.getColumnIndex("url"));
                    downloadInfo.etag = query.getString(query.getColumnIndex("etag"));
                    downloadInfo.dirPath = query.getString(query.getColumnIndex("dir_path"));
                    downloadInfo.fileName = query.getString(query.getColumnIndex("file_name"));
                    downloadInfo.totalBytes = query.getLong(query.getColumnIndex("total_bytes"));
                    downloadInfo.downloadedBytes = query.getLong(query.getColumnIndex("downloaded_bytes"));
                    downloadInfo.lastModifiedAt = query.getLong(query.getColumnIndex("last_modified_at"));
                    // The cursor is closed before the early return because the code after the
                    // `try` is skipped on this path.
                    if (query != null) {
                        query.close();
                    }
                    return downloadInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (query != null) {
                query.close();
            }
            return downloadInfo;
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // The stream reads straight from the given array, so later changes to the array show
        // through.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsLogger) ((AnalyticsHolder) this.payload)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 18:
                Type type = (Type) this.payload;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) elementType);
            default:
                try {
                    return ((Constructor) this.payload).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.payload) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is passed on as the cause instead of the
                    // reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.payload) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = ((ArrayPool) this.payload).get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Only `read` bytes are written, so a short final chunk is not padded with
                    // stale buffer contents.
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                }
            } catch (IOException e) {
                Log.isLoggable("StreamEncoder", Log.DEBUG);
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeException) {
                    }
                }
                return false;
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                }
            }
            ((ArrayPool) this.payload).put(buffer);
        }
        return true;
    }

    @Override
    public final void insertDownload(DownloadInfo downloadInfo) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", Integer.valueOf(downloadInfo.id));
            contentValues.put("url", downloadInfo.url);
            contentValues.put("etag", downloadInfo.etag);
            contentValues.put("dir_path", downloadInfo.dirPath);
            contentValues.put("file_name", downloadInfo.fileName);
            contentValues.put("total_bytes", Long.valueOf(downloadInfo.totalBytes));
            contentValues.put("downloaded_bytes", Long.valueOf(downloadInfo.downloadedBytes));
            contentValues.put("last_modified_at", Long.valueOf(downloadInfo.lastModifiedAt));
            ((SQLiteDatabase) this.payload).insert("prdownloader", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPromoClick() {
        switch (this.kind) {
            case 24:
                try {
                    ActivityPermissions activityPermissions = (ActivityPermissions) ((ActivityHolder) this.payload).activity;
                    activityPermissions.continueAfterAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 26:
                try {
                    ActivityPlay activityPlay = (ActivityPlay) ((ActivityHolder) this.payload).activity;
                    activityPlay.continueAfterAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            default:
                try {
                    ((SettingsClickListener) this.payload).fragment.openHelp();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        JsonDataEncoderBuilder configHolder = (JsonDataEncoderBuilder) this.payload;
        // A new encoder is built from the builder on each call. The writer is flushed but not
        // closed, so the caller can keep writing to it.
        configHolder.build().encode(obj, writer);
        writer.flush();
    }

    public final boolean getBoolean(String str) {
        String string = getRawString(str);
        // Accepts "1" or any case of "true"; a missing key gives null, which
        // `Boolean.parseBoolean` treats as false.
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    @Override
    public final void remove(int id) {
        try {
            ((SQLiteDatabase) this.payload).execSQL("DELETE FROM prdownloader WHERE id = " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a missing, empty or non-numeric value, so "42" gives 42 and "4x" gives
     * null.
     */
    public final Integer getInteger(String str) {
        String string = getRawString(str);
        Integer num = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                num = Integer.parseInt(string);
            } catch (NumberFormatException e) {
                stripGcmPrefix(str);
            }
        }
        return num;
    }

    /**
     * Returns null when the value is missing, empty or not a valid JSON array.
     */
    public final JSONArray getJsonArray(String str) {
        String string = getRawString(str);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new JSONArray(string);
            } catch (JSONException e) {
                stripGcmPrefix(str);
            }
        }
        return null;
    }

    /**
     * `str` is the package searched for the string resource, and `str2` is the message key. A
     * literal value under the key wins. Otherwise the resource named by key + "_loc_key" is
     * formatted with the arguments in key + "_loc_args". For example, "title_loc_key" = "greeting"
     * with "title_loc_args" = ["5"] returns the `greeting` string formatted with "5".
     */
    public final String getLocalizedString(String str, Resources resources, String str2) {
        String string = getRawString(str2);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String string2 = getRawString(str2.concat("_loc_key"));
        String str3 = null;
        if (TextUtils.isEmpty(string2)) {
            return null;
        }
        int identifier = resources.getIdentifier(string2, "string", str);
        // `getIdentifier` returns 0 when no string resource has that name in the package.
        if (identifier == 0) {
            stripGcmPrefix(str2.concat("_loc_key"));
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
        String[] formatArgs;
        if (jsonArray == null) {
            formatArgs = null;
        } else {
            int length = jsonArray.length();
            formatArgs = new String[length];
            for (int i = 0; i < length; i++) {
                // `optString` turns each element into a string, so numbers and nested values
                // become their text form.
                formatArgs[i] = jsonArray.optString(i);
            }
        }
        // Without an arguments array the resource is returned unformatted.
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            str3 = resources.getString(identifier, formatArgs);
            return str3;
        } catch (MissingFormatArgumentException e) {
            stripGcmPrefix(str2);
            Arrays.toString(formatArgs);
            return str3;
        }
    }

    /**
     * An exact key always wins, and keys without the "gcm.n." prefix are looked up as given. A
     * missing "gcm.n.X" key falls back to "gcm.notification.X". For example, with only
     * "gcm.notification.title" = "Hi" present, "gcm.n.title" returns "Hi". When neither key exists
     * the result is null.
     */
    public final String getRawString(String str) {
        Bundle bundle = (Bundle) this.payload;
        if (bundle.containsKey(str) || !str.startsWith("gcm.n.")) {
            return bundle.getString(str);
        }
        String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
        if (bundle.containsKey(replace)) {
            str = replace;
        }
        return bundle.getString(str);
    }

    public final ImageHeaderParser.ImageType readImageType(ImageHeaderParser imageReader) throws IOException {
        // The payload stream must have been marked beforehand, because `reset` in the `finally`
        // block rewinds it so later readers start from the mark again.
        try {
            return imageReader.getType((InputStream) this.payload);
        } finally {
            ((InputStream) this.payload).reset();
        }
    }

    public final void recordCrash(CrashData crashData, Thread thread, Throwable th) {
        CrashReporter crashReporter = (CrashReporter) this.payload;
        // Holding the reporter's lock means concurrent uncaught exceptions are processed one at a
        // time.
        synchronized (crashReporter) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            long currentTimeMillis = System.currentTimeMillis();
            // The task is stamped with the current time and then awaited, so this thread blocks
            // until the report is handled, fails or times out.
            Task task = crashReporter.worker.submitTask(new CrashTask(crashReporter, currentTimeMillis, th, thread, crashData));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    // Keeps only the analytics keys and the sender.
    public final Bundle filterDataBundle() {
        // The loop iterates the original key set and removes keys from the copy, so the set being
        // iterated is never modified and the payload stays intact.
        Bundle bundle = new Bundle((Bundle) this.payload);
        for (String str : ((Bundle) this.payload).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public DownloadHelper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public DownloadHelper() {
        this.kind = 5;
        // Kind 5 pools up to 10 digest wrappers, which `create` makes on demand.
        this.payload = FactoryPools.threadSafe(10, this);
    }

    public DownloadHelper(int kind, int num) {
        this.kind = kind;
        // Kind 2 gets an ArrayDeque, 20 gets an EAN13Writer, and every other kind gets a HashSet.
        // The second argument is not stored.
        if (kind != 2) {
            if (kind != 20) {
                this.payload = new HashSet();
                return;
            } else {
                this.payload = new EAN13Writer();
                return;
            }
        }
        this.payload = new ArrayDeque();
    }

    public DownloadHelper(int maxSize) {
        // Kind 23 with a memory cache of exactly `maxSize`.
        this.kind = 23;
        this.payload = new com.squareup.picasso.LruCache(maxSize);
    }

    public DownloadHelper(Context context, int kind) {
        this.kind = kind;
        // Any kind other than 23 opens the writable download database that the record methods cast
        // the payload to.
        if (kind != 23) {
            this.payload = new DownloadDatabaseHelper(context).getWritableDatabase();
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        // The large-memory class is used only when the manifest flag requests a large heap. For
        // example, a 256 MB class gives 256*1048576/7 = 38,347,922 bytes.
        int memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // Memory cache gets a seventh of the available heap.
        this.payload = new com.squareup.picasso.LruCache((int) (memoryClass * 1048576L / 7L));
    }

    public DownloadHelper(Resources resources) {
        this.kind = 7;
        // Kind 7 is paired with `transcode`, which reads these `Resources`.
        this.payload = resources;
    }

    public DownloadHelper(Bundle bundle) {
        this.kind = 16;
        // Copying keeps later additions or removals in the caller's bundle from changing what the
        // getters see.
        payload = new Bundle(bundle);
    }
}
