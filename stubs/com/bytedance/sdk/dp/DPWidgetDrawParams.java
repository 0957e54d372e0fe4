/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams extends DPParams<DPWidgetDrawParams> {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return set("drawContentType", type);
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        return set("drawChannelType", type);
    }

    public DPWidgetDrawParams titleTopMargin(int margin) {
        return set("titleTopMargin", margin);
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) {
        return set("hideClose", hide).set("onClose", onClose);
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        return set("hideChannelName", hide);
    }
}
