// Stand-in for the Samsung device SDK's com.samsung.android.sdk.SsdkUnsupportedException (a device library, in no part):
// what an SDK's initialize throws on a device that lacks the feature.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
}
