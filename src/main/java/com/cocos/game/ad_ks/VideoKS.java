/*
 * Initializes the KS ad SDK when a KS app id is configured, and on each request loads a rewarded
 * video for the KSVideoID position and shows the first one returned. isShowAd is shared with
 * KSRewardAdListener through package access and keeps a single request in flight. It is set before
 * loading, and cleared by a load error, an empty result or the listener's end-of-playback
 * callbacks.
 */
package com.cocos.game.ad_ks;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cocos.game.AppActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class VideoKS {
    private static final String TAG = "VideoKS";
    protected boolean isShowAd = false;

    public VideoKS() {
        // With no app id the SDK stays uninitialized. showRewardedVideoAd checks the same id and
        // reports failure before any load.
        if (AppActivity.KSAppID.equals("")) {
            Log.e(TAG, "VideoKS initAd KSAppID is null");
            return;
        }
        KsAdSDK.init(AppActivity.gActivity, new SdkConfig.Builder()
                .appId(AppActivity.KSAppID)
                .showNotification(false)
                .debug(AppActivity.debugModel)
                .build());
        KsAdSDK.setPersonalRecommend(false);
        KsAdSDK.setProgrammaticRecommend(true);
    }

    /**
     * The inner-ad listener only logs. The reward listener receives this VideoKS so that its
     * callbacks can clear isShowAd.
     */
    private void setRewardListener(@NonNull KsRewardVideoAd ksRewardVideoAd) {
        ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksFragmentAd) {
                Log.e(TAG, "激励视频内部广告点击：" + ksFragmentAd.getType());
            }

            @Override
            public void onAdShow(KsInnerAd ksFragmentAd) {
                Log.e(TAG, "激励视频内部广告曝光：" + ksFragmentAd.getType());
            }
        });

        ksRewardVideoAd.setRewardAdInteractionListener(new KSRewardAdListener(VideoKS.this, ksRewardVideoAd));
    }

    public void showRewardedVideoAd() {
        // A missing app id or video id shows a notice on the UI thread and reports failure without
        // loading.
        if (AppActivity.KSAppID.equals("") || AppActivity.KSVideoID.equals("")) {
            AppActivity.gAppactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(AppActivity.gAppactivity).create();
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("当前版本未接入广告");
                    alertDialog.show();
                }
            });
            AppActivity.gAppactivity.onVideoFail();
            return;
        }

        // A request made while another is active returns silently, without any success or failure
        // report.
        if (isShowAd) {
            return;
        }
        isShowAd = true;

        // KSVideoID must be a decimal number; any other text makes parseLong throw
        // NumberFormatException out of this method.
        long videoPositionId = Long.parseLong(AppActivity.KSVideoID);
        KsScene scene = new KsScene.Builder(videoPositionId)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> ksRewardVideoResult) {
                // This callback only logs; showing happens in onRewardVideoAdLoad.
                Log.e(TAG, "KSRewardAdListener --> onRewardVideoResult");
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "KSRewardAdListener --> onError: " + code + ", " + message);
                isShowAd = false;
                Toast toast = null;
                // Code 40003 gets a fixed retry hint; any other code shows the raw code and
                // message.
                if (code == 40003) {
                    toast = Toast.makeText(AppActivity.gActivity, "当前平台未返回广告，请稍后重试或者尝试切换网络!", Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(AppActivity.gActivity, "errCode: " + code + ", errMsg: " + message, Toast.LENGTH_LONG);
                }
                toast.show();

                AppActivity.gAppactivity.onVideoFail();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {
                Log.e(TAG, "KSRewardAdListener --> onRewardVideoAdLoad");
                // A null or empty list is handled like a load error, but without a toast.
                if (rewardVideoAdList == null || rewardVideoAdList.isEmpty()) {
                    isShowAd = false;
                    AppActivity.gAppactivity.onVideoFail();
                    return;
                }
                // Only the first ad is shown, and any others in the list are ignored.
                KsRewardVideoAd ksRewardVideoAd = rewardVideoAdList.get(0);
                // The listeners are attached before showing so that playback callbacks reach
                // KSRewardAdListener.
                setRewardListener(ksRewardVideoAd);

                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                        .build();
                ksRewardVideoAd.showRewardVideoAd(AppActivity.gActivity, playConfig);
            }
        });
    }

}
