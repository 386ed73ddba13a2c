// Baidu map SDK stand-in (README).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
