/*
 * Static values for an emoji panel: its sizes, column and per-page counts, icon padding, a delete
 * icon resource, and the brackets that enclose an emoji code.
 */
package app.emoji;

import com.wangjing.base.R;

public class EmojiConstants {
    public static final int panelWidth = 370;
    public static final int panelHeight = 490;
    public static final int columns = 7;
    public static final int maxPerPage = 20;
    public static final int iconPadding = 19;
    public static final int deleteIcon = R.mipmap.del_on;

    public static final String openTag = "[";
    public static final String closeTag = "]";
}
