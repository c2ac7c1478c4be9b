/*
 * Stand-in for the Google Mobile Ads full-screen ad. No ad service is reached: loadAd reports
 * onAdLoaded on the main thread after the calls in progress, and show() opens a plain dialog with
 * the word "Ad", which uses the ad up.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setGravity(Gravity.CENTER);
        word.setTextSize(32);
        word.setMinHeight(300);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(word);
        dialog.show();
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
