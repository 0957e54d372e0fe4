/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public final class DPWidgetVideoSingleCardParams extends DPParams<DPWidgetVideoSingleCardParams> {
    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        return set("hidePlay", hide);
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        return set("hideTitle", hide);
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        return set("hideBottomInfo", hide);
    }
}
