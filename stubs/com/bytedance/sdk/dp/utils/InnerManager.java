/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp.utils;

import android.content.Context;

/** The context that DPSdk.init kept. */
public final class InnerManager {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        InnerManager.context = context;
    }
}
