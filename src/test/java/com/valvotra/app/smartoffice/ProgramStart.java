package com.valvotra.app.smartoffice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cloudapi.CloudApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the program under Robolectric as a device would: the Application from the manifest,
 * the launcher activity from its launcher intent, then each activity that the shown screen
 * starts, in turn. Each screen is written as a PNG under target/screens/. The cloud API stand-in
 * runs on this machine (port from -Dcloudapi.port, else a free one) and the app's base URL points
 * at it. Run it with the README's start command (profile "start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {
    private static CloudApiServer server;

    @BeforeClass
    public static void startCloudApi() throws Exception {
        server = CloudApiServer.start(Integer.getInteger("cloudapi.port", 0));
        System.setProperty("smartoffice.baseUrl", server.baseUrl());
        System.out.println("program: cloud API stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopCloudApi() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        File dir = new File(System.getProperty("program.outDir", "target"), "screens");
        dir.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        for (int step = 1; next != null && step <= 10; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("program: screen " + step + ": " + type.getName());
            if (!activity.isFinishing()) {
                writePng(activity, new File(dir, step + "-" + type.getSimpleName() + ".png"));
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("program: wrote " + file);
    }
}
