/*
 * A single Robolectric test that launches the app and lets a second of main-looper time pass. It
 * then checks the Home title, the four visible menus, the hidden left icon and the visible banner,
 * and finally draws the decor view into a bitmap and writes it out as a PNG.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: MainActivity from the launcher shows Home with its four menus. It also writes
 * what the screen shows to target/home-screen.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest extends HoliTestBase {

    @Test
    public void launchShowsHomeWithItsMenusAndTheBanner() throws Exception {
        launch();
        // One second of looper time lets posted and delayed start-up work run before the screen is
        // read.
        idle(1000);

        assertEquals("Home", title());
        for (int id : new int[]{R.id.lLayoutMenu1, R.id.lLayoutMenu2, R.id.lLayoutMenu3, R.id.lLayoutMenu4}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Home has no left menu icon; the designer screen shows one.
        assertEquals(View.GONE, activity.findViewById(R.id.btnLeftMenuIcon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());

        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows that both the encode and the write succeeded.
        assertTrue(png.length() > 0);
    }
}
