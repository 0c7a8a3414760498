package com.taobao.order.template;

/**
 * One template entry; code is the key it is indexed by in the template maps.
 */
public class BasicInfo {
	
	public String code ;
	public String text ;
	public String eventId ;
	public boolean highlight ;
	public boolean isDoAny;
	public String nextEventId;
	
}
