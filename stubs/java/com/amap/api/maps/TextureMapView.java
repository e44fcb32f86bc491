// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only the members this app calls.
// The texture-backed map view: here the same plain view as MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
