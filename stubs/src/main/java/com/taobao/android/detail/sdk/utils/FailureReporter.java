// Stand-in for the detail SDK's FailureReporter (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils;

public class FailureReporter {
}
