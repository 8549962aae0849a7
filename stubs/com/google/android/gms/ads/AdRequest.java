// Stand-in for AdMob's AdRequest, which no registry here serves: built and handed to AdView.loadAd.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the agent, which AdMob's builder records.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
