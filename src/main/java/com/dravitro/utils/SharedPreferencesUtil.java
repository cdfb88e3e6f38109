/*
 * Wraps one private preferences file behind a lazily created singleton for string, boolean and int
 * values, and stores weight lists and a weight record through SaveObjectUtils under fixed table
 * and key names. initSP must run before any instance put or get method, because the static
 * preferences and editor fields stay null until it does. Each put commits synchronously before
 * returning. The static object helpers build a fresh SaveObjectUtils from the application context
 * on every call and do not depend on initSP. The first-launch and switch flags are thin wrappers
 * over the boolean put and get.
 */
package com.dravitro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cswk.basic.app.BaseApplication;
import com.cswk.basic.utils.SaveObjectUtils;
import com.dravitro.app.WkApplication;
import com.dravitro.bean.WeightBean;
import com.dravitro.bean.WeightRecordBean;
import com.dravitro.bean.WeightTrendsBean;

import java.util.List;

public class SharedPreferencesUtil {

    /**
     * Static, so every caller shares the same preferences and editor no matter how the instance
     * was obtained.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static SharedPreferencesUtil instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each constructing an instance.
     */
    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtil();
                }
            }
        }

        return instance;
    }

    public void initSP() {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getAppContext().getSharedPreferences("wk_sp", Context.MODE_PRIVATE);
        }
        // The editor is replaced on every call, even when the preferences object was already
        // loaded.
        editor = sharedPreferences.edit();
    }

    public void putSP(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk before returning, so the value is readable immediately after this
        // call.
        editor.commit();
    }

    public void putSP(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putSP(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public String getSPValue(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public boolean getSPValue(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public int getSPValue(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public SharedPreferences getSP() {
        return sharedPreferences;
    }

    public static void putWeightBeanList(List<WeightBean> list){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"object_table");
        // The list lives in the "object_table" store under the key "login_info"; a later put
        // replaces it whole.
        objectUtils.setObject("login_info",list);
    }

    public static List<WeightBean> getWeightBeanList(){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"object_table");
        // The element class is passed so the helper can rebuild WeightBean items; the cast to List
        // is unchecked.
        return (List<WeightBean>)objectUtils.getObject("login_info", WeightBean.class);
    }

    /*
    * 设置今日体重完成情况bean
    * */
    public static void putWeightRecordBean(WeightRecordBean bean){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"rb_table");
        // Only one record is kept, because each put overwrites the same key in "rb_table".
        objectUtils.setObject("weight_record",bean);
    }

    public static WeightRecordBean getWeightRecordBean(){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"rb_table");
        return (WeightRecordBean) objectUtils.getObject("weight_record",WeightRecordBean.class);
    }

    /*
    * 设置体重趋势表的信息
    * */
    public static void putWeightTrendsBeanList(List<WeightTrendsBean> list){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"tb_table");
        objectUtils.setObject("weight_trends",list);
    }

    public static List<WeightTrendsBean> getWeightTrendsBeanList(){
        SaveObjectUtils objectUtils=new SaveObjectUtils(WkApplication.getAppContext(),"tb_table");
        return (List<WeightTrendsBean>)objectUtils.getObject("weight_trends", WeightTrendsBean.class);
    }

    public void setFirst(boolean first){
        putSP("is_first",first);
    }

    public boolean isFirst(){
        // Returns false until setFirst has stored a value.
        return getSPValue("is_first",false);
    }

    public void setSwitch(boolean switchOn){
        putSP("is_switch",switchOn);
    }

    public boolean isSwitch(){
        // Unlike isFirst, this defaults to true when nothing has been stored yet.
        return getSPValue("is_switch",true);
    }

}
