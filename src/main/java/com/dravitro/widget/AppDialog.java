/*
 * Shows a modal dialog with an input field whose hint, title and unit label come from setTips, and
 * hands the typed text back through OnQuery. The setters return this for chaining and must be
 * called before the dialog is first shown, since onCreate reads tips, name, danwei and onlyQuery
 * once while it builds the views. With onlyQuery set, the operation row is hidden and a single
 * confirm button is shown instead. The two confirm buttons act the same: each dismisses the
 * dialog, then passes the text and the constructor's position to the callback. Cancel only
 * dismisses.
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

public class AppDialog extends Dialog {
    private OnQuery onQuery;
    private boolean onlyQuery;
    private String tips = null;
    private String name=null;
    private String danwei=null;
    private EditText tvTips;
    private TextView tvSure, tvQuery, tvCancel,dialog_name,tv;
    private LinearLayout llOperation;
    /**
     * Set only by the three-argument constructor; with the one-argument constructor it stays 0 and
     * is still passed to the callback.
     */
    private int position;

    public AppDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public AppDialog(Context context, OnQuery onQuery, int position) {
        super(context, R.style.CustomDialog);
        this.onQuery = onQuery;
        this.position = position;
    }

    public AppDialog setOnQuery(OnQuery onQuery) {
        this.onQuery = onQuery;
        return this;
    }

    public AppDialog setOnlyQuery(boolean onlyQuery) {
        this.onlyQuery = onlyQuery;
        return this;
    }

    public AppDialog setTips(String tips,String name,String danwei) {
        this.tips = tips;
        this.name=name;
        this.danwei=danwei;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        // Tapping outside does not close the dialog, but the back key still can, and it does so
        // without calling the callback.
        setCanceledOnTouchOutside(false);

        this.tvTips = findViewById(R.id.tv_tips);
        this.tvSure = findViewById(R.id.tvSure);
        this.tvCancel = findViewById(R.id.tv_cancel);
        this.tvQuery = findViewById(R.id.tv_query);
        this.tv = findViewById(R.id.tv);
        this.dialog_name = findViewById(R.id.dialog_name);
        this.llOperation = findViewById(R.id.llOperation);
        // The title and unit label are filled only when tips is non-null, so all three must be
        // supplied together through setTips.
        if (tips != null) {
            // Set as a hint rather than text, so the field starts empty and an untouched field
            // returns "".
            tvTips.setHint(tips);
            dialog_name.setText(name);
            tv.setText(danwei);
        }
        if (onlyQuery) {
            llOperation.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no callback set, confirming only dismisses. The text is read after dismiss,
                // which still works because the view keeps its content.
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

    /**
     * Receives the entered text together with the position the dialog was built with.
     */
    public interface OnQuery {
        void query(String text, int position);
    }
}
