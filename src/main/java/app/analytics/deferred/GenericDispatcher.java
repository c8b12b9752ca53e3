/*
 * One class fills many unrelated callback roles. The type set at construction picks the branch in
 * the switch-based methods, and payload holds the object that branch works on. The stream methods
 * (readByte, readUnsignedShort, readFully, skip) treat payload as an InputStream. setSession
 * stores a CrashSession that logEventJson later reads, and get treats payload as a Provider of a
 * Clock. The dialog, promo and task callbacks cast payload to the listener or runnable they
 * expect, so calling a method whose cast doesn't match the payload fails.
 */
package app.analytics.deferred;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import ads.PromoCallback;

import app.download.DownloadHelper;
import app.island.events.IslandUpdater;
import app.listeners.PermissionToggleListener;
import app.wallpaper2.FvrtAdCallback;

import com.bumptech.glide.load.model.ByteArrayLoader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.onesignal.OSSharedPreferences;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.calvolor.dynamicisland.services.AccessibilityService;
import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

import header.EndOfFileException;
import header.HeaderReader;

import builders.ValueBuilder;

import common.Holder;
import components.ContextModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;
import config.SchedulerConfig;

import crash.CrashReporter;
import crash.CrashSession;
import crash.LogTask;
import crash.ReportManager;

import dialogs.DialogCallback;
import events.EventReceiver;

import com.google.gson.internal.ObjectConstructor;

import indicator.animation.AnimationHandler;

import listeners.HomeSwitchListener;

