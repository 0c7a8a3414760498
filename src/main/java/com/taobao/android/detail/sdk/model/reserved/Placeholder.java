package com.taobao.android.detail.sdk.model.reserved;

/**
 * 预留的空类型
 *
 */
class Placeholder {

}
