/*
 * MTOP data object for system message content: type, time length, live URL and replay URL.
 */
package com.taobao.ju.android.live.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SystemMessageContent implements IMTOPDataObject {
	  public long timeLength;
	   public String type;
	   public String liveUrl;
	   public String replayUrl;
}
