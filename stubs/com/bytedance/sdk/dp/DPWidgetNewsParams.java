/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams extends DPParams<DPWidgetNewsParams> {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
