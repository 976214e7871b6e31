/*
 * Names the connection kinds: Wi-Fi, mobile data or none.
 */
package com.tallatia.poloprintpro.util;

public enum NetWorkState {
    WIFI,
    MOBILE,
    NONE
}
