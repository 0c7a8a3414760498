package com.taobao.jusdk.model.wdetail;

import com.taobao.jusdk.model.BaseMO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: Feedback
 * </p>
 * <p>
 * Description: æ¤ç±»ç¨äºè´¨é¢æè¿°ä¸­çå®é¢è¯ä»·ä¿¡æ¯
 * </p>
 */
@SuppressWarnings("serial")
public class Feedback extends BaseMO {

	public String				id = null;					// è¯ä»·id
	public String				userId = null; 				// è¯ä»·äººID
	public String				userNick = null;			// è¯ä»·äººæµç§°
	public String				userStar = null;			// è¯ä»·äººç­çº§
	public String				annoy = null;				// å¯å¦éå
	public String				rateType = null;			// è¯ä»·ç±»åï¼å¥½è¯/ä¸­è¯/å·®è¯
	public String				feedback = null;			// è¯ä»·å
	/**
	 * No initializer, so this is null when there is no appended feedback. The picture list below
	 * starts empty instead.
	 */
	public AppendedFeed	appendedFeed;			// è¿½å è¯ä»·
	public String				feedbackDate = null;		// è¯ä»·æ¥æ
	public String				reply = null;				// åå¤
	public String				auctionTitle;
	public String				auctionNumId;
	/**
	 * Starts empty rather than null, so iteration needs no null check unless null is assigned
	 * later.
	 */
	public List<String>			feedPicPathList = new ArrayList<String>();
	public String				headPicUrl = null; 

}
