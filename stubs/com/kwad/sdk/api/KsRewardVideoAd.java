// Stand-in for the KS ad SDK's reward ad type (ad services are not rebuilt).
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Declares fewer methods than the KS SDK's own KsRewardVideoAd interface.
 */
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onExtraRewardVerify(int count);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    int getECPM();

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
