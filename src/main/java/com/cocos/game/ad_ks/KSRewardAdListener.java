/*
 * Relays one KS rewarded video's callbacks to the game. Playback start resets the shared ecpm to
 * "0", and reward verification stores the ad's ecpm and reports success. A play error or a skip
 * reports failure. Dismiss, play error, play end and skip each clear videoKS.isShowAd so VideoKS
 * accepts a new request.
 */
package com.cocos.game.ad_ks;

import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.game.ZTool;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.io.IOException;

public class KSRewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "KSRewardAdListener";
    public VideoKS videoKS;
    public KsRewardVideoAd rewardVideoAd;

    public KSRewardAdListener(VideoKS videoKS, KsRewardVideoAd rewardVideoAd) {
        this.videoKS = videoKS;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onAdClicked() {
        Log.e(TAG, "激励视频广告点击");
    }

    @Override
    public void onPageDismiss() {
        Log.e(TAG, "激励视频广告关闭");
        // Dismissal only frees the request slot; it sends neither a success nor a failure report.
        videoKS.isShowAd = false;
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Log.e(TAG, "激励视频广告播放出错");

        videoKS.isShowAd = false;
        AppActivity.gAppactivity.onVideoFail();
    }

    @Override
    public void onVideoPlayEnd() {
        Log.e(TAG, "激励视频广告播放完成");
        videoKS.isShowAd = false;
    }

    @Override
    public void onVideoPlayStart() {
        Log.e(TAG, "激励视频广告播放开始");
        // 广告开始播放后，清空ecpm
        AppActivity.setEcpm("0");
        if (rewardVideoAd != null) {
            Log.e(TAG, "快手onVideoPlayStart ECPM:" + rewardVideoAd.getECPM());
        }
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        Log.e(TAG, "激励视频广告跳过播放完成");
        videoKS.isShowAd = false;
        // Skipping to the end is treated as failure, whatever the play duration.
        AppActivity.gAppactivity.onVideoFail();
    }

    @Override
    public void onRewardVerify() {
        if (rewardVideoAd != null) {
            // Negative ecpm values are clamped, so -1 is stored as "0". Unlike the CSJ listener,
            // success below is reported whatever the ecpm, and also when the ad reference is null.
            AppActivity.setEcpm("" + Math.max(0, rewardVideoAd.getECPM()));
            Log.e(TAG, "快手onRewardVerify ECPM:" + rewardVideoAd.getECPM());
        }

        Log.e(TAG, "激励视频广告获取激励");
        // An IOException from the status post is only printed, after success has already been
        // reported.
        AppActivity.gAppactivity.onVideoSucceed("ks");
        try {
            ZTool.sendPostVideoStatus("ks", "1");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExtraRewardVerify(int count) {
        // Extra rewards and stepped rewards are only logged; neither one calls onVideoSucceed.
        Log.e(TAG, "激励视频广告获取额外奖励:" + count);
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        Log.e(TAG, "激励视频广告分阶段获取激励，当前任务类型为taskType：" + taskType + "，" + "当前完成任务类型为currentTaskStatus：" + currentTaskStatus);
    }

}
