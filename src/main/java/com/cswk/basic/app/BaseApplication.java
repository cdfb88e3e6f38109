/*
 * Saves the application context in a static field during onCreate, so static helpers such as
 * ToastUtils can use it; it is null before then.
 */
package com.cswk.basic.app;

import android.app.Application;
import android.content.Context;

/**
 * 全局Application基类
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /** 全局上下文 */
    public static Context getAppContext() {
        return appContext;
    }
}
