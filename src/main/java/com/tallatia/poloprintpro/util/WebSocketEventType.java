/*
 * Names of web socket events, one constant per kind.
 */
package com.tallatia.poloprintpro.util;

public enum WebSocketEventType {
    OPEN, MESSAGE, Failure, ON_OPEN, ON_MESSAGE, ON_CLOSE, ON_ERROR
}
