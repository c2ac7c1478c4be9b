/*
 * Robolectric tests for the messages list, which opens as dashboard menu 1. The rows must show
 * MessagesHoli's messages in order, and a tap on one opens the designer with that message. Each
 * row's share icon sends the text through a chooser, or only asks for write permission when it has
 * not been granted. Rows are built straight from the adapter with getView, so no layout pass is
 * needed.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavik.holiapp.data_class.MessagesHoli;
import com.zaldavik.holiapp.fragments.QuotesDesignFragment;
import com.zaldavik.holiapp.utils.NavigationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends HoliTestBase {

    /**
     * The expected messages come from a fresh MessagesHoli.
     */
    private final String[] messages = new MessagesHoli().getMessages();

    private ListView openMessages() {
        launch();
        openMenu(1);
        return (ListView) activity.findViewById(R.id.list_message);
    }

    private View row(ListView list, int k) {
        // A new row for position k, built with no view to reuse.
        return list.getAdapter().getView(k, null, list);
    }

    @Test
    public void listShowsEveryMessageInOrder() {
        ListView list = openMessages();
        ListAdapter adapter = list.getAdapter();
        String[] shown = new String[adapter.getCount()];
        for (int k = 0; k < shown.length; k++) {
            shown[k] = ((TextView) row(list, k).findViewById(R.id.txtMSG)).getText().toString();
        }
        assertArrayEquals(messages, shown);
    }

    @Test
    public void tappingAMessageOpensTheDesignerWithIt() {
        ListView list = openMessages();
        // The row is passed with position and id 4; idle(0) then runs the fragment change that the
        // tap posts.
        list.performItemClick(row(list, 4), 4, 4);
        idle(0);

        assertTrue(NavigationUtils.getInstance().getTopFragment() instanceof QuotesDesignFragment);
        assertEquals(messages[4], ((TextView) activity.findViewById(R.id.txtviewGMMsg)).getText().toString());
        assertEquals(activity.getString(R.string.title_msg_design), title());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLeftMenuIcon).getVisibility());
    }

    @Test
    public void shareIconSharesTheMessageAsText() {
        grantWritePermission();
        ListView list = openMessages();
        row(list, 2).findViewById(R.id.imgShareTextMsg).performClick();

        // With permission granted, the chooser is started at once, so it is already recorded
        // without any waiting.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via_app), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(messages[2], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutPermissionTheShareIconAsksAndSharesNothing() {
        ListView list = openMessages();
        row(list, 0).findViewById(R.id.imgShareTextMsg).performClick();

        // Without permission, the only effect is a request for write permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(sharedIntent());
    }
}
