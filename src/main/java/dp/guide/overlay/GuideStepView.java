/*
 * Runs a guide of up to three steps on a single DPGuideView. Each step inflates its own layout,
 * points the shared GuideBuilder at that step's spacing and anchor settings, and shows the guide
 * view. The constructor reads each step's spacing from the map under the keys "step1", "step2" and
 * "step3", and a missing key skips that step. show() starts at the first present step. The next
 * button and an unconsumed touch release move on or finish, and the skip button finishes. Each of
 * these calls guideView.f() first and reports completion through EndListener once no step remains.
 */
package dp.guide.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.guide.DPGuideView;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class GuideStepView extends FrameLayout {

    /**
     * Reused across steps. Each showStep method resets stepView, gravity, offset, icon, position
     * and target, so no value from an earlier step lingers.
     */
    private final GuideBuilder builder;

    private View currentView;
    private DPGuideView guideView;

    /**
     * Counts every map entry, including null values and keys other than the three step keys, so
     * the total in the skip text can differ from the number of steps shown.
     */
    private final int stepCount;
    private final Context context;
    private GuideBuilder.SpacingBuilder step1;
    private GuideBuilder.SpacingBuilder step2;
    private GuideBuilder.SpacingBuilder step3;

    private final HashMap<String, GuideBuilder.SpacingBuilder> steps;

    public GuideStepView(@NonNull Context context, @NonNull HashMap<String, GuideBuilder.SpacingBuilder> steps) {
        super(context);
        this.builder = GuideBuilder.create();
        this.steps = steps;
        this.stepCount = steps.size();
        this.context = context;
        // HashMap.get gives null for a missing key or a stored null, and either way that step is
        // skipped.
        this.step1 = steps.get("step1");
        this.step2 = steps.get("step2");
        this.step3 = steps.get("step3");
        this.guideView = new DPGuideView(context);
    }

    public void show() {
        if (this.step1 != null) {
            showStep1();
        } else if (this.step2 != null) {
            showStep2();
        } else if (this.step3 != null) {
            showStep3();
        } else {
            // With no step present, f() is still called and the end is reported at once without
            // showing anything.
            guideView.f();
            if (endListener != null) {
                endListener.onEnd();
            }
        }
    }

    /**
     * Stays 0 until a step is shown. onTouchEvent acts on 1 and 2 and treats any other value,
     * including 0, as the last step.
     */
    private int step = 0;

    private void showStep1() {
        this.step = 1;
        this.currentView = LayoutInflater.from(context).inflate(R.layout.ttdp_guide_view_for_follow_step1, null, false);
        ((TextView) currentView.findViewById(R.id.ttdp_follow_step1_content))
                .setText(context.getResources()
                        .getString(R.string.ttdp_guide_for_follow_step1_content_2, "\"", "\"", "\"", "\""));

        TextView skipStep = currentView.findViewById(R.id.ttdp_step_skip);
        // Step 1, when shown, is always first, so it is numbered 1 of stepCount.
        skipStep.setText(context.getResources().getString(R.string.ttdp_dynamic_skip, 1, stepCount));
        skipStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView.f();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        TextView nextStep = currentView.findViewById(R.id.ttdp_next_step);
        // With nothing after step 1, the next button is relabelled to the got-it text.
        if (step2 == null && step3 == null) {
            nextStep.setText(R.string.ttdp_got_it);
        }
        nextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every transition calls f() on the guide view before the next step calls a() and
                // b() on the same instance.
                guideView.f();
                if (step2 != null) {
                    showStep2();
                } else if (step3 != null) {
                    showStep3();
                } else {
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });

        // Step 1 uses gravity 1, offset 6 and position 2 on the shared builder.
        builder.setStepView(step1)
                .setGravity(1)
                .setOffset(6)
                .setIconRes(R.drawable.ttdp_link_anchor_1)
                .setPosition(2)
                .setTargetView(currentView);

        // 操作引导
        guideView.a(builder);
        // The same guideView is added again on each step.
        addView(guideView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Called after a(builder) and addView, so the guide view already holds this step's
        // settings.
        guideView.b();
    }

    private void showStep2() {
        this.step = 2;
        this.currentView = LayoutInflater.from(context).inflate(R.layout.ttdp_guide_view_for_follow_step2, null, false);

        TextView skipStep = currentView.findViewById(R.id.ttdp_step_skip);
        // Step 2 is numbered 1 when step 1 is absent and 2 otherwise; for example, a map with only
        // step2 and step3 gives which = 1.
        int which = (this.step1 == null) ? 1 : 2;
        skipStep.setText(context.getResources().getString(R.string.ttdp_dynamic_skip, which, stepCount));
        skipStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView.f();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        TextView nextStep = currentView.findViewById(R.id.ttdp_next_step);
        // Step 2 is last when step 3 is absent, so the button then reads as the got-it text.
        if (step3 == null) {
            nextStep.setText(R.string.ttdp_got_it);
        }
        nextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView.f();
                if (step3 != null) {
                    showStep3();
                } else {
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });

        // Shares gravity and offset with step 1 but uses its own anchor icon and position 0.
        builder.setStepView(step2)
                .setGravity(1)
                .setOffset(6)
                .setIconRes(R.drawable.ttdp_link_anchor_2)
                .setPosition(0)
                .setTargetView(currentView);

        // 操作引导
        guideView.a(builder);
        addView(guideView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        guideView.b();
    }

    private void showStep3() {
        this.step = 3;
        this.currentView = LayoutInflater.from(context).inflate(R.layout.ttdp_guide_view_for_follow_step3, null, false);

        // Step 3's layout is given no skip handler; it ends through the got-it button or a touch
        // release.
        TextView nextStep = currentView.findViewById(R.id.ttdp_got_it);
        nextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView.f();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });

        // Step 3 alone uses gravity 0, offset 13 and position 3.
        builder.setStepView(step3)
                .setGravity(0)
                .setOffset(13)
                .setIconRes(R.drawable.ttdp_link_anchor_3)
                .setPosition(3)
                .setTargetView(currentView);

        // 操作引导
        guideView.a(builder);
        addView(guideView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        guideView.b();
    }

    /**
     * Acts only on ACTION_UP and follows the same order as the next buttons: step 1 goes to step 2
     * or 3, step 2 goes to step 3, and anything else ends the guide. Returning true for every
     * event, including ACTION_DOWN, keeps the following up event coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (step == 1) {
                guideView.f();
                if (step2 != null) {
                    showStep2();
                } else if (step3 != null) {
                    showStep3();
                } else {
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            } else if (step == 2) {
                guideView.f();
                if (step3 != null) {
                    showStep3();
                } else {
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            } else {
                guideView.f();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        }
        return true;
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Null until setEndListener runs. Every end path checks it, so finishing with no listener just
     * stops.
     */
    private EndListener endListener;

    public interface EndListener {

        void onEnd();
    }
}
