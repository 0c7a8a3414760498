/*
 * Request descriptor for the common timestamp service, matching any version and sending no ecode.
 */
package com.taobao.tao.timestamp;

import android.taobao.common.i.IMTOPDataObject;

public class GetTimeStampRequest implements IMTOPDataObject {
	public GetTimeStampRequest(){
	}
	public String API_NAME = "mtop.common.getTimestamp";

	public String version = "*";

	public boolean NEED_ECODE = false;

}
