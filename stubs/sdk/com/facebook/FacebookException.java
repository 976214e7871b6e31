package com.facebook;

/**
 * Stand-in for the Facebook login SDK's error (stubs/).
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
