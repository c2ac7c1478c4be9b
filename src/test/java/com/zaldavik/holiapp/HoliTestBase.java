package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.application_class.Holi;
import com.zaldavik.holiapp.utils.NavigationUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts MainActivity from the launcher intent, as Android does, and drives it as a person would.
 */
public abstract class HoliTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetAdCounter() {
        // The counter lives for the app's process; each test is a fresh start of the app.
        Holi.AdDisplayCounter = 0;
    }

    protected MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        idle(0);
        return activity;
    }

    protected void grantWritePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps dashboard menu 1..4 and waits out its bounce and the 500 ms delay. */
    protected Fragment openMenu(int menu) {
        int id = new int[]{R.id.lLayoutMenu1, R.id.lLayoutMenu2, R.id.lLayoutMenu3, R.id.lLayoutMenu4}[menu - 1];
        activity.findViewById(id).performClick();
        idle(600);
        return NavigationUtils.getInstance().getTopFragment();
    }

    protected String title() {
        return ((android.widget.TextView) activity.findViewById(R.id.txtviewTitle)).getText().toString();
    }

    /** Draws the window while the clock runs, so animations that move only when drawn finish. */
    protected void drawFrames(int frames) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            decor.draw(new Canvas(bitmap));
            idle(16);
        }
    }

    /** Lets background work (AsyncTask) finish and its result reach the main thread. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    /**
     * Waits for the chooser that a picture share starts in the background, checks that it sends a
     * JPEG, and gives the picture's URI.
     */
    protected Uri awaitSharedPicture() throws Exception {
        final Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        return stream;
    }

    /** The intent inside the chooser that the activity last started, or null if none. */
    protected Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
