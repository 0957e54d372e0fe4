/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public final class DPWidgetUserProfileParam extends DPParams<DPWidgetUserProfileParam> {
    public enum PageType {
        USER_FAVORITE_VIDEO_PAGE
    }

    public static DPWidgetUserProfileParam get() {
        return new DPWidgetUserProfileParam();
    }

    public DPWidgetUserProfileParam pageType(PageType type) {
        return set("pageType", type);
    }
}
