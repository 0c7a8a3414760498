package com.taobao.jusdk.model.wdetail;

import com.taobao.jusdk.model.BaseMO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: AppendedFeed
 * </p>
 * <p>
 * Description: æ¤ç±»ç¨äºè´¨é¢æè¿°ä¸­è¿½å è¯ä»·ä¿¡æ¯
 * </p>
 */
@SuppressWarnings("serial")
public class AppendedFeed extends BaseMO {

	/**
	 * The picture path list starts empty, so callers can iterate without a null check unless null
	 * is assigned later.
	 */
	public String				appendedFeedback	= null;	// è¯ä»·å
	public String				reply				= null;	// åå¤
	/**
	 * Primitive, so an absent value reads as 0.
	 */
	public int					intervalDay;				// è¯ä»·ä»è´­ä¹°æä¸¤å¤©å
	public List<String>			appendFeedPicPathList = new ArrayList<String>();			// å¾ç

}
