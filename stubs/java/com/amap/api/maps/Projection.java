// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls.
// The visible region of a camera on a view of the given size, by web-mercator maths with
// 256-pixel tiles (the world is 256 * 2^zoom pixels wide).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256 * Math.pow(2, camera.zoom);
        double centreX = (camera.target.longitude + 180) / 360 * world;
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        LatLng southwest = fromPixels(centreX - width / 2.0, centreY + height / 2.0, world);
        LatLng northeast = fromPixels(centreX + width / 2.0, centreY - height / 2.0, world);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    private static LatLng fromPixels(double x, double y, double world) {
        y = Math.max(0, Math.min(world, y));
        double n = Math.PI - 2 * Math.PI * y / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / world * 360 - 180);
    }
}
