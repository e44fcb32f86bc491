// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls.
// A marker kept by the stand-in AMap; AMap#clickMarker(Marker) taps it.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final MarkerOptions options;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The stand-in map draws nothing, so the animation is complete at once. */
    public boolean startAnimation() {
        return animation != null;
    }
}
