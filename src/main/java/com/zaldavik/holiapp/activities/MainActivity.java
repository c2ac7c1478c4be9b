/*
 * Hosts the app's single screen. It inflates the layout, sets up the navigation, preference and
 * animation helpers, then wires the top toolbar, shows the welcome fragment and requests a banner
 * ad. Fragments change the toolbar through setScreenTitle and getSideMenuTopleftIcon, and both
 * need setToolbarUI to have run first.
 */
package com.zaldavik.holiapp.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.custom_lib.ui_controls.CustomTextView;
import com.zaldavik.holiapp.utils.AnimationUtils;
import com.zaldavik.holiapp.utils.NavigationUtils;
import com.zaldavik.holiapp.utils.PreferenceUtils;

public class MainActivity extends FragmentActivity {

    CustomTextView txtviewTitle;
    View topToolbar;

    Button btnLeftMenuIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before initActivity, because the toolbar lookups search this inflated
        // layout.
        setContentView(R.layout.activity_main);

        initActivity();
    }

    private void initActivity() {
        // The helpers must exist before setToolbarUI, since loadFirstFragment calls
        // NavigationUtils.getInstance() straight away.
        NavigationUtils.createInstance(this);
        PreferenceUtils.createInstance(this);
        AnimationUtils.createInstance(this);

        setToolbarUI();
    }

    void setToolbarUI() {
        topToolbar = findViewById(R.id.topToolbar);
        txtviewTitle=(CustomTextView)topToolbar.findViewById(R.id.txtviewTitle);
        txtviewTitle.setText(getResources().getString(R.string.title_home));
        btnLeftMenuIcon=(Button)topToolbar.findViewById(R.id.btnLeftMenuIcon);
        loadFirstFragment();
    }

    void loadFirstFragment() {
        NavigationUtils.getInstance().navigateToFragment(FragmentConstants.WELCOME_FRAGMENT);
        loadAd();
    }



    public Button getSideMenuTopleftIcon(){
        return (Button)topToolbar.findViewById(R.id.btnLeftMenuIcon);
    }

    public void setScreenTitle(int titleText) {
        txtviewTitle.setText(titleText);

        // Only the design-message title shows the left menu button. Any other title id, such as
        // the home title, hides it with GONE so it takes no space.
        if (titleText == R.string.title_msg_design) {
            btnLeftMenuIcon.setVisibility(View.VISIBLE);
        } else {
            btnLeftMenuIcon.setVisibility(View.GONE);
        }

    }

    void loadAd() {
        final AdView mAdView = (AdView) findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner stays hidden until onAdLoaded fires, so if no ad arrives it never takes
        // space.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
