/*
 * Handles the callbacks for one rewarded video shown through the CSJ mediation SDK and turns them
 * into a success or failure report to the game through AppActivity. onAdShow resets the shared
 * ecpm to "0". onRewardArrived then stores the shown ad's ecpm and reports success only when the
 * reward is valid and that ecpm is non-zero. Close, completion, error, skip and reward arrival
 * each clear videoCSJ.isShowAd so VideoCSJ will accept its next request.
 */
package com.cocos.game.ad_csj;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.cocos.game.AppActivity;
import com.cocos.game.ZTool;

import java.io.IOException;

public class TTRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "TTRewardAdListener";
    private VideoCSJ videoCSJ;
    private TTRewardVideoAd rewardVideoAd;

    public TTRewardAdListener(VideoCSJ videoCSJ, TTRewardVideoAd rewardVideoAd) {
        this.videoCSJ = videoCSJ;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onAdShow() {
        // This stops an ecpm left by an earlier ad from letting onRewardArrived pass its non-zero
        // check for this ad.
        AppActivity.setEcpm("0");
        Log.i(TAG, "onAdShow");
        if (rewardVideoAd != null) {
            MediationAdEcpmInfo info = rewardVideoAd.getMediationManager().getShowEcpm();
            Log.e(TAG, "穿山甲onAdShow ECPM:" + info.getEcpm());
        }
    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {
        Log.i(TAG, "onAdClose");
        // With the reference gone, a later callback skips the ecpm reads that need the ad.
        rewardVideoAd = null;
        videoCSJ.isShowAd = false;
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
        // Completion alone reports nothing to the game; that is left to onRewardArrived.
        videoCSJ.isShowAd = false;
    }

    @Override
    public void onVideoError() {
        Log.i(TAG, "onVideoError");
        videoCSJ.isShowAd = false;
        // A playback error reports failure at once, since no reward callback is relied on after
        // it.
        AppActivity.gAppactivity.onVideoFail();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        videoCSJ.isShowAd = false;
        Log.i(TAG, "onRewardArrived");
        if (rewardVideoAd != null) {
            MediationAdEcpmInfo info = rewardVideoAd.getMediationManager().getShowEcpm();
            String ecpmValue = info.getEcpm();
            // An empty ecpm leaves the "0" from onAdShow in place, so the reward check below then
            // fails.
            if (!ecpmValue.equals("")) {
                AppActivity.setEcpm(ecpmValue);
            }
            Log.e(TAG, "穿山甲onRewardArrived ECPM:" + info.getEcpm());
        }
        // An invalid reward or a missing ecpm tells the game of failure, so it does not wait for a
        // result.
        if (!isRewardValid) {
            Log.e(TAG, "onRewardArrived 奖励发放失败 isRewardValid false");
            AppActivity.gAppactivity.onVideoFail();
            return;
        }
        // The shared value is read back here, so a null ad reference leaves the "0" from onAdShow
        // in place. That "0" then fails the check: for example, an empty ecpm from the SDK gives
        // "0" here and the game gets onVideoFail.
        String ecpmValue = AppActivity.getEcpm();
        if (ecpmValue.equals("0") || ecpmValue.equals("")) {
            Log.e(TAG, "穿山甲返回 ECPM:" + ecpmValue);
            AppActivity.gAppactivity.onVideoFail();
            return;
        }
        // Success is reported before the status post, and an IOException from the post is only
        // printed, so the reward stands.
        AppActivity.gAppactivity.onVideoSucceed("csj");
        try {
            ZTool.sendPostVideoStatus("csj", "1");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippedVideo() {
        Log.i(TAG, "onSkippedVideo");
        videoCSJ.isShowAd = false;
        // A skipped video counts as failure, even when the reward callback has not run.
        AppActivity.gAppactivity.onVideoFail();
    }
}
