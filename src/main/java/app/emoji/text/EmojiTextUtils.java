/*
 * Helpers for emoji text that fake delete key presses in a WebView or an EditText and turn
 * bracketed emoji codes into image spans. insertEmojiWithTags sends an Emojicon's code string
 * through buildEmojiSpannable. That method looks up each bracketed code with getEmojiResId in
 * EmojiCodeTable and attaches an EmojiSpan. The result then goes at the EditText's cursor or
 * replaces its selection.
 */
package app.emoji.text;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.base.R;

import app.base.common.util.EmojiCodeTable;
import app.base.common.util.EmojiSpanFactory;
import app.emoji.EmojiConstants;
import app.base.common.widget.span.EmojiSpan;

/**
 * 表情模块工具类 *
 */
public class EmojiTextUtils {
    /**
     * Sends a delete key press to the WebView
     */
    public static void simulateDeleteWebView(WebView mWebView) {
        // A down event and then an up event are sent, so the WebView sees a complete key press.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        mWebView.onKeyDown(KeyEvent.KEYCODE_DEL, down);
        mWebView.onKeyUp(KeyEvent.KEYCODE_DEL, up);
    }

    public static void sendDeleteKeyToEditText(EditText editText) {
        if (editText == null) {
            return;
        }

        // Only a down event is dispatched, flagged as coming from the soft keyboard and keeping
        // touch mode.
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /**
     * If the text is already a Spannable, the spans are added to that same object; otherwise they
     * go on a new SpannableString. emojiH is passed to the span factory as the emoji size.
     */
    public static Spannable buildEmojiSpannable(Resources res,
                                                CharSequence text, String open, String close, float emojiH, int height) {
        Spannable spannable;
        String strings = text.toString();
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        } else {
            spannable = new SpannableString(strings);
        }
        // For each index, the search finds the next open tag at or after that index and the first
        // close tag after it. When no open tag remains, position is -1 and substring throws, and
        // the empty catch below absorbs it.
        for (int i = 0; i < strings.length(); i++) {
            int position = strings.indexOf(open, i);
            int end = strings.indexOf(close, position + 1);
            res.getDimension(R.dimen.space_19);

            try {
                // The lookup key includes both tags; for example, with "hi[ab]" and tags "[" and
                // "]", position is 2 and end is 5, so the key is substring(2, 6), "[ab]".
                int resId = getEmojiResId(strings.substring(position,
                        end + close.length()));
                // A code that is not in the table gives -1 and stays as plain text.
                if (resId > 0) {
                    EmojiSpan span = EmojiSpanFactory.createEmojiSpan(resId, emojiH);
                    if (span != null) {
                        // The span covers the whole bracketed code, so the image is drawn in place
                        // of the tag text. Exclusive on both ends means text typed at either edge
                        // is not pulled into the span.
                        spannable.setSpan(span, position, end + close.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            } catch (Exception e) {

            }
        }

        return spannable;
    }

    /**
     * Returns -1 when the code is not a key in the map.
     */
    public static int getEmojiResId(String seqCode) {
        Integer resId = EmojiCodeTable.getCodeMap().get(seqCode);
        if (resId != null)
            return resId.intValue();
        return -1;
    }

    public static void insertEmoji(EditText editText, Emojicon emoji) {
        // Uses the shared tags defined in EmojiConstants.
        insertEmojiWithTags(editText, emoji, EmojiConstants.openTag, EmojiConstants.closeTag);
    }

    public static void insertEmojiWithTags(EditText editText, Emojicon emoji, String openTag,
                                           String closeTag) {
        if (editText == null || emoji == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // The emoji size comes from the EditText's text size, so the image matches the font.
        Spannable spannable = buildEmojiSpannable(editText.getResources(), emoji.getEmojiStr(),
                openTag, closeTag, editText.getTextSize(), editText.getHeight());
        // A negative selection start means there is no cursor, so the emoji goes at the end of the
        // text.
        if (start < 0) {
            editText.append(spannable);
        } else {
            // min and max handle a selection made backwards. When start equals end, nothing is
            // replaced and the emoji is simply inserted.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), spannable, 0,
                    spannable.length());
        }
    }
}
