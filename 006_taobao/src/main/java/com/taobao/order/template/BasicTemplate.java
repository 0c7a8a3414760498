/*
 * Pairs a list of BasicInfo entries with the v string inherited from Templates.
 */
package com.taobao.order.template;

import java.util.ArrayList;

public class BasicTemplate extends Templates {

	public ArrayList<BasicInfo> templates;
}
