// Stand-in for the CSJ ad SDK's mediation privacy config (ad services are not rebuilt): its defaults.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
