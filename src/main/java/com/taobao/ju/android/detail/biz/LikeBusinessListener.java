/*
 * Turns the response to a like add/remove request into an InteractInfo and passes it to the like
 * listener of the owning DetailInteractLikeBusiness. Only onSuccess acts; errors and system errors
 * are ignored, so the listener hears nothing when a request fails.
 */
package com.taobao.ju.android.detail.biz;

import com.taobao.ju.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LikeBusinessListener implements IRemoteBaseListener {
	final DetailInteractLikeBusiness business;
	LikeBusinessListener(final DetailInteractLikeBusiness business) {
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
			// The cast assumes the request was set up to return an InteractAddRemoveResponse; a
			// null outDo skips notification entirely.
			InteractAddRemoveResponse response_p = (InteractAddRemoveResponse) outDo;

			if (response_p != null){
				//整合数据
				InteractInfo interact = new InteractInfo();
				interact.rateId = response_p.mData == null ? null : response_p.mData.targetId;
				// isLike is true only when the returned add flag reads "true" in any letter case,
				// e.g. "TRUE"; a missing data block gives false and a null rateId.
				interact.isLike = response_p.mData == null ? false : "true".equalsIgnoreCase(response_p.mData.add);
				
				if(business.likeListener != null)
					business.likeListener.onLikeResult(interact);
				
			}
		}
	}

	@Override
	public void onSystemError(int requestType, MtopResponse response, Object context) {
	}
}
