// Stand-in for the KS ad SDK (ad services are not rebuilt): on the main thread, a scene with a
// posId above 0 gets one ad; any other gets the no-ad error 40003.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsAdSDK {
    public static void init(Context context, SdkConfig config) {
    }

    public static void setPersonalRecommend(boolean enabled) {
    }

    public static void setProgrammaticRecommend(boolean enabled) {
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager() {
            @Override
            public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (scene.getPosId() <= 0) {
                            listener.onError(40003, "no ad for posId " + scene.getPosId());
                            return;
                        }
                        List<KsRewardVideoAd> ads = Collections.<KsRewardVideoAd>singletonList(new StandInRewardVideoAd());
                        listener.onRewardVideoResult(ads);
                        listener.onRewardVideoAdLoad(ads);
                    }
                });
            }
        };
    }
}
