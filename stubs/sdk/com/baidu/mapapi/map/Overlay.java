// Stand-in for the Baidu map SDK's Overlay: the handle addOverlay returns; remove() takes it off the map.
package com.baidu.mapapi.map;

import java.util.List;

public class Overlay {

    private final List<OverlayOptions> overlays;
    private final OverlayOptions options;

    Overlay(List<OverlayOptions> overlays, OverlayOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void remove() {
        overlays.remove(options);
    }
}
