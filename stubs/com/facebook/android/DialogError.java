// Stand-in for the Facebook SDK's error of a dialog.
package com.facebook.android;

/**
 * This stub has only a no-argument constructor; the Facebook SDK's takes a message, code and URL.
 */
public class DialogError extends Throwable {
}
