// Stand-in for the detail SDK's HotAnswerModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.hot;

public class HotAnswerModel {
}
