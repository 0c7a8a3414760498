// Stand-in for the detail SDK's CheckUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils.sku;

public class CheckUtils {
}
