/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp.host.core.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dp.guide.overlay.GuideBuilder;

/**
 * The guide overlay: a(builder) lays out the step's view with its margins and paddings, b() shows
 * it, f() takes the overlay off its parent.
 */
public class DPGuideView extends FrameLayout {
    public DPGuideView(Context context) {
        super(context);
    }

    public void a(GuideBuilder builder) {
        removeAllViews();
        View target = builder.getTargetView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        GuideBuilder.SpacingBuilder spacing = builder.getStepView();
        int[] margins = spacing == null ? null : spacing.getMargins();
        int[] paddings = spacing == null ? null : spacing.getPaddings();
        if (margins != null) {
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        if (paddings != null) {
            target.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
        }
        addView(target, params);
        setVisibility(GONE);
    }

    public void b() {
        setVisibility(VISIBLE);
    }

    public void f() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
