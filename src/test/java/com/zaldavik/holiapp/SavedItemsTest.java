/*
 * Robolectric tests of the saved-items screen, opened from menu entry 3, which lists the pictures
 * in the HoliDesigns folder on external storage. Tests write solid-colour JPEGs into that folder
 * first, then open the screen and wait for its loading dialog to close before reading the grid,
 * the no-pictures text, toasts and the zoom dialog. They cover thumbnails, a missing or empty
 * folder, zooming with close and share, and deleting pictures one by one until the empty text
 * returns.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedItemsTest extends HoliTestBase {

    private File folder() {
        return new File(Environment.getExternalStorageDirectory(), "HoliDesigns");
    }

    private File save(String name, int colour) throws Exception {
        // mkdirs returns false when the folder already exists, which is ignored, so saving twice
        // works.
        folder().mkdirs();
        // The 200 by 300 size lets the thumbnail and zoom checks tell a scaled image from the full
        // one.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(folder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Opens saved items and waits for the loader to go. */
    private GridView openSavedItems() throws Exception {
        launch();
        openMenu(3);
        // The loading dialog must be the latest one right after opening; if none appears the
        // assertion fails.
        final Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader);
        waitFor(() -> !loader.isShowing());
        // Asserting again fails the test if the loader is still showing when waitFor returns.
        assertFalse(loader.isShowing());
        return (GridView) activity.findViewById(R.id.gridviewSavedPictures);
    }

    private int noPicVisibility() {
        return activity.findViewById(R.id.txtviewNoPic).getVisibility();
    }

    @Test
    public void showsAThumbnailOfEachSavedPicture() throws Exception {
        save("image1.jpg", Color.RED);
        save("image2.jpg", Color.BLUE);
        GridView grid = openSavedItems();

        ListAdapter adapter = grid.getAdapter();
        assertEquals(2, adapter.getCount());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) adapter.getView(0, null, grid)
                .findViewById(R.id.imgGmPicture)).getDrawable()).getBitmap();
        // Thumbnails are 50 by 50 even though the file is 200 by 300, so the aspect ratio is not
        // kept.
        assertEquals(50, thumb.getWidth());
        assertEquals(50, thumb.getHeight());
        assertEquals(View.GONE, noPicVisibility());
        assertEquals(activity.getString(R.string.title_saved_item), title());
    }

    @Test
    public void noFolderOrAnEmptyOneShowsTheNoPicturesText() throws Exception {
        // With no folder at all, a toast is shown as well as the text.
        openSavedItems();
        assertEquals("No Saved Items found...!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, noPicVisibility());

        activity.onBackPressed();
        idle(0);
        // Resetting the toast record makes the null check below see only toasts from the second
        // opening.
        ShadowToast.reset();
        folder().mkdirs();
        openMenu(3);
        waitFor(() -> noPicVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noPicVisibility());
        // An existing but empty folder shows the text without a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedPictureOpensWithCloseAndShare() throws Exception {
        save("image1.jpg", Color.RED);
        GridView grid = openSavedItems();

        grid.performItemClick(null, 0, 0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        Bitmap big = ((BitmapDrawable) ((ImageView) zoom.findViewById(R.id.imgGmBig)).getDrawable()).getBitmap();
        // The zoom shows the full-size picture, 200 pixels wide.
        assertEquals(200, big.getWidth());
        zoom.findViewById(R.id.imgCloseDialog).performClick();
        assertFalse(zoom.isShowing());

        grid.performItemClick(null, 0, 0);
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutShare).performClick();
        awaitSharedPicture();
    }

    @Test
    public void deleteRemovesTheFileAndItsThumbnailUntilNoneIsLeft() throws Exception {
        File first = save("image1.jpg", Color.RED);
        File second = save("image2.jpg", Color.BLUE);
        GridView grid = openSavedItems();
        // The grid lists the files in the folder's order.
        File[] listed = folder().listFiles();

        grid.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutDelete).performClick();
        // The file is still present right after the tap; deletion happens later.
        assertTrue(listed[1].exists());
        idle(450);
        // After 450 ms only the tapped file is gone.
        assertFalse(listed[1].exists());
        assertTrue(listed[0].exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Selected photo has been deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, noPicVisibility());

        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutDelete).performClick();
        idle(450);
        // After the second delete, neither saved file remains.
        assertFalse(first.exists() || second.exists());
        assertEquals(0, grid.getAdapter().getCount());
        // Once the grid has no cells, the no-pictures text shows again.
        assertEquals(View.VISIBLE, noPicVisibility());
    }
}
