// Stand-in for the Baidu map SDK's OverlayOptions: the base of everything added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
