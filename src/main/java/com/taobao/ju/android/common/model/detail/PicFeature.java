package com.taobao.ju.android.common.model.detail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Groups an item picture's background and foreground with lists of feature and selling-point
 * strings.
 */
public class PicFeature implements Serializable{
	
	public String background;
	public String foreground;
	public ArrayList<String> itemFeatures;
	public ArrayList<String> sellingPoints;

}
