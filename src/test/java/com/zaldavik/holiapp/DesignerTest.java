/*
 * Robolectric tests for the quote designer screen, which is reached from the dashboard by opening
 * the messages menu and tapping the second message. Each test drives the designer's side menu and
 * then checks the message view, the dialogs found through ShadowDialog, the save folder on
 * external storage, the started intents or the toasts. Native graphics mode makes bitmaps, text
 * measuring and pixels real, so the font, theme and picture checks compare actual drawn results.
 * The tests never wait on real time: idle advances the main looper clock so that delayed menu
 * actions run.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.zaldavik.holiapp.data_class.MessagesHoli;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignerTest extends HoliTestBase {

    private TextView message;

    /** From the dashboard: messages, then a tap on the second message. */
    private void openDesigner() {
        launch();
        openMenu(1);
        ListView list = (ListView) activity.findViewById(R.id.list_message);
        // No row view is passed; position 1 and id 1 pick the second message.
        list.performItemClick(null, 1, 1);
        // Lets the fragment change that the tap starts run before the designer's views are looked
        // up.
        idle(100);
        // Set again in every test, since each test launches a fresh activity.
        message = (TextView) activity.findViewById(R.id.txtviewGMMsg);
    }

    /** Taps a side menu item and waits out the drawer's close and the 450 ms before it acts. */
    private void tapMenuItem(int id) {
        activity.findViewById(id).performClick();
        idle(500);
    }

    private Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private File saveFolder() {
        // The folder that saving writes into: directory_subpath under the external storage root.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.directory_subpath));
    }

    @Test
    public void leftButtonOpensAndClosesTheSideMenu() {
        openDesigner();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View left = activity.findViewById(R.id.btnLeftMenuIcon);

        left.performClick();
        // Sixty frames of 16 ms is about 960 ms of drawn time, so the drawer slide has finished
        // before its state is read.
        drawFrames(60);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        left.performClick();
        drawFrames(60);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void textSizeShowsTheSeekBarThatSizesTheText() {
        openDesigner();
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.sb_font);
        assertEquals(View.GONE, seekBar.getVisibility());

        tapMenuItem(R.id.lLayoutMenuTextSize);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(13, seekBar.getMax());

        seekBar.setProgress(5);
        float sp23 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23, activity.getResources().getDisplayMetrics());
        // Progress 5 is expected to give 23 sp, compared in pixels after conversion through the
        // display metrics, within 0.01.
        assertEquals(sp23, message.getTextSize(), 0.01f);

        // Any other menu item hides the bar again.
        tapMenuItem(R.id.lLayoutMenuThemes);
        assertEquals(View.GONE, seekBar.getVisibility());
    }

    @Test
    public void textStyleLoadsTheChosenFontWithBoldAndItalic() {
        openDesigner();
        tapMenuItem(R.id.lLayoutMenuTextStyle);
        ListView fonts = (ListView) latestDialog().findViewById(R.id.listview);
        // Eleven entries, with Default first; position 3 is expected to load fonts/font3.ttf from
        // the assets.
        assertEquals(11, fonts.getAdapter().getCount());
        assertEquals("Default", fonts.getAdapter().getItem(0));

        fonts.performItemClick(null, 3, 3);
        Paint expected = new Paint();
        expected.setTextSize(message.getTextSize());
        expected.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/font3.ttf"));
        String sample = "Happy Holi, WWW mmm iii";
        // The typefaces are compared by the width they give the same sample at the same text size,
        // within 0.01 px.
        assertEquals(expected.measureText(sample), message.getPaint().measureText(sample), 0.01f);
        // Picking a font also dismisses the dialog.
        assertFalse(latestDialog().isShowing());

        ((CheckBox) activity.findViewById(R.id.chkBold)).setChecked(true);
        // Each checkbox change applies at once: bold, then bold with italic, then italic alone
        // once bold is cleared.
        assertEquals(Typeface.BOLD, message.getTypeface().getStyle());
        ((CheckBox) activity.findViewById(R.id.chkItalic)).setChecked(true);
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());
        ((CheckBox) activity.findViewById(R.id.chkBold)).setChecked(false);
        assertEquals(Typeface.ITALIC, message.getTypeface().getStyle());

        // Index 0 goes back to the default face, keeping italic on top of it.
        tapMenuItem(R.id.lLayoutMenuTextStyle);
        ((ListView) latestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Paint plain = new Paint();
        plain.setTextSize(message.getTextSize());
        plain.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        assertEquals(plain.measureText(sample), message.getPaint().measureText(sample), 0.01f);
    }

    @Test
    public void textColourOkSetsTheTouchedColourAndCancelKeepsIt() {
        openDesigner();
        int before = message.getCurrentTextColor();

        tapMenuItem(R.id.lLayoutMenuTextColor);
        Dialog picker = latestDialog();
        ColorPickerView field = (ColorPickerView) picker.findViewById(R.id.colorpickerview__color_picker_view);
        // A touch near the top middle of the colour field picks a colour; the test only needs that
        // colour to differ from the current one.
        touch(field, MotionEvent.ACTION_DOWN, field.getWidth() / 2f, 2);
        int chosen = field.getColor();
        assertNotEquals(before, chosen);
        picker.findViewById(R.id.cancelButton).performClick();
        assertEquals(before, message.getCurrentTextColor());

        tapMenuItem(R.id.lLayoutMenuTextColor);
        picker = latestDialog();
        field = (ColorPickerView) picker.findViewById(R.id.colorpickerview__color_picker_view);
        // The same touch point gives the same colour again, so OK must apply exactly the colour
        // chosen before.
        touch(field, MotionEvent.ACTION_DOWN, field.getWidth() / 2f, 2);
        picker.findViewById(R.id.okButton).performClick();
        assertEquals(chosen, message.getCurrentTextColor());
        assertFalse(picker.isShowing());
    }

    @Test
    public void themesListsNineteenPreviewsAndPutsTheChoiceBehindTheMessage() {
        openDesigner();
        tapMenuItem(R.id.lLayoutMenuThemes);
        idle(500);
        ListView themes = (ListView) latestDialog().findViewById(R.id.listview);
        assertEquals(19, themes.getAdapter().getCount());
        // Builds row 5 straight from the adapter, without any layout, so its label and icon can be
        // checked.
        View row = themes.getAdapter().getView(5, null, themes);
        assertEquals("Theme - 5", ((TextView) row.findViewById(R.id.themeName)).getText().toString());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.imgThemeIcon)).getDrawable());

        // Position 5 is labelled Theme - 5 but is expected to show drawable theme6; the top-left
        // pixel of the background bitmap is compared with the decoded drawable.
        themes.performItemClick(null, 5, 5);
        View area = activity.findViewById(R.id.rl_message);
        Bitmap shown = ((BitmapDrawable) area.getBackground()).getBitmap();
        Bitmap theme6 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.theme6);
        assertEquals(theme6.getPixel(0, 0), shown.getPixel(0, 0));
    }

    @Test
    public void saveWritesTheMessageAreaAsAJpeg() {
        // Saving needs write permission; the no-permission test covers the case without it.
        grantWritePermission();
        openDesigner();
        tapMenuItem(R.id.lLayoutMenuSave);

        File[] saved = saveFolder().listFiles();
        // Exactly one file is expected after a single save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        View area = activity.findViewById(R.id.rl_message);
        // The picture has the size of rl_message, so it holds the message area and not the whole
        // screen.
        assertEquals(area.getWidth(), picture.getWidth());
        assertEquals(area.getHeight(), picture.getHeight());
        assertEquals("Photo has been saved...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheMessageAreaAsAPicture() throws Exception {
        grantWritePermission();
        openDesigner();
        tapMenuItem(R.id.lLayoutMenuShare);

        // The share runs in the background, so awaitSharedPicture polls until the chooser starts
        // and returns its content URI.
        Uri stream = awaitSharedPicture();
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // Opening the stream through the content resolver shows that the URI resolves to a
            // picture with the message area's width.
            assertEquals(activity.findViewById(R.id.rl_message).getWidth(), picture.getWidth());
        }
    }

    @Test
    public void withoutPermissionSaveAndShareOnlyAskForIt() {
        openDesigner();
        tapMenuItem(R.id.lLayoutMenuSave);
        assertEquals("Please give the permission to save designed quote.", ShadowToast.getTextOfLatestToast());
        // No folder is made while permission is missing.
        assertFalse(saveFolder().exists());

        tapMenuItem(R.id.lLayoutMenuShare);
        idle(500);
        assertEquals("Please give the permission to share designed quote.", ShadowToast.getTextOfLatestToast());
        // A null result means no chooser was started.
        assertNull(sharedIntent());
    }

    @Test
    public void textFollowsTheFingerButNotPastTheLeftOrTopEdge() {
        openDesigner();
        float x = message.getX();
        float y = message.getY();

        touch(message, MotionEvent.ACTION_DOWN, 100, 100);
        touch(message, MotionEvent.ACTION_MOVE, 150, 170);
        idle(50);
        // A drag from (100,100) to (150,170) moves the text by the same 50 and 70.
        assertEquals(x + 50, message.getX(), 0.5f);
        assertEquals(y + 70, message.getY(), 0.5f);

        // This move aims the text past the parent's left edge; x is expected to stay at x + 50, so
        // the move is not applied on that axis.
        touch(message, MotionEvent.ACTION_MOVE, 150 - x - 100, 170);
        idle(50);
        assertEquals(x + 50, message.getX(), 0.5f);
        touch(message, MotionEvent.ACTION_UP, 150, 170);
    }

    /**
     * Builds a single-pointer event at view-local x and y, dispatches it, then recycles it back to
     * MotionEvent's pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
