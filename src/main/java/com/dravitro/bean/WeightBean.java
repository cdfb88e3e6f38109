/*
 * One sport entry. The list of entries is stored as JSON through SharedPreferencesUtil, and
 * MapActivity.save rewrites the whole list when it updates one. Fields take any value without
 * checks; calories and distance are kept as display text such as "51.7" and "1.00km".
 */
package com.dravitro.bean;

/**
 * 运动项目
 */
public class WeightBean {

    private int id;
    /** 图标资源id */
    private int img;
    private String name;
    /** 是否已添加 */
    private boolean type;
    /** 今日是否已记录 */
    private boolean recordtype;
    /** 锻炼时间 */
    private double exercisetime;
    /** 累计时间 */
    private double cumulativedays;
    /** 消耗大卡 */
    private String daka;
    /** 距离 */
    private String distance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public boolean isRecordtype() {
        return recordtype;
    }

    public void setRecordtype(boolean recordtype) {
        this.recordtype = recordtype;
    }

    public double getExercisetime() {
        return exercisetime;
    }

    public void setExercisetime(double exercisetime) {
        this.exercisetime = exercisetime;
    }

    public double getCumulativedays() {
        return cumulativedays;
    }

    public void setCumulativedays(double cumulativedays) {
        this.cumulativedays = cumulativedays;
    }

    public String getDaka() {
        return daka;
    }

    public void setDaka(String daka) {
        this.daka = daka;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
