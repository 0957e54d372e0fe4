/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp.host.core.guide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DPGuideConfig {
    /** Where a guide step stands beside its anchor. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }
}
