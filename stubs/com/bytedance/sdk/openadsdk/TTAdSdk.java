/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: called members only. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** init answers success() for a non-empty app id and fail(code, msg) for an empty one, before it returns. */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "empty app id");
        } else {
            callback.success();
        }
    }
}
