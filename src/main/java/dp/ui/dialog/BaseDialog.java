package dp.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog base of the DP screens: a Dialog with a theme.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
