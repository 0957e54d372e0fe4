/*
 * Checks the emoji helpers under Robolectric: turning code text into EmojiSpans, inserting and
 * deleting emoji in an EditText, sending a delete key to a WebView, and the grid adapter's cells.
 * Spans are read back through emojiRanges; the other checks use the views' text, recorded key
 * events or drawable resources.
 */
package app.emoji

import android.text.Selection
import android.text.Spanned
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import app.base.common.widget.span.EmojiSpan
import app.emoji.grid.EmojiGridAdapter
import app.emoji.text.EmojiTextUtils
import com.qianfanyun.base.entity.emoji.Emojicon
import com.wangjing.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmojiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val smile = Emojicon(R.drawable.emoji_smile, "[smile]")

    /**
     * Collects each EmojiSpan's start and end as a set, so span order does not affect the
     * comparison.
     */
    private fun emojiRanges(text: CharSequence): Set<Pair<Int, Int>> {
        val spanned = text as Spanned
        return spanned.getSpans(0, text.length, EmojiSpan::class.java)
            .map { spanned.getSpanStart(it) to spanned.getSpanEnd(it) }.toSet()
    }

    @Test
    fun knownCodesBecomeEmojiSpansAndUnknownOnesStayText() {
        // In "[smile]hi[foo][cry]" the codes sit at 0–7, 9–14 and 14–19. Only smile and cry are
        // known, so [foo] stays plain text and nothing covers 9–14.
        val text = EmojiTextUtils.buildEmojiSpannable(context.resources, "[smile]hi[foo][cry]", "[", "]", 20f, 0)
        assertEquals(setOf(0 to 7, 14 to 19), emojiRanges(text))
    }

    @Test
    fun insertEmojiReplacesTheSelectionOrAppendsWithoutACursor() {
        val edit = EditText(context)
        edit.setText("abcd")
        // Selecting 1..3 covers "bc", so the emoji replaces it and its span runs from 1 to 8, the
        // seven characters of [smile].
        edit.setSelection(1, 3)
        EmojiTextUtils.insertEmoji(edit, smile)
        assertEquals("a[smile]d", edit.text.toString())
        assertEquals(setOf(1 to 8), emojiRanges(edit.text))

        // With no selection left, the emoji goes at the end of the text.
        Selection.removeSelection(edit.text)
        EmojiTextUtils.insertEmoji(edit, smile)
        assertEquals("a[smile]d[smile]", edit.text.toString())
    }

    @Test
    fun deleteKeyReachesAnEditTextAndAWebView() {
        val edit = EditText(context)
        edit.setText("abc")
        // With the cursor at 2, the delete key removes the character before it, b.
        edit.setSelection(2)
        EmojiTextUtils.sendDeleteKeyToEditText(edit)
        assertEquals("ac", edit.text.toString())

        val keys = mutableListOf<String>()
        // The overrides record each key instead of handling it; add returns true, so each event
        // counts as consumed.
        val web = object : WebView(context) {
            override fun onKeyDown(keyCode: Int, event: KeyEvent) = keys.add("down $keyCode")
            override fun onKeyUp(keyCode: Int, event: KeyEvent) = keys.add("up $keyCode")
        }
        EmojiTextUtils.simulateDeleteWebView(web)
        assertEquals(listOf("down ${KeyEvent.KEYCODE_DEL}", "up ${KeyEvent.KEYCODE_DEL}"), keys)
    }

    @Test
    fun gridShowsOneImageCellPerEmojiAndSetDataReplacesThem() {
        val parent = FrameLayout(context)
        val adapter = EmojiGridAdapter(context, listOf(smile, Emojicon(R.drawable.emoji_cry, "[cry]")), 440)
        // Asks the adapter for each position's view and reads which drawable resource the
        // ImageView was built from.
        fun shownResIds() = (0 until adapter.count).map {
            shadowOf((adapter.getView(it, null, parent) as ImageView).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.emoji_smile, R.drawable.emoji_cry), shownResIds())

        adapter.setData(listOf(Emojicon(R.drawable.emoji_heart, "[heart]")), 440)
        assertEquals(listOf(R.drawable.emoji_heart), shownResIds())
    }
}
