// Stand-in for the AMap location SDK's AMapLocationClient: passes platform GPS fixes on.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager mManager;
    // Fixes at most every two seconds.
    private static final long INTERVAL = 2000;
    private AMapLocationListener mListener;
    private final LocationListener mPlatformListener = location -> {
        if (mListener != null) {
            mListener.onLocationChanged(new AMapLocation(location));
        }
    };

    // The privacy consent calls have nothing to do without the real SDK.
    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public AMapLocationClient(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    // The caller asks for the location permission first.
    @SuppressLint("MissingPermission")
    public void startLocation() {
        mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL, 0f,
                mPlatformListener, Looper.getMainLooper());
    }

    public void stopLocation() {
        mManager.removeUpdates(mPlatformListener);
    }

    public void onDestroy() {
        stopLocation();
    }
}
