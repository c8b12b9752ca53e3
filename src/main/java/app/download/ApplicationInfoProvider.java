/*
 * Builds component instances for a dependency container, choosing the path by `type`. When `type`
 * is 0, `create` returns an `AppInfoEntry` that pairs `name` with a string about the app or
 * device, chosen by the `ProviderHolder` kind in `source`: target SDK, minimum SDK, device form
 * factor, or installer package name. Any other `type` treats `source` as a `Component` and
 * delegates to its factory inside a trace section named `name`. No state changes after
 * construction, so one instance can serve repeated `create` calls.
 */
package app.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import providers.ProviderHolder;

public final class ApplicationInfoProvider implements ComponentFactory {
    /**
     * Selects the branch in `create`: 0 reads app or device info, and every other value delegates
     * to a wrapped `Component`.
     */
    public final int type;
    public final String name;
    /**
     * Must be a `ProviderHolder` when `type` is 0 and a `Component` otherwise, because `create`
     * casts it without checking.
     */
    public final Object source;

    /**
     * The argument order is name, source, type, while the field order is type, name, source.
     */
    public ApplicationInfoProvider(String str, Object obj, int type) {
        this.type = type;
        this.name = str;
        this.source = obj;
    }

    @Override
    public final Object create(ComponentContainer componentResolver) {
        switch (this.type) {
            case 0:
                Context context = (Context) componentResolver.get(Context.class);
                String value;
                switch (((ProviderHolder) this.source).kind) {
                    // Kinds 7 and 8 give SDK levels from `ApplicationInfo`, kind 9 gives a
                    // form-factor tag, and any other kind gives the installer package.
                    case 7: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null `ApplicationInfo` yields an empty string rather than an
                        // exception, so the entry is always created.
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 8: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 9: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in a fixed order and the first match wins, so a
                        // device reporting both television and watch gets "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        // The embedded feature is checked only when `SDK_INT` is at least 26, and
                        // a device matching none of the four gets an empty string.
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, so "a b/c" turns into
                            // "a_b_c", and a null installer yields an empty string.
                            value = installerPackageName.replace(' ', '_').replace('/', '_');
                            break;
                        }
                        value = "";
                        break;
                    }
                }
                return new AppInfoEntry(this.name, value);
            default:
                Component component = (Component) this.source;
                try {
                    // The `finally` block ends the section even when the delegated factory throws,
                    // which keeps begin and end calls paired on this thread.
                    Trace.beginSection(this.name);
                    return component.getFactory().create(componentResolver);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
