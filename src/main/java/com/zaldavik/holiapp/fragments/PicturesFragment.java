/*
 * Shows the pictures in a grid in a random order each time the view is created, and opens a tapped
 * picture in a zoom dialog if write permission is granted. Each view creation bumps a shared
 * static counter in Holi. On every third count it requests an interstitial ad and shows it as soon
 * as it loads. The shuffled array is kept in a field so grid positions and tap handling refer to
 * the same order.
 */
package com.zaldavik.holiapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.adapters.GridAdapter;
import com.zaldavik.holiapp.application_class.Holi;
import com.zaldavik.holiapp.data_class.PicturesHoli;
import com.zaldavik.holiapp.utils.ArrayUtils;
import com.zaldavik.holiapp.utils.DialogUtils;
import com.zaldavik.holiapp.utils.LogUtils;
import com.zaldavik.holiapp.utils.PermissionUtils;

/**
 * Class inherits BaseFragment and home is to show Pictures gridview
 */

public class PicturesFragment extends BaseFragment {


    View parentView;

    MainActivity homeActivity;
    GridView gridviewPictures;
    /**
     * Replaced with a new ad only on calls where the counter is a multiple of 3. Otherwise it
     * keeps its earlier value, or null.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * The order the adapter displays. The click listener indexes into it by grid position.
     */
    int[] shuffledPics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize activity root view.
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_pictures, container, false);

        initializeUI();

        return parentView;
    }

    void initializeUI() {
        bindPicturesInGridview();
    }


    void bindPicturesInGridview() {

        gridviewPictures = (GridView) parentView.findViewById(R.id.gridviewGMPictures);

        // Reshuffled on each view creation, so the order changes whenever the screen is rebuilt.
        shuffledPics = ArrayUtils.shuffleArray(getPictures());

        // The adapter gets the same array the click listener reads, which keeps position n
        // pointing to the picture shown in cell n.
        gridviewPictures.setAdapter(new GridAdapter(homeActivity,shuffledPics));
        gridviewPictures.setOnItemClickListener(gridItemClickEvent);

        // AdDisplayCounter is static, so counts add up across all instances of this fragment. It
        // is incremented before the check below.
        Holi.AdDisplayCounter++;
        loadFullScreenAd(); //load full screen ad
    }

    /**
     * Builds a new PicturesHoli each call and returns its full picture set for shuffling.
     */
    int[] getPictures() {
        PicturesHoli picsHoli = new PicturesHoli();
        return picsHoli.getAllPictures();
    }

    @Override
    public void onResume() {
        super.onResume();

        //set the screen title.
        homeActivity.setScreenTitle(R.string.title_pictures);
    }

    AdapterView.OnItemClickListener gridItemClickEvent = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Without write permission the tap does nothing here. With it, the dialog gets both
            // the position and the matching picture from shuffledPics.
            if(PermissionUtils.isWritePermissionGiven(homeActivity)) {
                DialogUtils.showImageInZoomSizeMode(homeActivity, position, shuffledPics[position]);
            }
        }
    };

    /**
     * load full screen ad
     * here each 3rd time we display full screen ad
     * otherwise we let go of that moment for the ad
     */
    public void loadFullScreenAd() {
        try {
            int cValue = Holi.AdDisplayCounter;

                // Only multiples of 3 pass: for example, counts 3 and 6 request an ad, while 4 and
                // 5 only log.
                if (cValue % 3 == 0) {

                    mInterstitialAd = new InterstitialAd(homeActivity);

                    // set the ad unit ID
                    mInterstitialAd.setAdUnitId(homeActivity.getResources().getString(R.string.fullscreen_ad_unit_id));

                    // Set the AdListener.
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();


                            // The ad is shown as soon as loading completes, with no further user
                            // action.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        protected Object clone() throws CloneNotSupportedException {
                            return super.clone();
                        }
                    });


                    AdRequest adRequestFullScreenAd = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequestFullScreenAd);

                } else {
                    LogUtils.logError("Ad", "No need to show");
                }
        }
        catch(Exception e)
        {
            // Any exception while setting up the ad is only printed. The grid is already bound
            // before this method runs, so the pictures still show.
            e.printStackTrace();
        }
    }
}
