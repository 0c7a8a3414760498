// Stand-in for the detail SDK's PpathUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils.sku;

public class PpathUtils {
}
