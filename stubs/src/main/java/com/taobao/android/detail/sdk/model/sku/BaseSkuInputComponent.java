// Stand-in for the detail SDK's BaseSkuInputComponent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.sku;

public class BaseSkuInputComponent {
}
