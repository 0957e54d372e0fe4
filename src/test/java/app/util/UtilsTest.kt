/*
 * Checks small UI and utility helpers under Robolectric: link taps and drags through
 * SafeLinkMovementMethod, colour-state defaults, and GradientDrawable backgrounds set by View
 * helpers. It also covers colour, count and text rules, URL building and parsing, a background
 * executor, and ActivityHolder. Each test builds its own views or values and asserts exact
 * results, so the expected lists act as worked examples of each rule.
 */
package app.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.minotix.holder.ActivityHolder
import app.text.link.SafeLinkMovementMethod
import app.ui.colorstate.ColorStateSetBuilder
import com.wanzhoutong.forum.activity.MinoTixActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun linksClickAndDragsAreSwallowedUnlessAllowed() {
        var clicks = 0
        val text = SpannableString("tap here")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { clicks++ }
        }, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(context)
        view.text = text
        view.movementMethod = SafeLinkMovementMethod.getInstance()
        // Measuring and laying the view out at 400 by 100 gives it a text layout, so a touch at
        // 5,5 lands on the span covering all eight characters.
        view.layoutParams = android.view.ViewGroup.LayoutParams(400, 100)
        view.measure(400, 100)
        view.layout(0, 0, 400, 100)
        val buffer = view.text as android.text.Spannable
        // Calls the movement method directly, with one event per action at the same point.
        fun touch(action: Int) = SafeLinkMovementMethod.getInstance().onTouchEvent(view, buffer,
            MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        // A down followed by an up on the span counts as one click.
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, clicks)

        // allowMove is static, so each state is set explicitly and left false at the end for later
        // tests. With false, a move returns true and is consumed; with true, it returns false and
        // passes on.
        SafeLinkMovementMethod.allowMove = false
        assertTrue(touch(MotionEvent.ACTION_MOVE))
        SafeLinkMovementMethod.allowMove = true
        assertFalse(touch(MotionEvent.ACTION_MOVE))
        SafeLinkMovementMethod.allowMove = false
    }

    @Test
    fun unsetColourStatesGetTheDisabledDefault() {
        // Only pressed is set, with fill, stroke, text and shadow colours in that order; every
        // state left unset comes back disabled with fill 0xFF666666.
        val set = ColorStateSetBuilder().pressed(Color.RED, Color.BLACK, Color.WHITE, Color.GRAY).build()
        assertTrue(set.pressed.isEnabled)
        assertEquals(listOf(Color.RED, Color.BLACK, Color.WHITE, Color.GRAY),
            with(set.pressed) { listOf(fillColor, strokeColor, textColor, shadowColor) })
        for (state in listOf(set.normal, set.disabled, set.selected)) {
            assertFalse(state.isEnabled)
            assertEquals(0xFF666666.toInt(), state.fillColor)
        }
    }

    @Test
    fun backgroundsHaveTheColourRadiiAndStrokeAskedFor() {
        val view = View(context)
        // The int radius becomes the float cornerRadius, 12 to 12f.
        view.setRoundedBackground(Color.RED, 12)
        var background = view.background as GradientDrawable
        assertEquals(Color.RED, background.color!!.defaultColor)
        assertEquals(12f, background.cornerRadius)

        // Eight values, an x and a y radius for each corner, which come back unchanged.
        val radii = floatArrayOf(1f, 1f, 2f, 2f, 3f, 3f, 4f, 4f)
        view.setRoundedBackgroundRadii(Color.BLUE, radii)
        background = view.background as GradientDrawable
        assertEquals(Color.BLUE, background.color!!.defaultColor)
        assertArrayEquals(radii, background.cornerRadii, 0f)

        // The arguments are colour, corner radius 6 and stroke width 3; the colour is read back as
        // the stroke colour.
        view.setStrokedBackground(Color.GREEN, 6, 3)
        background = view.background as GradientDrawable
        assertEquals(6f, background.cornerRadius)
        assertEquals(3, shadowOf(background).strokeWidth)
        assertEquals(Color.GREEN, shadowOf(background).strokeColor)
    }

    @Test
    fun coloursCountsAndTextChecksFollowTheirRules() {
        // Six digits gain a hash, fff expands to ffffff, null falls back to white, a value that
        // already has its hash is kept, and eight digits keep all eight.
        assertEquals(listOf("#ff0000", "#ffffff", "#ffffff", "#abc", "#11223344"),
            listOf("ff0000", "fff", null, "#abc", "11223344").map { ColorUtils.normalizeHexColor(it) })
        // Half of 255 is 127.5, which comes out here as an alpha of 127.
        assertEquals(Color.argb(127, 0x12, 0x34, 0x56), ColorUtils.withAlpha(0xff123456.toInt(), 0.5f))

        // 150 caps at 99+, a negative becomes 0, a non-number comes back unchanged, and null gives
        // an empty string.
        assertEquals(listOf("99+", "0", "abc", "42", "+", ""),
            listOf("150", "-3", "abc", "42", "+", null).map { NumberUtils.formatCount(it) })
        // clamp pulls 9 down to the upper bound 5 and raises -2 to the lower bound 1.
        assertEquals(5.0, NumberUtils.clamp(9.0, 1.0, 5.0), 0.0)
        assertEquals(1.0, NumberUtils.clamp(-2.0, 1.0, 5.0), 0.0)

        assertTrue(RegexPatterns.containsChinese("abc中文"))
        assertFalse(RegexPatterns.containsChinese("abc"))
        assertFalse(RegexPatterns.containsChinese(null))
        assertTrue(RegexPatterns.isEmail("a.b@mail.example.com"))
        // a@b, with no dot after the at sign, is rejected.
        assertFalse(RegexPatterns.isEmail("a@b"))
        assertTrue(RegexPatterns.isInteger("-12"))
        assertFalse(RegexPatterns.isInteger("1.5"))
        assertTrue(RegexPatterns.isNumeric("-1.5"))
        // A sign with a fractional part passes, but "1." with no digits after the point fails.
        assertFalse(RegexPatterns.isNumeric("1."))
        assertTrue(RegexPatterns.isUrl("https://example.com/a?b=c"))
        assertFalse(RegexPatterns.isUrl("example.com"))
    }

    @Test
    fun urlsAreBuiltAndParsedAsTheCommentsSay() {
        assertEquals("https://example.com?a=1", UrlBuilder.buildUrlWithParam("https", "example.com", "a", "1"))
        // HashMap order is not fixed, so either parameter order is accepted; a null map still
        // leaves the trailing question mark.
        val url = UrlBuilder.buildUrl("app", "open", hashMapOf("x" to "1", "y" to "2"))
        assertTrue(url == "app://open?x=1&y=2" || url == "app://open?y=2&x=1")
        assertEquals("app://open?", UrlBuilder.buildUrl("app", "open", null))

        // The input is trimmed and the keys come back lowercased. A=b=c keeps only b, Flag with no
        // equals sign maps to an empty string, and the later k=2 replaces k=1. A URL with no query
        // gives an empty map.
        assertEquals(mapOf("a" to "b", "flag" to "", "k" to "2"),
            UrlBuilder.parseParams("  HTTP://Example.com/P?A=b=c&Flag&k=1&k=2 "))
        assertEquals(emptyMap<String, String>(), UrlBuilder.parseParams("https://example.com"))
    }

    @Test
    fun backgroundWorkRunsOffTheCallingThread() {
        var worker: Thread? = null
        // get() blocks until the task has run, so worker is set before the comparison.
        BackgroundExecutor.submit(Runnable { worker = Thread.currentThread() }).get()
        assertNotEquals(Thread.currentThread(), worker)
    }

    @Test
    fun theHolderHandsBackTheReplacementActivity() {
        val first = Robolectric.buildActivity(MinoTixActivity::class.java).get()
        val second = Robolectric.buildActivity(MinoTixActivity::class.java).get()
        // The holder starts with first; after setActivity, both accessors return second.
        val holder = ActivityHolder(first)
        holder.setActivity(second)
        assertSame(second, holder.currentActivity())
        assertSame(second, holder.getActivity())
    }
}
