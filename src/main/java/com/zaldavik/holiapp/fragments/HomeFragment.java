/*
 * Shows the dashboard: it inflates the home layout, finds four menu tiles and the header views,
 * and binds one shared click listener to the tiles. The tiles start hidden and are animated in
 * through AnimationUtils. A tap bounces the tile, then asks NavigationUtils to switch to the
 * screen tied to that tile's id 500 ms later. The title is set on the host MainActivity on each
 * resume. The host comes from the activity field that BaseFragment fills in onAttach.
 */
package com.zaldavik.holiapp.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.custom_lib.animations.AnimationBuilder;
import com.zaldavik.holiapp.custom_lib.animations.ViewAnimator;
import com.zaldavik.holiapp.custom_lib.ui_controls.CustomTextView;
import com.zaldavik.holiapp.utils.AnimationUtils;
import com.zaldavik.holiapp.utils.LogUtils;
import com.zaldavik.holiapp.utils.NavigationUtils;

/**
 * Class inherits BaseFragment and home is to show dashboard menu
 */

public class HomeFragment extends BaseFragment {


    /**
     * Holds the inflated layout root. initializeUI searches for every child view inside it, so it
     * must be set before initializeUI runs.
     */
    View parentView;

    ScrollView scrollviewHeaderBarContainer;
    RelativeLayout rLayoutHeaderImage;
    CustomTextView txtviewWelcomeHeaerText;

    /**
     * Four dashboard tiles. Each gets clickEventListener and is hidden and re-animated every time
     * the view is created.
     */
    LinearLayout lLayoutMenu1;
    LinearLayout lLayoutMenu2;
    LinearLayout lLayoutMenu3;
    LinearLayout lLayoutMenu4;

    /**
     * Set in onCreate by casting BaseFragment's activity field. onAttach runs before onCreate, so
     * that field is already filled, and a host other than MainActivity fails at this cast.
     */
    MainActivity homeActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize activity root view.
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_home, container, false);

        initializeUI();

        return parentView;
    }

    /**
     * Views are looked up first because bindListenersToMenus and annimateAllMenu use the tile
     * fields right away.
     */
    void initializeUI() {
        txtviewWelcomeHeaerText = (CustomTextView) parentView.findViewById(R.id.txtviewWelcomeHeaerText);
        scrollviewHeaderBarContainer = (ScrollView) parentView.findViewById(R.id.scrollviewHeaderBarContainer);
        rLayoutHeaderImage = (RelativeLayout) parentView.findViewById(R.id.rLayoutHeaderImage);

        lLayoutMenu1 = (LinearLayout) parentView.findViewById(R.id.lLayoutMenu1);
        lLayoutMenu2 = (LinearLayout) parentView.findViewById(R.id.lLayoutMenu2);
        lLayoutMenu3 = (LinearLayout) parentView.findViewById(R.id.lLayoutMenu3);
        lLayoutMenu4 = (LinearLayout) parentView.findViewById(R.id.lLayoutMenu4);

        bindListenersToMenus();
    }

    /**
     * listener assign to all menus which is used to get click listener
     * on menu click
     */
    View.OnClickListener clickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The case order is not the tile order: tile 2 opens pictures and tile 3 opens saved
            // items.
            switch (v.getId()) {

                //deliver menu item value as parameter to take appropriate action.
                case R.id.lLayoutMenu1:
                    navigateToMenuScreen(FragmentConstants.QUOTES_LISTING_FRAGMENT, v);
                    break;

                case R.id.lLayoutMenu3:
                    navigateToMenuScreen(FragmentConstants.SAVED_ITEM_FRAGMENT, v);
                    break;

                case R.id.lLayoutMenu2:
                    navigateToMenuScreen(FragmentConstants.PICTURES_FRAGMENT, v);
                    break;

                case R.id.lLayoutMenu4:
                    navigateToMenuScreen(FragmentConstants.ABOUTAPP_FRAGMENT, v);
                    break;

                // Only reached if this listener is attached to some other view. All four tiles
                // bound below have a case.
                default:
                    LogUtils.logError("No Such menu.");
                    break;

            }
        }
    };

    /**
     * Bind click listener to dashboard menu to listen for click event.
     */
    void bindListenersToMenus() {
        // All tiles share one listener, which tells them apart by view id.
        lLayoutMenu1.setOnClickListener(clickEventListener);
        lLayoutMenu2.setOnClickListener(clickEventListener);
        lLayoutMenu3.setOnClickListener(clickEventListener);
        lLayoutMenu4.setOnClickListener(clickEventListener);

        // Runs on every onCreateView, so the entrance animation replays whenever the view is
        // rebuilt.
        annimateAllMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        homeActivity.setScreenTitle(R.string.title_home);
    }

    /**
     * Navigate to target screen as per screen values key which is interger value
     * value is used as a key to navigate to appropriate screens.
     *
     * @param fragmentConstant key value
     * @param v clicked menu view, animated before navigating
     */
    void navigateToMenuScreen(final int fragmentConstant, View v) {

        // Bounces the tapped tile as feedback before leaving the screen.
        AnimationBuilder builder = ViewAnimator
                .animate(v)
                .bounceIn()
                .interpolator(new BounceInterpolator());

        builder.start();

        // The Handler is built inside onClick on the main thread, so the Runnable runs there too.
        // The 500 ms delay lets the bounce show before the fragment switch.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // fragmentConstant is final so the anonymous Runnable can capture it.
                NavigationUtils.getInstance().navigateToFragment(fragmentConstant);
            }
        }, 500);
    }

    void annimateAllMenu() {

        // Tiles are hidden first so none shows before its animation. Each is then passed its
        // position, 0 to 3.
        lLayoutMenu1.setVisibility(View.GONE);
        lLayoutMenu2.setVisibility(View.GONE);
        lLayoutMenu3.setVisibility(View.GONE);
        lLayoutMenu4.setVisibility(View.GONE);

        AnimationUtils.getInstance().animateDashBoardMenu(lLayoutMenu1, 0);
        AnimationUtils.getInstance().animateDashBoardMenu(lLayoutMenu2, 1);
        AnimationUtils.getInstance().animateDashBoardMenu(lLayoutMenu3, 2);
        AnimationUtils.getInstance().animateDashBoardMenu(lLayoutMenu4, 3);
    }
}
