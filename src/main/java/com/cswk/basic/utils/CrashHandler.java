/*
 * Singleton default uncaught-exception handler for all threads. init installs it after remembering
 * whichever handler was there before. Each uncaught exception is logged with its thread's name and
 * then passed to that earlier handler.
 */
package com.cswk.basic.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;
    /** 系统原有的处理器 */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // 重复init时不把自己当作原处理器
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaughtException in " + thread.getName(), ex);
        // 交给原处理器
        if (defaultHandler != null) {
            // Passing the exception on keeps the platform's usual crash handling; with no earlier
            // handler the exception is only logged.
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
