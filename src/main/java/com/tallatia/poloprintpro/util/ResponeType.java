/*
 * Names the three outcomes of a request: success, failure or cancellation.
 */
package com.tallatia.poloprintpro.util;

public enum ResponeType {
    SUCCESS,
    FAIL,
    CANCEL
}
