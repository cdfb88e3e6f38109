/*
 * Shows a modal dialog with an editable text field and returns its content through OnQuery when
 * the user confirms. The setters return this for chaining and take effect only if called before
 * the first show, because onCreate reads tips and onlyQuery once. onlyQuery hides the operation
 * row and shows a single confirm button; either confirm button dismisses the dialog, then passes
 * the text and the constructor's position to the callback. Cancel only dismisses.
 */
package com.dravitro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.R;

public class FeedbackDialog extends Dialog {
    private OnQuery onQuery;
    private boolean onlyQuery;
    private String tips = null;
    private EditText tvTips;
    private TextView tvSure, tvQuery, tvCancel;
    private LinearLayout llOperation;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int position;

    public FeedbackDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public FeedbackDialog(Context context, OnQuery onQuery, int position) {
        super(context, R.style.CustomDialog);
        this.onQuery = onQuery;
        this.position = position;
    }

    public FeedbackDialog setOnQuery(OnQuery onQuery) {
        this.onQuery = onQuery;
        return this;
    }

    public FeedbackDialog setOnlyQuery(boolean onlyQuery) {
        this.onlyQuery = onlyQuery;
        return this;
    }

    public FeedbackDialog setTips(String tips) {
        this.tips = tips;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        // Outside taps are ignored, but the back key can still close the dialog, which skips the
        // callback.
        setCanceledOnTouchOutside(false);

        this.tvTips = findViewById(R.id.tv_tips);
        this.tvSure = findViewById(R.id.tvSure);
        this.tvCancel = findViewById(R.id.tv_cancel);
        this.tvQuery = findViewById(R.id.tv_query);
        this.llOperation = findViewById(R.id.llOperation);
        // Unlike a hint, this pre-fills the field, so the tips text is returned as-is if the user
        // confirms without editing it.
        if (tips != null) tvTips.setText(tips);
        if (onlyQuery) {
            llOperation.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // When no callback is set, confirming just closes the dialog.
                if (onQuery != null)
                    onQuery.query(tvTips.getText().toString(), position);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onQuery != null)
                    onQuery.query(tvTips.getText().toString(), position);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnQuery {
        void query(String text, int position);
    }
}
