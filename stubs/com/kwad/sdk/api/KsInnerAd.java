// Stand-in for the KS ad SDK's inner ad type (ad services are not rebuilt).
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }

    int getType();
}
