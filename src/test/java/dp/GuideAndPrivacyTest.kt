/*
 * Checks the step guide overlay and the privacy dialog inside a FragmentActivity. For the guide it
 * covers the skip counter and button labels at each step, and ending by button, touch, skip or
 * having no steps. For the dialog it covers which listener call each way of closing makes. ends
 * counts end-listener calls, so each guide test expects exactly one.
 */
package dp

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.dpsdk_live.R
import com.wanzhoutong.forum.texts
import dp.guide.overlay.GuideBuilder
import dp.guide.overlay.GuideStepView
import dp.privacy.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideAndPrivacyTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var ends = 0

    /**
     * Every named step gets the same margins; the guide becomes the content view, so its views can
     * be found by id and read by texts.
     */
    private fun guide(vararg steps: String): GuideStepView {
        val map = HashMap<String, GuideBuilder.SpacingBuilder>()
        steps.forEach { map[it] = GuideBuilder.SpacingBuilder.create().setMargins(intArrayOf(1, 2, 3, 4)) }
        return GuideStepView(activity, map).apply {
            setEndListener { ends++ }
            activity.setContentView(this)
            show()
        }
    }

    private fun GuideStepView.click(id: Int) = findViewById<TextView>(id)!!.performClick()

    /**
     * An up event on the guide itself, used to advance without pressing a button.
     */
    private fun GuideStepView.touch() =
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun threeStepsCountThroughToGotIt() {
        val guide = guide("step1", "step2", "step3")
        // The counter counts from the first step shown: 1/3 here and 2/3 after Next, while the
        // last step shows only Got it.
        assertEquals("Skip (1/3)", guide.findViewById<TextView>(R.id.ttdp_step_skip)!!.text)
        guide.click(R.id.ttdp_next_step)
        assertEquals(listOf("Skip (2/3)", "Next"), texts(guide))
        guide.click(R.id.ttdp_next_step)
        assertEquals(listOf("Got it"), texts(guide))
        guide.click(R.id.ttdp_got_it)
        assertEquals(1, ends)
        // Ending removes all of the guide's children.
        assertEquals(0, guide.childCount)
    }

    @Test
    fun aGuideWithoutStepOneCountsFromStepTwoAndATouchAdvances() {
        // Without step1, the count starts at step2 as 1/2.
        val guide = guide("step2", "step3")
        assertEquals(listOf("Skip (1/2)", "Next"), texts(guide))
        guide.touch()
        assertEquals(listOf("Got it"), texts(guide))
        guide.touch()
        assertEquals(1, ends)
    }

    @Test
    fun skipEndsAndTheLastStepSaysGotIt() {
        val guide = guide("step1")
        // A single step is also the last, so its next button already reads Got it.
        assertEquals("Got it", guide.findViewById<TextView>(R.id.ttdp_next_step)!!.text)
        guide.click(R.id.ttdp_step_skip)
        assertEquals(1, ends)
        assertEquals(0, guide.childCount)
    }

    @Test
    fun aGuideWithNoStepsEndsAtOnce() {
        // With an empty map, show calls the end listener straight away.
        guide()
        assertEquals(1, ends)
    }

    @Test
    fun privacyAnswersReachTheListenerOnceAndCloseTheDialog() {
        val answers = mutableListOf<String>()
        val listener = object : PrivacyDialog.PrivacyListener {
            override fun onConfirm() { answers += "confirm" }
            override fun onCancel2() { answers += "cancel" }
        }
        // Settle maps to onConfirm; cancel, back and an outside touch each map to onCancel2.
        val closes = listOf<(PrivacyDialog) -> Unit>(
            { it.findViewById<TextView>(R.id.ttdp_tv_settle)!!.performClick() },
            { it.findViewById<TextView>(R.id.ttdp_tv_cancel)!!.performClick() },
            { it.onBackPressed() },
            { it.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)) })
        for (close in closes) {
            // Each way of closing gets a new dialog sharing one listener, so answers records one
            // entry per close, in order.
            val dialog = PrivacyDialog(activity, listener)
            dialog.show()
            close(dialog)
            // Idling the main looper lets the dismissal finish before isShowing is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("confirm", "cancel", "cancel", "cancel"), answers)
    }
}
