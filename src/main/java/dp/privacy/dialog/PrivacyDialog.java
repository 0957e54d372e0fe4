/*
 * Shows a cancelable privacy dialog and reports the user's choice to a PrivacyListener. The settle
 * button calls onConfirm, while the cancel button, the back key or a touch outside calls
 * onCancel2. The content view and all handlers are set up once, from the constructor.
 */
package dp.privacy.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.InnerManager;

import dp.ui.dialog.BaseDialog;

public class PrivacyDialog extends BaseDialog {

    /**
     * May be null, so each callback checks it before calling.
     */
    private PrivacyListener listener;

    public PrivacyDialog(Activity mContext, PrivacyListener listener) {
        super(mContext, R.style.ttdp_privacy_dialog_style);
        this.listener = listener;
        initView();
    }

    private void initView() {
        // Inflates with InnerManager's context, not the Activity given to the constructor.
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_dialog_privacy, null);
        Button ok = view.findViewById(R.id.ttdp_tv_settle);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Runs after the callback, so the listener sees the dialog still open.
                dismiss();
            }
        });
        Button cancel = view.findViewById(R.id.ttdp_tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2();
                }
                // dismiss() does not fire the cancel listener below, so one click reports
                // onCancel2 exactly once.
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Back presses and outside touches cancel the dialog and land here, so they report
        // onCancel2 just as the cancel button does.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel2();
                }
            }
        });
    }

    public interface PrivacyListener {

        void onConfirm();

        void onCancel2();
    }
}
