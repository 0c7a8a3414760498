/*
 * Converts a raw Mtop response into a NodeBundle on a background thread and reports the outcome to
 * the client's listener on the main thread. doInBackground builds the bundle from the first
 * execute argument, setting the static GlobalNode.ttid from the client first. onPostExecute hides
 * the client's mask view, then calls onSuccess with the bundle or onFailure with the response
 * passed to the constructor. That constructor response is separate from the execute argument and
 * is used only for the failure report.
 */
package com.taobao.ju.android.detail.request;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.GlobalNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.DetailFeatures;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 构建数据
 */
class MainStructureTask extends AsyncTask<MtopResponse, Void, NodeBundle> {
	final WdetailRequestClient client;
	final MtopResponse response;

	MainStructureTask(WdetailRequestClient detailRequestClient, MtopResponse response) {
		this.client = detailRequestClient;
		this.response = response;
	}

	@Override
	protected NodeBundle doInBackground(MtopResponse... params) {
		return buildNodeBundle(params);
	}

	@Override
	protected void onPostExecute(NodeBundle result) {
		deliverResult(result);
	}

	/**
	 * Only response[0] is read. Null byte data passes a null string to the converter. Any
	 * Throwable is logged and leaves null, which deliverResult reports as a failure.
	 */
	protected NodeBundle buildNodeBundle(MtopResponse... response) {
		NodeBundle nodeBundle = null;
		String responseData = null;
		if (response[0].getBytedata() != null) {
			responseData = new String(response[0].getBytedata());
		}
		try {
			// GlobalNode.ttid is static and shared, so it is assigned before the conversion runs.
			GlobalNode.ttid = this.client.mTTID;
			nodeBundle = new DetailFeatures().init(client.mContext).convertResponseToNodeBundle(responseData);
		} catch (Throwable e) {
			Log.e(WdetailRequestClient.TAG, "Main structure building error:", e);
		}
		return nodeBundle;
	}

	protected void deliverResult(NodeBundle result) {
		if (this.client.mMask != null) {
			this.client.mMask.setVisibility(View.GONE);
		}
		// The listener sits behind a reference that may already be cleared. In that case no
		// callback fires, but the mask is still hidden.
		MtopRequestListener listener = this.client.mRequestListenerRef.get();
		if (listener != null) {
			if (result == null) {
				listener.onFailure(this.response);
			} else {
				listener.onSuccess(result);
			}
		}
	}

}
