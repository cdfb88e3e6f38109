// Stand-in for the AMap location SDK's AMapLocation: a plain platform Location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location l) {
        super(l);
    }
}
