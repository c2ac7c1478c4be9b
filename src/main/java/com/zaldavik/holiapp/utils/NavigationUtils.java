package com.zaldavik.holiapp.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.fragments.AboutAppFragment;
import com.zaldavik.holiapp.fragments.HomeFragment;
import com.zaldavik.holiapp.fragments.PicturesFragment;
import com.zaldavik.holiapp.fragments.QuotesDesignFragment;
import com.zaldavik.holiapp.fragments.QuotesFragment;
import com.zaldavik.holiapp.fragments.SavedItemsFragment;

import java.util.List;

/**
 * Holds one shared navigator bound to a single activity. createInstance must run before
 * getInstance, and all fragment changes go into that activity's main_fragment container.
 */
@SuppressWarnings("unused")
public class NavigationUtils {

    //HOLD ACTIVITY REFERENCE
    private FragmentActivity activity;

    //INSTANCE
    private static NavigationUtils navUtils;

    /**
     * Create Navigation Utils Instance
     */
    public static void createInstance(FragmentActivity homeActivity){
        // Each call replaces the previous instance, so navigation always targets the activity
        // passed most recently.
        navUtils = new NavigationUtils(homeActivity);
    }

    /**
     * @return Navigation Resource
     */
    public static NavigationUtils getInstance() {
        // Fails fast when createInstance has not run yet.
        if(navUtils == null){
            throw new RuntimeException("Init Frag");
        }
        return navUtils;
    }

