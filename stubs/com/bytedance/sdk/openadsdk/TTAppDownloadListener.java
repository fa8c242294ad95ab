// Stand-in for the CSJ ad SDK's download listener type (ad services are not rebuilt): reward videos
// here download nothing, so it has no events.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