import options.IndicatorConfig;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import app.model.NotificationItem;
import com.google.android.datatransport.Priority;
import javax.inject.Provider;
import sources.SessionSource;
import com.google.android.datatransport.runtime.time.Clock;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenericDispatcher implements ByteArrayLoader.Converter, HeaderReader, Factory, EventReceiver, SessionSource, Continuation, SuccessContinuation, ObjectConstructor, DialogCallback, PromoCallback, IslandUpdater {
    /**
     * Selects the branch in switch-based methods. For example, 5 makes getDataClass report
     * ByteBuffer, 17 makes toString print the Field, and 13 makes onTaskComplete ignore the task.
     */
    public int type;
    /**
     * The object the current role works on. It is null after the int-only constructor until
     * setSession or a direct assignment fills it.
     */
    public Object payload;

    // Decodes the base64 payload of a "data:image/...;base64," URL.
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // The check is case-sensitive and needs the literal prefix "data:image", so a URL starting
        // "DATA:image" is rejected.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma must end with ";base64". For
        // "data:image/png;base64,XYZ" the header is "data:image/png;base64", and only the text
        // after the comma is decoded.
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Malformed base64 makes decode throw IllegalArgumentException.
        return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT));
    }

    /**
     * Builds a JSON object of the form {"name": name, "parameters": {...}} with one entry per
     * bundle key. A value JSONObject refuses, such as a non-finite double, makes it throw
     * JSONException.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        root.put("name", name);
        root.put("parameters", params);
        return root.toString();
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 5:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Big-endian. The left readByte runs first, so bytes 0x12 then 0x34 give 0x1234, and end
        // of stream in either read throws instead of mixing in -1.
        return readByte() << 8 | readByte();
    }

    @Override
    public final void insertItem(NotificationItem item, int index) {
        // Payload must be the AccessibilityService; the item is shown before notificationIndex is
        // set to index.
        AccessibilityService accessibilityService = (AccessibilityService) this.payload;
        accessibilityService.showNotification(item);
        accessibilityService.notificationIndex = index;
    }

    @Override
    public final int readFully(byte[] buffer, int byteCount) throws IOException {
        // Reads until byteCount bytes are in buffer or the stream ends. Asking for 10 bytes from a
        // stream holding 4 returns 4, and the next call reads nothing and throws
        // EndOfFileException. A byteCount of 0 returns 0 without throwing, because bytesRead stays
        // 0.
        int totalRead = 0;
        int bytesRead = 0;
        while (totalRead < byteCount && (bytesRead = ((InputStream) this.payload).read(buffer, totalRead, byteCount - totalRead)) != -1) {
            totalRead += bytesRead;
        }
        if (totalRead == 0 && bytesRead == -1) {
            throw new EndOfFileException();
        }
        return totalRead;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void dismissAndUncheck(Dialog dialog) {
        // Types 23 and 24 uncheck a switch on a PermissionToggleListener payload; 25 and every
        // other type cast payload to HomeSwitchListener. Each branch hides the dialog before
        // unchecking.
        switch (this.type) {
            case 23:
                dialog.hide();
                ((PermissionToggleListener) this.payload).permissions.binding.firstSwitch.setChecked(false);
                return;
            case 24:
                dialog.hide();
                ((PermissionToggleListener) this.payload).permissions.binding.notificationSwitch.setChecked(false);
                return;
            case 25:
                dialog.hide();
                ((HomeSwitchListener) this.payload).fragment.binding.islandTrue.setChecked(false);
                return;
            default:
                dialog.hide();
                ((HomeSwitchListener) this.payload).fragment.binding.toggleNotification.setChecked(false);
                return;
        }
    }

    @Override
    public final short readByte() throws IOException {
        // InputStream.read gives 0–255 or -1, and -1 becomes EndOfFileException, so callers only
        // ever receive a real byte value.
        int byteValue = ((InputStream) this.payload).read();
        if (byteValue == -1) {
            throw new EndOfFileException();
        }
        return (short) byteValue;
    }

    @Override
    public final Object get() {
        Provider provider = (Provider) this.payload;
        Clock clock = (Clock) provider.get();
        Holder configHolder = new Holder(24);
        Priority defaultPriority = Priority.DEFAULT;
        ValueBuilder builder = new ValueBuilder(6);
        Set<Flag> singleton = Collections.emptySet();
        if (singleton == null) {
            throw new NullPointerException("Null flags");
        }
        builder.flags = singleton;
        builder.delay = 30000L;
        builder.maxDelay = 86400000L;
        ConfigValue defaultValue = builder.build();
        ((Map) configHolder.first).put(defaultPriority, defaultValue);
        Priority highestPriority = Priority.HIGHEST;
        ValueBuilder builder2 = new ValueBuilder(6);
        Set<Flag> singleton2 = Collections.emptySet();
        if (singleton2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder2.flags = singleton2;
        builder2.delay = 1000L;
        builder2.maxDelay = 86400000L;
        ConfigValue highestValue = builder2.build();
        ((Map) configHolder.first).put(highestPriority, highestValue);
        Priority veryLowPriority = Priority.VERY_LOW;
        ValueBuilder builder3 = new ValueBuilder(6);
        Set<Flag> singleton3 = Collections.emptySet();
        if (singleton3 == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.flags = singleton3;
        builder3.delay = 86400000L;
        builder3.maxDelay = 86400000L;
        Flag[] idleFlags = new Flag[1];
        Flag deviceIdle = Flag.DEVICE_IDLE;
        idleFlags[0] = deviceIdle;
        Set<Flag> unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces VERY_LOW's empty flag set with an unmodifiable set holding only DEVICE_IDLE.
        builder3.flags = unmodifiableSet;
        ConfigValue veryLowValue = builder3.build();
        ((Map) configHolder.first).put(veryLowPriority, veryLowValue);
        configHolder.second = clock;
        // A provider that returns a null clock stops here with NullPointerException.
        if (((Clock) configHolder.second) == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Passes only if the three puts above cover every Priority constant; otherwise
        // IllegalStateException is thrown.
        if (((Map) configHolder.first).keySet().size() >= Priority.values().length) {
            Map map = (Map) configHolder.first;
            // The filled map goes to SchedulerConfig and the holder gets a fresh HashMap, so later
            // use of the holder cannot change the built config's map.
            configHolder.first = new HashMap();
            return new SchedulerConfig((Clock) configHolder.second, map);
        }
        throw new IllegalStateException("Not all priorities have been configured");
    }

    @Override
    public final void logEventJson(Bundle params, String jsonPayload) {
        // Payload is the session stored by setSession; if none has been set, the event is dropped.
        CrashSession session = (CrashSession) this.payload;
        if (session != null) {
            try {
                // The event becomes "$A$:" plus its JSON, stamped with the milliseconds since the
                // manager's startTime. It is submitted to the reporter's worker, so the write runs
                // there rather than on the caller's thread. A JSONException from bundleToJson
                // drops the event.
                String progressTag = "$A$:".concat(bundleToJson(params, jsonPayload));
                ReportManager manager = session.manager;
                manager.getClass();
                long timeElapsed = System.currentTimeMillis() - manager.startTime;
                CrashReporter crashReporter = manager.reporter;
                crashReporter.getClass();
                LogTask reportTaskRunner = new LogTask(crashReporter, timeElapsed, progressTag);
                crashReporter.worker.submit(reportTaskRunner);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public final void setSession(CrashSession session) {
        // Each call replaces the previous session, and only the latest one is used by
        // logEventJson.
        this.payload = session;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public final Object convert(byte[] byteArray) {
        // ByteBuffer.wrap shares byteArray instead of copying it, so later changes to the array
        // show through the buffer.
        return ByteBuffer.wrap(byteArray);
    }

    public final ContextModule createContextHelper() {
        // Payload must already hold a Context; null fails with IllegalStateException naming
        // android.content.Context.
        if (this.payload == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        return new ContextModule((Context) this.payload);
    }

    @Override
    public final Object construct() {
        Object fieldType = this.payload;
        // Payload must be a ParameterizedType whose first argument is a Class.
        // EnumMap<Color,String> yields new EnumMap(Color.class). Raw types, wildcards and type
        // variables throw JsonIOException.
        if (fieldType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return new EnumMap((Class) type);
            }
            throw new JsonIOException("Invalid EnumMap type: " + fieldType.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + fieldType.toString());
    }

    @Override
    public final void onPromoClick() {
        // Type 27 expects a DownloadHelper wrapping a WallpaperFragment and opens the wallpaper.
        // Every other type expects an FvrtAdCallback and resumes its activity after the ad. Any
        // Exception is printed and caught, so none reaches the caller.
        switch (this.type) {
            case 27:
                try {
                    WallpaperFragment.openWallpaper((WallpaperFragment) ((DownloadHelper) this.payload).payload);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    Activity_FvrtWallpaper activityFvrtWallpaper = ((FvrtAdCallback) this.payload).wallpaper;
                    int count = Activity_FvrtWallpaper.stateCode;
                    activityFvrtWallpaper.continueAfterAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Used by both branches of then(Task).
     */
    public final void onTaskComplete(Task task) {
        // Type 13 ignores the task. Other types copy the task's result or exception into the
        // completion source held in payload's second.
        switch (this.type) {
            case 13:
                return;
            default:
                if (task.isSuccessful()) {
                    TaskCompletionSource source = (TaskCompletionSource) ((app.exec.PairRunnable) this.payload).second;
                    source.setResult(task.getResult());
                    return;
                }
                TaskCompletionSource source2 = (TaskCompletionSource) ((app.exec.PairRunnable) this.payload).second;
                source2.setException(task.getException());
                return;
        }
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            long skipped = ((InputStream) this.payload).skip(remaining);
            if (skipped <= 0) {
                // skip() made no progress: read one byte to tell a stall from end of stream.
                if (((InputStream) this.payload).read() == -1) {
                    break;
                } else {
                    skipped = 1L;
                }
            }
            remaining -= skipped;
        }
        // Returns the bytes actually skipped. skip(100) on a stream with 30 bytes left stops when
        // read returns -1 and returns 30.
        return byteCount - remaining;
    }

    @Override
    public final Object then(Task task) {
        // Both branches forward to onTaskComplete and return null, so the continuation's own task
        // always completes with null.
        switch (this.type) {
            case 13:
                onTaskComplete(task);
                return null;
            default:
                onTaskComplete(task);
                return null;
        }
    }

    @Override
    public final String toString() {
        // Type 17 prints the Field given to the Field constructor; other types use Object's
        // default.
        switch (this.type) {
            case 17:
                return ((Field) this.payload).toString();
            default:
                return super.toString();
        }
    }

    public GenericDispatcher(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }

    /**
     * Type 21, whose payload is a new AnimationHandler built from config and listener.
     */
    public GenericDispatcher(IndicatorConfig config, listeners.ValueListener listener) {
        this.type = 21;
        this.payload = new AnimationHandler(config, listener);
    }

    @Override
    public final Task then(Object result) {
        Void voidR = (Void) result;
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Type 20, with the preferences object as payload.
     */
    public GenericDispatcher(OSSharedPreferences listener) {
        this.type = 20;
        this.payload = listener;
    }

    /**
     * A null field throws NullPointerException here, before toString could use it.
     */
    public GenericDispatcher(Field field) {
        this.type = 17;
        Objects.requireNonNull(field);
        this.payload = field;
    }

    /**
     * The argument is not kept: this gives type 10 with a null payload.
     */
    public GenericDispatcher(androidx.compose.runtime.a_2 keyValue) {
        this(10);
    }

    /**
     * Type 8, with an empty ArrayDeque as payload.
     */
    public GenericDispatcher() {
        this.type = 8;
        this.payload = new ArrayDeque(0);
    }

    /**
     * Payload starts null; the type-12 dispatcher in DeferredAnalyticsListener, for one, gets it
     * through setSession.
     */
    public GenericDispatcher(int type) {
        this.type = type;
    }
}
