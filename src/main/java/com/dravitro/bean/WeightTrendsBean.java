/*
 * One weight-trend point: a time label kept as text, the change, the current weight and a
 * direction code. Values are kept exactly as given, and lists of points are stored as JSON through
 * SharedPreferencesUtil.
 */
package com.dravitro.bean;

/**
 * 体重趋势
 */
public class WeightTrendsBean {

    private String time;
    /** 变化量 */
    private double trends;
    private double current;
    /** 1下降 其他上升 */
    private int type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getTrends() {
        return trends;
    }

    public void setTrends(double trends) {
        this.trends = trends;
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
