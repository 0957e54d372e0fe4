package com.qianfanyun.base.entity.emoji;

/**
 * One emoji: its drawable and its code text, such as "[smile]".
 */
public class Emojicon {
    private final int resId;
    private final String emojiStr;

    public Emojicon(int resId, String emojiStr) {
        this.resId = resId;
        this.emojiStr = emojiStr;
    }

    public int getResId() {
        return resId;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
