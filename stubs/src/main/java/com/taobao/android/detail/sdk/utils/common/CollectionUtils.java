// Stand-in for the detail SDK's CollectionUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils.common;

public class CollectionUtils {
}
