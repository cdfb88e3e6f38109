// Stand-in for the AMap location SDK's AMapLocationClientOption: only the update interval.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long mInterval = 2000;

    public AMapLocationClientOption setInterval(long ms) {
        mInterval = ms;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }
}
