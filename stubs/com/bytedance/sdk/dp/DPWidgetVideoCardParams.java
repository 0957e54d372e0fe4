/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

import android.app.Activity;

public final class DPWidgetVideoCardParams extends DPParams<DPWidgetVideoCardParams> {
    IDislikeListener dislike;

    public interface IDislikeListener {
        void onSelected(String msg);
    }

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        return set("hideTitle", hide);
    }

    public DPWidgetVideoCardParams cardHeight(int height) {
        return set("cardHeight", height);
    }

    public DPWidgetVideoCardParams dislikeListener(Activity activity, IDislikeListener listener) {
        dislike = listener;
        return set("dislikeActivity", activity);
    }
}
