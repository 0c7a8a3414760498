/*
 * Response-data type that declares no fields or methods.
 */
package com.taobao.ju.android.common.model.sendcpsclicklog;

public class SendCpsClickLogResponseData {
}
