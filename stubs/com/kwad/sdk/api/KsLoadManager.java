// Stand-in for the KS ad SDK's load manager type (ad services are not rebuilt).
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);
}
