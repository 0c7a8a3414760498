// Stand-in for the detail SDK's HotAnswerClient (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.hot;

public class HotAnswerClient {
}
