/*
 * Shows the live state of a LiveStatusBox in its statusText label, based on a live-detail
 * response. Status 0 sets the live text, and every other status value sets the replay text. Errors
 * and exceptions hide the label. Success only changes the text and never restores visibility, so a
 * label hidden earlier stays hidden.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.livedetail.LiveDetailResponse;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LiveStatusListener implements INetListener {
    final LiveStatusBox box;

    LiveStatusListener(LiveStatusBox box) {
        super();
        this.box = box;
    }

    public void onUIBefore(int type, Object param) throws GenericException {
    }

    public void onException(int type, Object param, GenericException exception) {
        // 8 is View.GONE, so the hidden label also takes no layout space.
        this.box.statusText.setVisibility(8);
    }

    public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object param) throws GenericException {
        if(outDo != null) {
            LiveDetailResponse.LiveDetailData data = ((LiveDetailResponse)outDo).data;
            if(data.status == 0) {
                this.box.statusText.setText(" 直播中");
            }
            else if(data.status == 1) {
                this.box.statusText.setText(" 回放中");
            }
            else {
                this.box.statusText.setText(" 回放中");
            }
        }
    }

    public void onError(int type, MtopResponse response, Object param) throws GenericException {
        this.box.statusText.setVisibility(8);
    }

    public void onUITaskEnd(int type, Object param) throws GenericException {
    }
}
