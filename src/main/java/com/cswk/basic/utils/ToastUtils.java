/*
 * Shows a short toast through the application context, so it needs no activity but does need
 * BaseApplication.onCreate to have run.
 */
package com.cswk.basic.utils;

import android.widget.Toast;

import com.cswk.basic.app.BaseApplication;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
