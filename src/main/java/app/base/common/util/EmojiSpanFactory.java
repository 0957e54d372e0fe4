package app.base.common.util;

import app.base.common.widget.span.EmojiSpan;
import app.util.AppContext;

public class EmojiSpanFactory {
    public static EmojiSpan createEmojiSpan(int resId, float size) {
        return new EmojiSpan(AppContext.getContext(), resId, (int) size);
    }
}
