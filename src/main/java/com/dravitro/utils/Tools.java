/*
 * Converts epoch-millisecond timestamps to formatted date strings, and converts second counts to
 * and from "HH:MM:SS" strings.
 */
package com.dravitro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {
    /*
     *转换时间戳到时间
     */
    public static String getDateString(long timeStamp,String formatString){
        Date d = new Date(timeStamp);
        // Uses the device's default locale, so month and day names follow the system language.
        SimpleDateFormat sf = new SimpleDateFormat(formatString, Locale.getDefault());
        return sf.format(d);
    }
    /**
     * 将秒数转换为00:00:00格式
     */
    public static String formatLongToTimeStr(Long l) {
        int minute = 0;
        // The whole value is treated as seconds; a null argument throws when unboxed, and values
        // beyond int range are truncated by intValue.
        int second = l.intValue();
        int hour = 0;
        // Worked example: 3725 gives minute 62 and second 5, then hour 1 and minute 2, which
        // formats as "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtemp;
        if (hour < 10) {
            strtemp = 0 + "" + hour;
        } else {
            strtemp = hour + "";
        }
        strtemp = strtemp + ":";
        if (minute < 10) {
            strtemp = strtemp + 0 + minute;
        } else {
            strtemp = strtemp + minute;
        }
        strtemp = strtemp + ":";
        if (second < 10) {
            strtemp = strtemp + 0 + second;
        } else {
            strtemp = strtemp + second;
        }
        return strtemp;
    }
    /**
     * Expects exactly two colons, so "01:02:05" returns 3725; without a colon, indexOf returns -1
     * and substring throws. Non-numeric parts make parseInt throw.
     */
    public static long formatTurnSecond(String time){
        int first=time.indexOf(":");
        int last=time.indexOf(":",first+1);
        String hour=time.substring(0,first);
        String minute=time.substring(first+1,last);
        String second=time.substring(last+1);
        return Integer.parseInt(hour)*60*60+Integer.parseInt(minute)*60+Integer.parseInt(second);
    }
}
