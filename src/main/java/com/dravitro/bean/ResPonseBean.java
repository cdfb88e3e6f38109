/*
 * Plain holder for an on/off flag and a URL, exposed through bean-style getters and setters.
 */
package com.dravitro.bean;

/**
 * 启动开关接口返回
 */
public class ResPonseBean {

    private boolean openFlag;
    private String url;

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
