package com.taobao.order.template;

/**
 * One template entry; code is the key it is indexed by in the template maps. Its fields (code, text,
 * eventId, highlight, isDoAny, nextEventId) are TemplateItem's, the newer name of the same entry.
 */
public class BasicInfo extends TemplateItem {
	
}
