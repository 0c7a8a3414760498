/*
 * Receives the result of preparing the posture network: success stores the net in the delegate's
 * postureNet, failure shows the init-error toast, and progress is ignored.
 */
package com.taobao.android.pissarro.album.delegate;

import com.taobao.android.alinnkit.intf.NetPreparedListener;
import com.taobao.android.alinnkit.net.AliNNKitBaseNet;
import com.taobao.android.alinnkit.net.AliNNPostureNet;
import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.ju.android.R;

class PostureNetListener implements NetPreparedListener {

    final PostureDetectDelegate delegate;

    PostureNetListener(PostureDetectDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressUpdate(int progress) {

    }

    @Override
    public void onSucceeded(AliNNKitBaseNet net) {
        // The cast requires the prepared net to be an AliNNPostureNet; any other subtype throws
        // ClassCastException.
        setNet(((AliNNPostureNet) net));
    }

    public void setNet(AliNNPostureNet net){
        delegate.postureNet = net;
    }

    @Override
    public void onFailed(Throwable throwable) {
        ToastUtil.showToast(delegate.context,delegate.context.getString(R.string.piossrro_posture_init_error));
    }
}
