// Stand-in for the Play services client that the sign-in helper hands to the games calls.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
