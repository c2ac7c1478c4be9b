/*
 * Robolectric tests for the helper classes: storage state and free space in StorageHelperUtils,
 * folder checks and creation under external storage, the stored header image type in
 * PreferenceUtils, and the scale animation from AnimationUtils. ShadowEnvironment and ShadowStatFs
 * set the storage state and the sizes that the helpers read. launch supplies the activity that the
 * folder, preference and animation helpers use.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zaldavik.holiapp.utils.AnimationUtils;
import com.zaldavik.holiapp.utils.PreferenceUtils;
import com.zaldavik.holiapp.utils.StorageHelperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends HoliTestBase {

    @Test
    public void storageStateDecidesReadableAndWritable() {
        // Mounted is both readable and writable, read-only is readable only, and removed is
        // neither.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(StorageHelperUtils.isExternalStorageReadableAndWritable());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(StorageHelperUtils.isExternalStorageReadable());
        assertFalse(StorageHelperUtils.isExternalStorageWritable());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(StorageHelperUtils.isExternalStorageReadable());
        assertFalse(StorageHelperUtils.isExternalStorageWritable());
    }

    @Test
    public void freeSpaceIsCountedInWholeMegabytesWithoutOverflow() {
        // 1,000,000 free blocks of 4096 bytes is past what an int holds.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        // 1,000,000 × 4096 = 4,096,000,000 bytes, and 4,096,000,000 / 1,048,576 = 3906.25, which
        // is cut down to 3906 MB.
        assertEquals(3906, StorageHelperUtils.getAvailableSpaceInMB());
    }

    @Test
    public void foldersArePickedAndMadeUnderExternalStorage() {
        launch();
        File root = Environment.getExternalStorageDirectory();
        // The check looks for a GCM folder at the storage root, so it turns true only once that
        // folder exists.
        assertFalse(StorageHelperUtils.checkStorageDirectoryIsExist());
        new File(root, "GCM").mkdirs();
        assertTrue(StorageHelperUtils.checkStorageDirectoryIsExist());

        StorageHelperUtils.createDirectoryToSavePhoto(activity);
        assertTrue(new File(root, activity.getString(R.string.directory_subpath)).isDirectory());
    }

    @Test
    public void headerImageTypeIsKeptAndScaleViewGrowsTheHeightFromTheBottom() {
        launch();
        PreferenceUtils preferences = PreferenceUtils.getInstance();
        // An unset header type reads as the empty string.
        assertEquals("", preferences.getPreferenceForHeaderImageType());
        preferences.setPreferenceForHeaderImageType("colours");
        assertEquals("colours", preferences.getPreferenceForHeaderImageType());

        View view = activity.findViewById(R.id.topToolbar);
        AnimationUtils.getInstance().scaleView(view, 0.5f, 2f);
        Animation animation = view.getAnimation();
        // The animation runs against a 100×50 view inside a 100×50 parent, starting at time 0;
        // sampling at 1000 ms reads its end state.
        animation.initialize(100, 50, 100, 50);
        animation.setStartTime(0);
        Transformation end = new Transformation();
        animation.getTransformation(1000, end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        // With arguments 0.5 and 2, the end matrix has x scale 1 and y scale 2, so only the height
        // grows.
        assertEquals(1f, matrix[0], 0.001f);
        assertEquals(2f, matrix[4], 0.001f);
        // Pivot at the bottom: the bottom edge (y = 50) stays where it is.
        assertEquals(50f, matrix[4] * 50 + matrix[5], 0.001f);
    }
}
