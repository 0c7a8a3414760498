/*
 * Handles the result of a live-detail request on behalf of a LiveDMBox, sharing state through the
 * box's mTopic field. A successful response with a group chat number stores it as the topic. It
 * then starts LiveDMClient on that topic with the box's message listener and posts message 1 to
 * the box's handler. An error or exception clears the topic to null.
 */
package com.taobao.ju.android.common.box.extra;

import android.os.Message;
import android.text.TextUtils;

import com.taobao.ju.android.live.LiveDMClient;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.livedetail.LiveDetailResponse;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LiveDMTopicListener implements INetListener {
    final LiveDMBox box;

    LiveDMTopicListener(LiveDMBox box) {
        super();
        this.box = box;
    }

    public void onUIBefore(int type, Object param) throws GenericException {
    }

    public void onException(int type, Object param, GenericException exception) {
        this.box.mTopic = null;
    }

    public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object param) throws GenericException {
        if(outDo != null) {
            // The cast expects a LiveDetailResponse, and any other BaseOutDo subtype throws
            // ClassCastException.
            LiveDetailResponse.LiveDetailData data = ((LiveDetailResponse)outDo).data;
            // A null or empty group chat number leaves the previous topic untouched and posts
            // nothing.
            if(data != null && !TextUtils.isEmpty(data.groupChatNum)) {
                this.box.mTopic = data.groupChatNum;
                LiveDMClient.init(this.box.mTopic, this.box.mDMMsgListener);
                // Dropping queued message 1 before sending keeps repeated successes from stacking
                // duplicate messages.
                this.box.mHandler.removeMessages(1);
                Message message = this.box.mHandler.obtainMessage(1);
                this.box.mHandler.sendMessage(message);
            }
        }
    }

    public void onError(int type, MtopResponse response, Object param) throws GenericException {
        this.box.mTopic = null;
    }

    public void onUITaskEnd(int type, Object param) throws GenericException {
    }
}
