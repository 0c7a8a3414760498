/*
 * Request entity for mtop.wdcmunion.updateCpsTrack version 1.0 that needs both ecode and session
 * and sends a utdid, which stays null until set.
 */
package com.taobao.ju.android.common.model.updatecpstrack;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class UpdateCpsTrackRequest extends BaseNetRequest{
	public String API_NAME = "mtop.wdcmunion.updateCpsTrack";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String utdid = null;
}
