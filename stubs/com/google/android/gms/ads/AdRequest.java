// Stand-in for the Google Mobile Ads SDK's AdRequest: an ad service is not rebuilt here. It
// carries nothing; Builder().build() only makes one for AdView.loadAd.
package com.google.android.gms.ads;

/**
 * Builder here offers no setters, unlike the SDK's.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
