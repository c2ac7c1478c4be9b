/*
 * Stand-in for the Google Mobile Ads AdRequest. An ad service is not rebuilt here: a request
 * carries nothing and is only handed to AdView.loadAd and InterstitialAd.loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
