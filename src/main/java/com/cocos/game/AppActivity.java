/*
 * Game activity that holds the ad configuration as mutable statics and keeps its newest instance
 * in static fields. It routes a reward-video request by platform name to its csj or ks video
 * object. Results reach the game script as JavaScript strings evaluated on the Cocos game thread.
 * Each string is guarded so that nothing is called when the script defines no handler.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.cocos.game.ad_csj.VideoCSJ;
import com.cocos.game.ad_ks.VideoKS;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

// 游戏主界面：广告配置、激励视频入口，结果通过JS桥回传给游戏脚本
public class AppActivity extends CocosActivity {
    private static final String TAG = "AppActivity";
    /**
     * Both are set in onCreate to the newest instance; showRewardVideo dereferences gAppactivity,
     * so an AppActivity must have been created first.
     */
    public static AppActivity gAppactivity;
    public static Activity gActivity;

    // 广告配置（示例id，正式包换成自己的广告账号）
    public static String CSJAppID = "5000000";
    public static String CSJVideoID = "900000001";
    public static String KSAppID = "90000";
    public static String KSVideoID = "90000001";
    public static boolean debugModel = false;
    public static boolean sendADDataToServer = true;
    // 服务器地址与查询ip的地址
    public static String serverURL = "http://203.0.113.10:5000";
    public static String checkIpURL = "http://checkip.amazonaws.com/";
    /**
     * Shared static value; it stays "0" until setEcpm replaces it.
     */
    private static String ecpm = "0";

    private VideoCSJ videoCSJ;
    private VideoKS videoKS;

    public static void setEcpm(String value) {
        ecpm = value;
    }

    public static String getEcpm() {
        return ecpm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gAppactivity = this;
        gActivity = this;
        RTool.ggAppactivity = this;
        videoCSJ = new VideoCSJ();
        videoKS = new VideoKS();
        ZTool.getChannelInfo();
        ZTool.requestIPThred();
    }

    // 游戏脚本调用：platform 为 "csj" 或 "ks"
    public static void showRewardVideo(String platform) {
        Log.i(TAG, "showRewardVideo:" + platform);
        // Names other than "csj" and "ks" fall through, and nothing happens, not even a failure
        // callback.
        if (platform.equals("csj")) {
            gAppactivity.videoCSJ.showRewardedVideoAd();
        } else if (platform.equals("ks")) {
            gAppactivity.videoKS.showRewardedVideoAd();
        }
    }

    public void onVideoSucceed(final String platform) {
        // For platform "ks" the script is window.onVideoSucceed && window.onVideoSucceed("ks").
        evalOnGameThread("window.onVideoSucceed && window.onVideoSucceed(\"" + platform + "\")");
    }

    public void onVideoFail() {
        evalOnGameThread("window.onVideoFail && window.onVideoFail()");
    }

    private static void evalOnGameThread(final String script) {
        // The script is posted rather than run here, so a caller on any thread hands it to the
        // game thread, where the bridge evaluates it.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
