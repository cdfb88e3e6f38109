/*
 * Holds two constant request addresses for the same app activity query, one live and one mock.
 */
package com.dravitro.utils;

public class Path {
    public static final String url = "https://activities.example/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=应用宝";
    public static final String MockUrl="http://activities-mock.example/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=应用宝";

}
