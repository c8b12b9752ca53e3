package com.calvolor.dynamicisland;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.calvolor.dynamicisland.APIHelper.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import wallpaperserver.WallpaperServer;

/**
 * The app's start as its host does it, under Robolectric: Robolectric creates the manifest's
 * Application, the stand-in wallpaper server runs on this machine, the launcher activity of the
 * manifest is launched, and the window is written as a PNG to the path in the system property
 * "screenshot" (default target/screenshot.png). Not a test: run it with
 * {@code mvn -B test -Dtest=StartApp -Dscreenshot=target/screenshot.png}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        WallpaperServer server = WallpaperServer.start(0, WallpaperServer.CATALOGUE);
        HttpParams.baseUrl = server.baseUrl();
        try {
            Application application = RuntimeEnvironment.getApplication();
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getName() + " with " + application.getClass().getName() + "; screenshot: " + png);
            assertTrue(png.length() > 0);
        } finally {
            server.stop();
        }
    }
}
