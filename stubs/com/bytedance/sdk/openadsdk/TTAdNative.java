// Stand-in for the CSJ ad SDK's loader (ad services are not rebuilt): on the main thread, a slot id
// of digits gets one ad (loaded, then cached); any other gets the no-ad error 20005.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!adSlot.getCodeId().matches("[0-9]+")) {
                    listener.onError(20005, "no ad for slot " + adSlot.getCodeId());
                    return;
                }
                TTRewardVideoAd ad = new StandInRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
