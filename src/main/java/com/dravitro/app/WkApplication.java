/*
 * Application entry point. At process start it installs the global crash handler, initialises the
 * shared-preferences helper and caches the screen size in the static H and W fields. It also
 * declares the map SDK's privacy prompt as shown and agreed.
 */
package com.dravitro.app;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.cswk.basic.app.BaseApplication;
import com.cswk.basic.utils.CrashHandler;
import com.dravitro.utils.SharedPreferencesUtil;

/**
 * 全局
 */
public class WkApplication extends BaseApplication {
    /**
     * Both stay 0 until onCreate runs. They are read once, so later rotation or resizing does not
     * update them.
     */
    public static  int H = 0; //屏幕高
    public static  int W = 0; //屏幕宽


    @Override
    public void onCreate() {
        super.onCreate();

        CrashHandler.getInstance().init(this);       //捕获全局异常

        // Runs before any activity, so screens such as ChooseSportActivity can read stored lists
        // in initView.
        SharedPreferencesUtil.getInstance().initSP();    //初始化SP



        H = getScreenH(WkApplication.this);
        W = getScreenW(WkApplication.this);


        //声明地图隐私
        AMapLocationClient.updatePrivacyAgree(this,true);
        // The location client's privacy state is set once at startup: the prompt counts as shown
        // and agreed before any location use.
        AMapLocationClient.updatePrivacyShow(this,true,true);

    }



    /**
     * 获取屏幕高
     * @param context
     * @return
     */
    public int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽
     * @param context
     * @return
     */
    public int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


}
