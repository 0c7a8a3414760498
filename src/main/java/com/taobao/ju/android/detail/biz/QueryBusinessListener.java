/*
 * Parses the raw bytes of an interaction query response into one InteractInfo per review id and
 * passes the list to the owning business's query listener. The body is decoded by the business's
 * parserString. Each key under "data" is then taken as a review id, and its object supplies the
 * comment, like and read counts and the already-liked flag. Errors and system errors are ignored.
 */
package com.taobao.ju.android.detail.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class QueryBusinessListener implements IRemoteBaseListener {
	final DetailInteractQueryBusiness business;
	QueryBusinessListener(final DetailInteractQueryBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onError(int requestType, MtopResponse response, Object context) {
	}

	@Override
	public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo,
			Object context) {
		if (mtopResponse != null) {
			JSONObject jsonObj = JSONObject.parseObject(business
					.parserString(mtopResponse.bytedata));
			JSONObject fatherJson = jsonObj.getJSONObject("data");
			Set fatherSet = fatherJson.keySet();
			List<InteractInfo> interactList = new ArrayList<InteractInfo>();
			
			for (Iterator fatherIterator = fatherSet.iterator(); fatherIterator
					.hasNext();) {
				String keyRateId = (String) fatherIterator.next();
				JSONObject childJson = fatherJson.getJSONObject(keyRateId);
				//用户数据处理
				InteractInfo interact = new InteractInfo();
				interact.rateId = keyRateId;
				// fastjson's getLongValue and getBooleanValue return 0 and false for an absent
				// field, so a missing count reads as zero.
				interact.commentNum = childJson.getLongValue("commentCount");
				interact.likeNum = childJson.getLongValue("likeCount");
				interact.visitorNum = childJson.getLongValue("readCount");
				interact.isLike = childJson.getBooleanValue("alreadyLike");
				interactList.add(interact);
			}

			// The listener is called even with an empty list, e.g. when "data" has no keys.
			if (business.queryListener != null) {
				business.queryListener.onQueryResult(interactList);
			}
		}

	}

	@Override
	public void onSystemError(int requestType, MtopResponse response, Object context) {
	}
}
