/*
 * Handles a failed image fetch for a JuImageView. It logs the URL and reports an error to
 * performance tracking. It may call onLoadFail on the view, then marks the request ticket done and
 * gives the optional callback a null result.
 */
package com.taobao.ju.android.common.widget;

import android.util.Log;

import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;

class FailListener implements IPhenixListener<FailPhenixEvent>{
        final JuImageView view;
        final JuImageView.LoadCallback callback;

        FailListener(JuImageView view, JuImageView.LoadCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public boolean onHappen(FailPhenixEvent failPhenixEvent) {
            Log.e("JuImageView","image fetch fail,url-->"+failPhenixEvent.getUrl()+",juImageView is -->"+view); // 失败打印出来所有原图片地址
            JUTPerformance.commitFail(JUTPermanceParam.JU_IMAGE.getValue(), JUTPermanceParam.LOADING.getValue(),
                    view.mImageUrl, JUTPermanceParam.ERROR_20000.getValue(),JUTPermanceParam.ERROR_20000_MSG.getValue());
            
            // onLoadFail runs only when an error image id is set and differs from the default id,
            // and the view already holds a drawable.
            if (view.mErrorImageId != 0 && view.mErrorImageId != view.mDefaultImageId && view.getDrawable()!=null) {
                view.onLoadFail(false);
            }

            // The ticket is marked done whether or not onLoadFail ran, and before the callback is
            // told.
            failPhenixEvent.getTicket().setDone(true);
            if (callback != null) {
                callback.onLoadResult(null);
            }
            return true;
        }
}