    /**
     * Resource Require To Initialize Navigation Utils
     */
    private NavigationUtils(FragmentActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Use to Get the top Fragment
     *
     * @return top fragment, or null if there is none
     */
    public Fragment getTopFragment() {

        FragmentManager fmManager = activity.getSupportFragmentManager(); //GET THE REFERENCE OF FRAGMENT MANAGER

        // The last fragment in the manager's list is taken as the top one. An empty list gives
        // null.
        List<Fragment> listFragment = fmManager.getFragments();
        if (listFragment == null || listFragment.size() == 0) {
            return null;
        } else {
            return listFragment.get(listFragment.size() - 1);
        }
    }


    /**
     * Checks if there is already one or more fragment are in back Stack
     *
     * @return true if there is no more fragments are in backstack
     */
    public boolean isHomeFragment() {
        FragmentManager fmManager = activity.getSupportFragmentManager();
        // HomeFragment is never added to the back stack, so an empty stack means no other screen
        // has been pushed on top of it.
        return (fmManager.getBackStackEntryCount() == 0);
    }

    /**
     * Checks if the top back stack entry has the given name
     *
     * @return true if the given name matches the top back stack entry
     */
    public boolean isSameFragmentOnTop(String fName) {
        // Compares against the back stack entry name. pushFragmentAction sets that name to
        // frag.getClass().toString(), so callers must pass the same form. An empty stack gives
        // false.
        final String fragName = getTopFragmentName();
        if (fragName == null) {
            return false;
        } else {
            return fName.equals(fragName);
        }
    }

    /**
     * Use to Get the Name of The top Fragment
     *
     * @return top fragment Name
     */
    public String getTopFragmentName() {
        String name = null;
        FragmentManager fmManager = activity.getSupportFragmentManager(); //GET THE REFERENCE OF FRAGMENT MANAGER
        if (fmManager.getBackStackEntryCount() == 0) {
            return name;
        } else {
            // The most recent entry sits at index count - 1.
            FragmentManager.BackStackEntry topEntry = fmManager.getBackStackEntryAt(fmManager.getBackStackEntryCount() - 1);
            if (topEntry != null) {
                name = topEntry.getName();
            }
        }
        return name;
    }

    /**
     * This Method Perform Implicit Act Before Loading or Navigating a fragment
     *
     * @param type:
     *            Fragment Type
     */
    private void preNavigationAction(int type, Object obj, Intent intent) {
    }

    /**
     * Use to Navigate Home Screen
     */
    public void resetToHomeScreen() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only the fragment
        // that was committed without a back stack entry.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Use to Navigate from one screen to other screen
     *
     * @param type
     *            : Fragment Type
     */
    public void navigateToFragment(int type) {
        this.navigateToFragment(type, null, null);
    }

    /**
     * Use to Navigate from one screen to other screen
     */
    public void navigateToFragment(int type, Object obj) {
        this.navigateToFragment(type, obj, null);
    }

    /**
     * Invoke this Method To Navigate to Specify Fragment
     */
    public void navigateToFragment(int type, Object obj, Intent intent) {
        this.preNavigationAction(type, obj, intent);
        // Routes through the shared instance, so the push uses the activity from the latest
        // createInstance.
        NavigationUtils.getInstance().pushFragment(type, obj, intent);
    }

    /**
     * Use to Navigate the Fragment With its Pass Object
     */
    private void pushFragment(int type, Object obj, Intent intent) {
        // A type that is none of the FragmentConstants screens is logged and nothing is pushed.
        if (type == FragmentConstants.WELCOME_FRAGMENT) {
            HomeFragment fHome = new HomeFragment();
            // Home is committed without a back stack entry, so back from home leaves the activity.
            this.pushFragmentAction(fHome, false);
        } else if (type == FragmentConstants.QUOTES_LISTING_FRAGMENT) {
            QuotesFragment qFrag = new QuotesFragment();
            this.pushFragmentAction(qFrag, true);
        } else if (type == FragmentConstants.DESIGNQUOTES_FRAGMENT) {
            QuotesDesignFragment qDesignFrag = new QuotesDesignFragment();
            // DESIGNQUOTES_FRAGMENT needs a non-null obj. Its toString() becomes the quote text.
            qDesignFrag.setQuoteMSG(obj.toString());
            this.pushFragmentAction(qDesignFrag, true);
        } else if (type == FragmentConstants.PICTURES_FRAGMENT) {
            PicturesFragment picFrag = new PicturesFragment();
            this.pushFragmentAction(picFrag, true);
        } else if (type == FragmentConstants.SAVED_ITEM_FRAGMENT) {
            SavedItemsFragment savItmFrag = new SavedItemsFragment();
            this.pushFragmentAction(savItmFrag, true);
        } else if (type == FragmentConstants.ABOUTAPP_FRAGMENT) {
            AboutAppFragment aboutAppFrag = new AboutAppFragment();
            this.pushFragmentAction(aboutAppFrag, true);
        } else {
            LogUtils.logError("Invalid Fragment Try to push,No Such Fragment Found");
            return;
        }
    }

    /**
     * Fragment Push Action for Specify Status Of Fragment
     * @param state: Status of The Fragment i.e. Enable or Disable Back Stack for Specify fragment
     */
    private void pushFragmentAction(Fragment frag, boolean state)
    {

        if (frag != null) {
            // Skips the push when the same class is already the top back stack entry, so repeated
            // taps do not stack duplicates.
            if (isSameFragmentOnTop(frag.getClass().toString())) {
                LogUtils.logError("HomeActivity", "Fragment On top:" + frag.getClass().toString());
                return;
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager(); //GET THE REFERENCE OF FRAGMENT MANAGER
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); //GET THE REFERENCE OF FRAGMENT TRANSACTION
            // Requires PreferenceUtils.createInstance to have run, otherwise getInstance throws
            // here.
            if (PreferenceUtils.getInstance().getPreferenceForFragmentAnimation()) {
                fragmentTransaction.setCustomAnimations(R.anim.fragment_enter_from_left, R.anim.fragment_exit_to_right, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left);
            }
            // Replace removes whatever fragment the container currently holds.
            fragmentTransaction.replace(R.id.main_fragment, frag);

            if (!(frag instanceof HomeFragment) && state) {
                // The entry name is the class string, the same form isSameFragmentOnTop compares
                // against.
                fragmentTransaction.addToBackStack(frag.getClass().toString());
            }
            // A commit that throws, for example after the activity has saved its state, is logged
            // and the navigation is dropped.
            try {
                fragmentTransaction.commit();
            } catch (Exception e) {
                LogUtils.logError("Ex", "Exceptiob Happens");
            }
        }
    }

}
