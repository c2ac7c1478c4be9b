/*
 * Robolectric tests for moving between screens through NavigationUtils and the dashboard menus.
 * Each menu pushes one fragment and sets the title, back returns to Home, and a second quick tap
 * still pushes only once. The fragment animation setting does not stop screens from opening, and
 * an unknown screen constant leaves the stack alone. openMenu waits out each tap's delay, and
 * idle(0) runs the fragment transactions that follow a back press or a direct navigation call.
 */
package com.zaldavik.holiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.fragments.AboutAppFragment;
import com.zaldavik.holiapp.fragments.HomeFragment;
import com.zaldavik.holiapp.fragments.PicturesFragment;
import com.zaldavik.holiapp.fragments.QuotesFragment;
import com.zaldavik.holiapp.fragments.SavedItemsFragment;
import com.zaldavik.holiapp.utils.NavigationUtils;
import com.zaldavik.holiapp.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends HoliTestBase {

    /**
     * Checks one menu's screen and title, then presses back; the test calls it once per menu in
     * turn, so each call starts from Home.
     */
    private void assertMenuOpens(int menu, Class<? extends Fragment> screen, int title) {
        Fragment top = openMenu(menu);
        assertTrue(screen.isInstance(top));
        assertEquals(activity.getString(title), title());
        // The listing screens keep the left menu icon hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnLeftMenuIcon).getVisibility());

        activity.onBackPressed();
        idle(0);
        assertTrue(NavigationUtils.getInstance().getTopFragment() instanceof HomeFragment);
        assertEquals("Home", title());
    }

    @Test
    public void eachMenuOpensItsScreenAndBackReturnsHome() {
        launch();
        assertMenuOpens(1, QuotesFragment.class, R.string.title_msg_listing);
        assertMenuOpens(2, PicturesFragment.class, R.string.title_pictures);
        assertMenuOpens(3, SavedItemsFragment.class, R.string.title_saved_item);
        assertMenuOpens(4, AboutAppFragment.class, R.string.title_about_app);
    }

    @Test
    public void aboutShowsItsText() {
        launch();
        ViewGroup about = (ViewGroup) openMenu(4).getView();
        // The about text is the first child of the fragment's root view.
        assertEquals(activity.getString(R.string.about_app_text), ((TextView) about.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.title_about_app), title());
    }

    @Test
    public void aDoubleTapPushesTheScreenOnce() {
        launch();
        View menu = activity.findViewById(R.id.lLayoutMenu4);
        menu.performClick();
        idle(100);
        // The second tap comes 100 ms after the first, before the first has opened its screen, yet
        // the back stack ends with a single entry.
        menu.performClick();
        idle(1000);

        FragmentManager fm = activity.getSupportFragmentManager();
        assertEquals(1, fm.getBackStackEntryCount());
        // The name is compared with Class.toString, so it includes the "class " prefix.
        assertEquals(AboutAppFragment.class.toString(), NavigationUtils.getInstance().getTopFragmentName());
    }

    @Test
    public void withFragmentAnimationOnScreensStillOpen() {
        launch();
        // The setting is written after launch and read back before any screen opens with it.
        PreferenceUtils.getInstance().setPreferenceForFragmentAnimation(true);
        assertTrue(PreferenceUtils.getInstance().getPreferenceForFragmentAnimation());

        assertTrue(openMenu(2) instanceof PicturesFragment);
        // The extra second lets the animated transition run before the title is read.
        idle(1000);
        assertEquals(activity.getString(R.string.title_pictures), title());
    }

    @Test
    public void unknownScreenIsIgnoredAndResetGoesHome() {
        launch();
        openMenu(1);
        NavigationUtils nav = NavigationUtils.getInstance();
        // 7 matches no screen, so the stack keeps its single entry and Quotes stays on top.
        nav.navigateToFragment(7);
        idle(0);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(nav.getTopFragment() instanceof QuotesFragment);

        nav.navigateToFragment(FragmentConstants.ABOUTAPP_FRAGMENT);
        idle(0);
        // A valid constant pushes a second entry; resetToHomeScreen then returns to Home.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        nav.resetToHomeScreen();
        idle(0);
        assertTrue(nav.isHomeFragment());
        assertTrue(nav.getTopFragment() instanceof HomeFragment);
        assertEquals("Home", title());
    }
}
