/*
 * Title bar built in code: a full-width horizontal bar 48dp tall, with a clickable 返回 label on the
 * left and a bold single-line title filling the rest. Sizes are dp values times screen density,
 * giving 96 px height and 30 px label padding at density 2. Callers set the title, the label's
 * click listener and the label's visibility.
 */
package com.cswk.basic.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏: 左侧返回 + 居中标题
 */
public class HeaderView extends LinearLayout {

    private final TextView leftTv;
    private final TextView titleTv;

    public HeaderView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFF7F7F7);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));

        int pad = (int) (15 * density);
        leftTv = new TextView(context);
        leftTv.setText("返回");
        leftTv.setTextColor(0xFF333333);
        leftTv.setTextSize(15);
        leftTv.setGravity(Gravity.CENTER);
        leftTv.setPadding(pad, 0, pad, 0);
        leftTv.setClickable(true);
        addView(leftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleTv = new TextView(context);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the space beside the label, so the title is
        // centred in that space rather than across the whole bar.
        addView(titleTv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setLeftClick(View.OnClickListener listener) {
        leftTv.setOnClickListener(listener);
    }

    public void setLeftIconVisibility(int visibility) {
        // With GONE the label takes no room and the title spans the whole bar; INVISIBLE keeps the
        // label's space.
        leftTv.setVisibility(visibility);
    }
}
