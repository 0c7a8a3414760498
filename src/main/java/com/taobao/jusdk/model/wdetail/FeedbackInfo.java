package com.taobao.jusdk.model.wdetail;

import com.taobao.jusdk.model.BaseMO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: FeedbackInfo
 * </p>
 * <p>
 * Description: è¯¥ç±»ç¨äºè´¨é¢æè¿°ä¸­çè¯ä»·æ»è§
 * åç«¯åç»æ¥å¿½ç¥åæ°order by
 * </p>
 */
@SuppressWarnings("serial")
public class FeedbackInfo extends BaseMO {

	/**
	 * total is kept as text while the other counts are ints. Unset ints read 0.
	 */
	public String			total = null; 				// æ»è®° ??
	public int				totalPage;										// æ»é¡µæ°
	public String			userType = null;			// è¯ä»·å¯¹è±¡
	public int				feedGoodCount;								// å¥½è¯ç»è®¡
	public int				feedNormalCount;								// ä¸­è¯ç»è®¡
	public int				feedBadCount;								// å·®è¯ç»è®¡
	public int				feedAppendCount;							// è¿½å ç»è®¡
	/**
	 * Starts empty rather than null, so callers can iterate right away.
	 */
	public List<Feedback>	rateList = new ArrayList<Feedback>(); // è¯ä»·åå®¹
}
