package com.king.zxing.camera;

/**
 * Stand-in for zxing-lite 1.x's FrontLightMode (stubs/; the library is not on Maven Central): how
 * the torch is run while scanning. AUTO switches it by the light sensor's lux.
 */
public enum FrontLightMode {
    AUTO
}
