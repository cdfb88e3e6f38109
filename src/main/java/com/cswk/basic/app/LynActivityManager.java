/*
 * Process-wide registry of open activities, created lazily under a class lock. Activities are
 * pushed onto a stack and can be removed from any position, and the newest one still held is
 * reported as current. The registry can finish every activity, or every one not of a given class.
 */
package com.cswk.basic.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class LynActivityManager {

    private static LynActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private LynActivityManager() {
    }

    public static synchronized LynActivityManager getScreenManager() {
        if (instance == null) {
            instance = new LynActivityManager();
        }
        return instance;
    }

    /** 入栈 */
    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /** 出栈 */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 栈顶Activity,空栈返回null */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** 关闭所有Activity (遍历副本,onDestroy会出栈) */
    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /** 关闭除指定类外的所有Activity */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The match is on the exact class, so subclasses are closed and every instance of cls
            // is kept; closed activities leave the stack at once rather than waiting for their
            // onDestroy.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
