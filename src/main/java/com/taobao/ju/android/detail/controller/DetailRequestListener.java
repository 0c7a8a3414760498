/*
 * Receives the result of the item detail request and hands it to the shared DetailController. A
 * success stores the returned ComponentNode on the controller and posts message 105 to its
 * handler. A failure shows an alert and a no-data view. Both paths record a performance event
 * under the image-text detail key.
 */
package com.taobao.ju.android.detail.controller;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.common.jui.alert.AlertUtil;
import com.taobao.ju.android.common.usertrack.UTCommitter;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.util.Logger;

import mtopsdk.mtop.domain.MtopResponse;

class DetailRequestListener implements MtopRequestListener {

    DetailRequestListener(DetailController detailController) {
        controller = detailController;
    }

    @Override
    public void onFailure(Object o) {
        handleFailure((MtopResponse) o);
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((ComponentNode) o);
    }

    public void handleFailure(MtopResponse response) {
        if (response != null) {
            String msg = response.getRetMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = "获取商品信息失败";
            }

            // Nothing is shown while the activity is finishing. mErrorShowed is the same flag
            // ItemBasicInfoListener checks, so across both listeners only the first failure swaps
            // in an error view.
            if (!this.controller.mActivity.isFinishing()) {
                AlertUtil.showAlert(controller.mActivity, "提示", msg);

                if (!this.controller.mErrorShowed) {
                    this.controller.mActivity.showNoData();
                    this.controller.mErrorShowed = true;
                }
            }
        }
        // This runs even for a null response, so every failure is recorded whether or not anything
        // was shown.
        UTCommitter.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
                JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue(),
                JUTPermanceParam.ERROR_30007.getValue(),
                JUTPermanceParam.ERROR_30007_MSG.getValue());
    }

    public void handleSuccess(ComponentNode nodeBundle) {
        Logger.d("DetailController", new Object[]{nodeBundle.toString()});
        // The node is stored before the message is sent, so the handler can read it when message
        // 105 arrives.
        this.controller.mNodeBundle = nodeBundle;
        this.controller.mHandler.sendEmptyMessage(105);

        UTCommitter.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(),
                JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue());
    }

    final DetailController controller;
}
