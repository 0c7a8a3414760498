/*
 * Follow-up feedback entry holding text, picture paths, a reply and a day interval; the path list
 * starts empty rather than null.
 */
package com.taobao.ju.android.common.model.wdetail;

import com.taobao.ju.android.common.model.BaseMO;

import java.util.ArrayList;
import java.util.List;

/**
 * 维权单跟踪反馈已有数据：用户第二次反馈信息
 *
 */
public class AppendedFeed extends BaseMO {
	public String appendedFeedback = null;
	public List<String> appendFeedPicPathList = new ArrayList<String>();
	public String reply;
	public int intervalDay;
}
