/*
 * Plain holder of search filter criteria, exposed as public fields with no behaviour; most numeric
 * filters start at -1.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xconstants.TMSearchSpos;

import java.util.ArrayList;
import java.util.Map;

public class FilterConditions {
	public String loc;

	public String cat;

	public String propertey;

	public String brand;

	public String auction_tag;

	public String userloc;

	public Map<String, String> promotionSet;
	
	public int prom = 0;

	public TMSearchSpos mSpos;

	public int shopType = -1;

	public double startPrice = -1;

	public double endPrice = -1;

	/**
	 * Defaults to -2 rather than -1, so a check against -1 will not match this field's default.
	 */
	public int post_fee = -2;

	public int miaosha = -1;

	public int wwonline = -1;

	public int combo = -1;
	
	public int many_points = -1;
	
	public ArrayList<TMSearchInputTagDO> filterInputTagDO;
}
