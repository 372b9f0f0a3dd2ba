/*
 * Static converters between the two coordinate systems. Each converts a point to polar form,
 * nudges the radius and angle by small sine and cosine terms, and applies a fixed offset. The
 * second converter approximately undoes the first.
 */
package com.android.base.lhr.map;

/**
 * Conversion between GCJ-02 (Gaode, AMap) and BD-09 (Baidu) coordinates.
 */
public class LonLatUtils {
    static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Location gcj02_To_Bd09(Location gcj) {
        double x = gcj.getLon(), y = gcj.getLat();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Location(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }

    public static Location bd09_To_Gcj02(Location bd) {
        // The offset is removed before the polar step, the reverse of the order used by the
        // forward conversion.
        double x = bd.getLon() - 0.0065, y = bd.getLat() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Location(z * Math.cos(theta), z * Math.sin(theta));
    }
}
