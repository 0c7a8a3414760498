package com.taobao.android.detail.sdk.event.params;

/**
 * 空参事件
 */
class EmptyParams {
}
