package app.base.common.widget.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws an emoji's drawable as a square of the given size.
 */
public class EmojiSpan extends ImageSpan {
    private final int size;

    public EmojiSpan(Context context, int resId, int size) {
        super(context, resId);
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
