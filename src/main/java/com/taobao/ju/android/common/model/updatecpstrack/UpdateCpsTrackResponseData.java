/*
 * Empty response data type for the CPS track update request.
 */
package com.taobao.ju.android.common.model.updatecpstrack;

public class UpdateCpsTrackResponseData {
}
