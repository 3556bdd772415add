package com.pribelio.laazyvidsplit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a title and a confirm button that shows either a progress state or a success
 * mark.
 */
public class StatusDialog extends Dialog implements View.OnClickListener {
    private static final int SUCCESS_TYPE = 2;
    private static final int PROGRESS_TYPE = 5;

    private final ProgressBar progressBar;
    private final ImageView successMark;
    private final TextView titleView;
    private final Button confirmButton;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(StatusDialog dialog);
    }

    public StatusDialog(Context context, int alertType) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_status);
        progressBar = findViewById(R.id.progress);
        successMark = findViewById(R.id.success_mark);
        titleView = findViewById(R.id.title_text);
        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        changeAlertType(alertType);
    }

    public StatusDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public StatusDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public StatusDialog setConfirmClickListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    // The progress state shows a spinner and no button; the success state a mark and the button.
    public void changeAlertType(int alertType) {
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        successMark.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm(this);
        }
    }
}
