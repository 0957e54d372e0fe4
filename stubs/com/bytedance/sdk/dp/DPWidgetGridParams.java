/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams extends DPParams<DPWidgetGridParams> {
    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int style) {
        return set("cardStyle", style);
    }

    public DPWidgetGridParams adListener(IDPAdListener listener) {
        return set("adListener", listener);
    }
}
