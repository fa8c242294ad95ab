// Stand-in for the CSJ ad SDK's mediation manager of a reward ad (ad services are not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    MediationAdEcpmInfo getShowEcpm();
}
