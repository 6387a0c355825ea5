// Stand-in for the Facebook SDK's error of a request.
package com.facebook.android;

/**
 * This stub has only a no-argument constructor; the SDK's constructors take a message.
 */
public class FacebookError extends RuntimeException {
}
