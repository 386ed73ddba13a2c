// Baidu location SDK stand-in (README).
package com.baidu.location;

import android.location.Location;

public class BDLocation extends Location {
    BDLocation(Location location) {
        super(location);
    }

    public float getRadius() {
        return getAccuracy();
    }
}
