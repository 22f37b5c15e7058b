// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry reached here serves.
// It only keeps the coordinate type the app sets; it loads no native library and contacts no server.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
