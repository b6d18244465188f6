// Stand-in for the Baidu map SDK (com.baidu.mapapi): something added to a map, from its options.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
