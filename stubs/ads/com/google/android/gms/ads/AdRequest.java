// Stand-in for the Google Mobile Ads AdRequest, so that the app runs with no ad network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The real builder carries targeting options; this one always builds an empty request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
