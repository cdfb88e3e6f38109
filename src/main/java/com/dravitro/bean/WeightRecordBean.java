/*
 * Plain holder for four weights: initial, target, current and the gap. Nothing here derives
 * disparity from the others, so whoever sets the values keeps them consistent.
 * SharedPreferencesUtil stores one of these as JSON.
 */
package com.dravitro.bean;

/**
 * 体重记录: 初始 / 目标 / 当前 / 差距
 */
public class WeightRecordBean {

    private double initial;
    private double target;
    private double current;
    private double disparity;

    public double getInitial() {
        return initial;
    }

    public void setInitial(double initial) {
        this.initial = initial;
    }

    public double getTarget() {
        return target;
    }

    public void setTarget(double target) {
        this.target = target;
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public double getDisparity() {
        return disparity;
    }

    public void setDisparity(double disparity) {
        this.disparity = disparity;
    }
}
