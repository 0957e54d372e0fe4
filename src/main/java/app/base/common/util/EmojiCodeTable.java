package app.base.common.util;

import com.wangjing.base.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Emoji code text, with its brackets, to the emoji's drawable.
 */
public class EmojiCodeTable {
    private static final Map<String, Integer> codeMap = new HashMap<>();

    static {
        codeMap.put("[smile]", R.drawable.emoji_smile);
        codeMap.put("[cry]", R.drawable.emoji_cry);
        codeMap.put("[angry]", R.drawable.emoji_angry);
        codeMap.put("[heart]", R.drawable.emoji_heart);
    }

    public static Map<String, Integer> getCodeMap() {
        return codeMap;
    }
}
