/*
 * Sets up the CSJ mediation SDK once when a CSJ app id is configured, and on each request loads
 * and shows one rewarded video. showRewardedVideoAd checks the ids and debug mode, then creates a
 * fresh adNative and calls loadAndShow. loadAndShow builds the ad slot and shows the video once it
 * is cached. That ad's callbacks go to TTRewardAdListener, which shares isShowAd with this class
 * through package access.
 */
package com.cocos.game.ad_csj;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.tools.ui.ToolsActivity;
import com.cocos.game.AppActivity;

public class VideoCSJ {
    private static final String TAG = "VideoCSJ";
    /**
     * Keeps requests from overlapping. It is set before a load, and cleared by a load error here
     * or by TTRewardAdListener callbacks. While it is true, a new request is dropped without any
     * report to the game.
     */
    protected boolean isShowAd = false;
    public boolean isNormal = true;
    /**
     * A new adNative is created for each request in showRewardedVideoAd, and adSlot is rebuilt on
     * each loadAndShow.
     */
    protected TTAdNative adNative;
    protected AdSlot adSlot;

    public VideoCSJ() {
        // With no app id the SDK is never initialized. showRewardedVideoAd checks the same id and
        // reports failure before it touches the SDK.
        if (AppActivity.CSJAppID.equals("")) {
            Log.e(TAG, "VideoCSJ initAd CSJAppID is null");
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AppActivity.CSJAppID)
                .useMediation(true)
                .debug(true)
                .supportMultiProcess(false)
                .customController(getTTCustomController())
                .build();
        boolean initState = TTAdSdk.init(AppActivity.gAppactivity.getApplicationContext(), config);
        Log.e(TAG, "穿山甲初始化TTAdSdk init: " + initState);
        // The start result is only logged. Readiness is checked again through TTAdSdk.isSdkReady
        // each time an ad is requested.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "TTAdSdk init start Error code:" + code + " msg:" + msg);
            }
        });
    }

    /**
     * Each override calls the TTCustomController base implementation, so the SDK's privacy and
     * device-id behaviour is whatever that base class provides.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }
        };
    }

    /**
     * Precondition: adNative must already be created, which showRewardedVideoAd does just before
     * calling this.
     */
    private void loadAndShow() {
        adSlot = new AdSlot.Builder()
                .setCodeId(AppActivity.CSJVideoID) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求用途为实时加载
                .setOrientation(1) //期望视频的播放方向：竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .build();
        // The ad is shown only from the cached callback that carries the ad. onRewardVideoAdLoad
        // and the argument-less cached callback just log.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError code:" + code + " msg:" + message);
                isShowAd = false;
                Toast toast = null;
                // Code 20005 gets a fixed retry hint; any other code shows the raw code and
                // message.
                if (code == 20005) {
                    toast = Toast.makeText(AppActivity.gAppactivity, "当前平台未返回广告，请稍后重试或者尝试切换网络!", Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(AppActivity.gAppactivity, "errCode: " + code + ", errMsg: " + message, Toast.LENGTH_LONG);
                }
                toast.show();
                // Clearing isShowAd and then reporting failure lets the game retry, and the retry
                // will not be dropped as a duplicate.
                AppActivity.gAppactivity.onVideoFail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "onRewardVideoCached ttRewardVideoAd");
                // The interaction listener is handed both this VideoCSJ and the ad. This lets it
                // clear isShowAd and read the ad's ecpm once playback events arrive.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardAdListener(VideoCSJ.this, ttRewardVideoAd));
                ttRewardVideoAd.setDownloadListener(new TTADDownloadListener(VideoCSJ.this, ttRewardVideoAd));
                ttRewardVideoAd.showRewardVideoAd(AppActivity.gAppactivity);
            }
        });
    }

    public void showRewardedVideoAd() {
        // A missing app id or video id shows a notice on the UI thread, reports failure and
        // returns without using the SDK.
        if (AppActivity.CSJAppID.equals("") || AppActivity.CSJVideoID.equals("")) {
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

        // In debug mode the SDK tools screen opens in place of an ad, and failure is still
        // reported, so debug builds never grant a reward here.
        if (AppActivity.debugModel) {
            AppActivity.gAppactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(AppActivity.gAppactivity, ToolsActivity.class);
                        AppActivity.gAppactivity.startActivity(intent);
                    } catch (Exception otherException) {
                        Toast toast = Toast.makeText(AppActivity.gAppactivity, "测试工具不可用: " + otherException, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
            AppActivity.gAppactivity.onVideoFail();
        } else {
            // If the SDK is not ready or an ad is already in progress, nothing happens and the
            // game gets neither onVideoSucceed nor onVideoFail.
            if (TTAdSdk.isSdkReady() && !isShowAd) {
                // Set before the asynchronous load so that a second call made during loading is
                // ignored.
                isShowAd = true;
                adNative = TTAdSdk.getAdManager().createAdNative(AppActivity.gAppactivity);
                loadAndShow();
            }
        }
    }
}
