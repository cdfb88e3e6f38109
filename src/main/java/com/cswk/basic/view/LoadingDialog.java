/*
 * Untitled dialog holding only a progress spinner with 16dp padding; the back key cannot dismiss
 * it, so the caller has to.
 */
package com.cswk.basic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 统一加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, which installs the window decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(pad, pad, pad, pad);
        setContentView(progressBar);
        setCancelable(false);
    }
}
