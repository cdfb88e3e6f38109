/*
 * Shows a modal rating dialog and reports the chosen star value as a string through OnQuery. A
 * RatingBar listener keeps the latest rating in rat, and either confirm button dismisses the
 * dialog, then sends String.valueOf(rat) to the callback. setOnlyQuery must be called before the
 * first show, since onCreate reads it once to hide the operation row and show the single confirm
 * button. Cancel only dismisses, and outside taps do not close the dialog.
 */
package com.dravitro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravitro.R;

public class ScoreDialog extends Dialog {
    private OnQuery onQuery;
    private boolean onlyQuery;
    private String tips = null;
    private RatingBar tvTips;
    private TextView tvSure, tvQuery, tvCancel;
    private LinearLayout llOperation;
    /**
     * Starts at 0 and changes only when the listener fires, so confirming without touching the bar
     * sends "0.0".
     */
    private float rat;

    public ScoreDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public ScoreDialog(Context context, OnQuery onQuery) {
        super(context, R.style.CustomDialog);
        this.onQuery = onQuery;
    }

    public ScoreDialog setOnQuery(OnQuery onQuery) {
        this.onQuery = onQuery;
        return this;
    }

    public ScoreDialog setOnlyQuery(boolean onlyQuery) {
        this.onlyQuery = onlyQuery;
        return this;
    }

    public ScoreDialog setTips(String tips) {
        this.tips = tips;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score);
        // The back key can still close the dialog, and it skips the callback.
        setCanceledOnTouchOutside(false);

        this.tvTips = findViewById(R.id.ratingbar);
        this.tvSure = findViewById(R.id.tvSure);
        this.tvCancel = findViewById(R.id.tv_cancel);
        this.tvQuery = findViewById(R.id.tv_query);
        this.llOperation = findViewById(R.id.llOperation);
        if (onlyQuery) {
            llOperation.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }
        tvTips.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Every change overwrites the stored value, so only the last rating before
                // confirming is reported.
                rat = v;
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onQuery != null)
                    onQuery.queryrat(String.valueOf(rat));
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onQuery != null)
                    onQuery.queryrat(String.valueOf(rat));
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
     * Gets the rating already converted to text rather than as a float.
     */
    public interface OnQuery {
        void queryrat(String text);
    }
}
