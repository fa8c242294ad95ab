package com.cocos.game.ad_csj;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Download listener that VideoCSJ hands each reward ad before showing it; it holds the ad it
 * belongs to.
 */
public class TTADDownloadListener implements TTAppDownloadListener {
    private VideoCSJ videoCSJ;
    private TTRewardVideoAd rewardVideoAd;

    public TTADDownloadListener(VideoCSJ videoCSJ, TTRewardVideoAd rewardVideoAd) {
        this.videoCSJ = videoCSJ;
        this.rewardVideoAd = rewardVideoAd;
    }
}
