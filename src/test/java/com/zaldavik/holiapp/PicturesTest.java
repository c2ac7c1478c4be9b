/*
 * Robolectric tests of the pictures screen, opened from menu entry 2, with native graphics so
 * decoded bitmaps carry real pixels. Each picture is identified by the colour of its centre pixel,
 * so grid cells, the zoom dialog and the shared image can be compared without knowing which
 * resource each cell holds. The tests cover the shuffled order of the grid, zooming, closing and
 * sharing, the thread that draws the shared image, a failed gallery write, the permission request,
 * and how often the full-screen ad appears across openings of pictures and the designer.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavik.holiapp.data_class.PicturesHoli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest extends HoliTestBase {

    /**
     * Integer halving picks the middle pixel, e.g. (100, 150) for a 200 by 300 bitmap.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The centre colour of each cell, in the grid's order. */
    private int[] shownColours(GridView grid) {
        // A null convertView makes the adapter build a fresh view for each cell, so no recycled
        // cell is read twice.
        int[] colours = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < colours.length; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgGmPicture);
            // The cell's drawable must be a BitmapDrawable, or the cast throws and the test fails.
            colours[i] = centre(((BitmapDrawable) cell.getDrawable()).getBitmap());
        }
        return colours;
    }

    private GridView openPictures() {
        openMenu(2);
        return (GridView) activity.findViewById(R.id.gridviewGMPictures);
    }

    @Test
    public void gridShowsEachPictureOnceShuffled() {
        launch();
        // The clone keeps the overwrite and sort below off the array that getAllPictures returns.
        int[] expected = new PicturesHoli().getAllPictures().clone();
        for (int i = 0; i < expected.length; i++) {
            // Each resource id is replaced by the centre colour of its decoded image.
            expected[i] = centre(BitmapFactory.decodeResource(activity.getResources(), expected[i]));
        }
        int[] first = shownColours(openPictures());
        // Going back and reopening gives a second, independent shuffle to compare with the first.
        activity.onBackPressed();
        idle(0);
        int[] second = shownColours(openPictures());

        // Sorting both arrays drops the order, so equality means the grid holds the same colours
        // with the same counts as the resource list.
        int[] sorted = first.clone();
        Arrays.sort(sorted);
        Arrays.sort(expected);
        assertArrayEquals(expected, sorted);
        // The two openings must differ in order, showing the grid is shuffled each time.
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void tappingAPictureZoomsItAndItsButtonsCloseOrShareIt() throws Exception {
        grantWritePermission();
        launch();
        GridView grid = openPictures();
        // Cell 4's colour is read before the tap so the zoom and the shared image can be checked
        // against it.
        int cellColour = shownColours(grid)[4];

        grid.performItemClick(null, 4, 0);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        ImageView big = (ImageView) zoom.findViewById(R.id.imgGmBig);
        // The zoomed picture is the view's background, not its image drawable.
        assertEquals(cellColour, centre(((BitmapDrawable) big.getBackground()).getBitmap()));
        zoom.findViewById(R.id.imgCloseDialog).performClick();
        assertFalse(zoom.isShowing());

        grid.performItemClick(null, 4, 0);
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgShare).performClick();
        Uri stream = awaitSharedPicture();
        int sharedColour = centre(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)));
        // JPEG shifts a colour a little.
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 compare blue, green and red in turn, each within 8 levels; for
            // 0xFF102030 at shift 8 the channel is 0x20. Alpha is not compared.
            assertEquals((cellColour >> shift) & 0xff, (sharedColour >> shift) & 0xff, 8);
        }
    }

    @Test
    public void theZoomedPictureIsDrawnForSharingOnTheMainThread() throws Exception {
        grantWritePermission();
        launch();
        openPictures().performItemClick(null, 0, 0);
        idle(500);
        Dialog zoom = ShadowDialog.getLatestDialog();
        // A one-element array lets the anonymous drawable below set a flag that a plain local
        // could not.
        final boolean[] drawnOffMain = {false};
        zoom.findViewById(R.id.imgGmBig).setBackground(new ColorDrawable(Color.RED) {
            @Override
            public void draw(Canvas canvas) {
                // The OR keeps the flag set once any draw runs off the main looper, even if later
                // draws run on it.
                drawnOffMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                super.draw(canvas);
            }
        });
        zoom.findViewById(R.id.imgShare).performClick();
        awaitSharedPicture();
        assertFalse(drawnOffMain[0]);
    }

    @Test
    public void aPictureTheGalleryRefusesShowsTheShareErrorAndNoChooser() throws Exception {
        grantWritePermission();
        launch();
        ShadowContentResolver gallery = shadowOf(activity.getContentResolver());
        // Fixing the ids the gallery hands out makes the stream registered below the one the share
        // writes to.
        gallery.setNextDatabaseIdForInserts(0);
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                // The write succeeds but close fails, as on a full disk.
                throw new IOException("No space left on device");
            }
        });
        openPictures().performItemClick(null, 0, 0);
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgShare).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error in sharing Good Morning picture", ShadowToast.getTextOfLatestToast());
        // No share intent is sent after the failure.
        assertNull(sharedIntent());
    }

    @Test
    public void withoutPermissionATapAsksAndOpensNothing() {
        launch();
        openPictures().performItemClick(null, 0, 0);
        // Exactly one permission is requested by the tap.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // No zoom dialog opens while permission is missing.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyThirdOpeningOfPicturesOrDesignerShowsTheFullScreenAd() {
        launch();
        int[] adsAfter = new int[6];
        // The designer is opened second and fifth; the rest are picture openings.
        boolean[] designer = {false, true, false, false, true, false};
        for (int i = 0; i < 6; i++) {
            if (designer[i]) {
                // The designer is reached through menu 1 and its first list entry; the back press
                // here leaves the designer, and the one after the branch leaves the list.
                openMenu(1);
                ((ListView) activity.findViewById(R.id.list_message)).performItemClick(null, 0, 0);
                idle(100);
                activity.onBackPressed();
            } else {
                openPictures();
            }
            idle(100);
            // The counts are cumulative, as the expected array only rises: one ad on the third
            // opening and one on the sixth.
            adsAfter[i] = adsShown();
            activity.onBackPressed();
            idle(0);
        }
        assertArrayEquals(new int[]{0, 0, 1, 1, 1, 2}, adsAfter);
    }

    private static int adsShown() {
        int ads = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The content frame's first child is checked for a TextView reading "Ad".
            View content = dialog.findViewById(android.R.id.content);
            // Dialogs with no content frame are skipped rather than cast.
            if (content != null && ((ViewGroup) content).getChildAt(0) instanceof TextView
                    && "Ad".equals(((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString())) {
                ads++;
            }
        }
        return ads;
    }
}
