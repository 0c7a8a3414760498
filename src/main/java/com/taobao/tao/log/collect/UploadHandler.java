/*
 * Uploads on the worker thread each batch that LogUploader queues, retrying up to the strategy's
 * retry count and stopping the channel when every attempt fails.
 */
package com.taobao.tao.log.collect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UploadHandler extends Handler {

    final LogUploader owner;

    UploadHandler(LogUploader owner,Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                Object object = msg.obj;
                String content = (String) object;
                // Every path through this case lowers mCount once. When the channel is stopped or
                // the network check fails, the batch is dropped. With zero retries, the channel is
                // stopped at once.
                if (!owner.mController.isStop() && owner.mController.isSatisfyNetworkCondition()) {
                    boolean ret;
                    for (int i = 0; i < owner.mController.getRetryTimes(); i++) {

                        byte[] msgBody = LogUploader.zip(content);
                        ret = owner.sendLog(msgBody);

                        if (ret) {
                            owner.mCount--;
                            return;
                        }  else {
                            continue;
                        }
                    }
                    owner.mController.stop();
                }  else if (owner.mController.isSatisfyNetworkCondition()) {
                    owner.mController.stop();
                }
                owner.mCount--;
                break;
        }
    }
}
