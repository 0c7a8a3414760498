/*
 * Turns mtop callbacks for a group operation into calls on a MessageGroupOperationListener, and
 * wraps each path in an AmpRunnable handed to AmpSdkUtil.doBackGroundTask. A successful response
 * is converted by the subclass's onProcessResult, and the returned operation's isSuccess flag
 * chooses between the success and failure callbacks. Both error paths build a
 * MessageGroupOperation marked unsuccessful, holding the response and the request object.
 */
package com.taobao.tao.amp.datasource.innerlistener;

import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.model.MessageGroupOperation;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class InnerGroupOperationRemoteListener implements IRemoteBaseListener {
    private final static String TAG="amp_sdk:InnerGroupOperationRemoteListener";
    /**
     * A null listener turns all three tasks into no-ops.
     */
    MessageGroupOperationListener mListener;
    public InnerGroupOperationRemoteListener(MessageGroupOperationListener listener) {
        mListener=listener;
    }

    @Override
    public void onError(final int requestType, final MtopResponse mtopResponse, final Object requestObj) {
        // The response is logged synchronously, before the task is queued; onSystemError has no
        // such log.
        AmpLog.Loge(TAG,mtopResponse!=null?mtopResponse.toString():"null");
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                if(mListener!=null){
                    MessageGroupOperation operation=new MessageGroupOperation();
                    operation.setMtopResponse(mtopResponse);
                    operation.setContext(requestObj);
                    operation.setSuccess(false);
                    mListener.onGroupOperationFailed(requestType,operation.getErrorMsg(),operation);
                }
            }
        });
    }

    @Override
    public void onSuccess(final int requestType, final MtopResponse mtopResponse, final BaseOutDo mtopBaseOutDo, final Object requestObj) {
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                if(mListener!=null){
                    // Success is reported only for a non-null operation with isSuccess true;
                    // otherwise the failure callback gets the operation's error message, or null
                    // when the operation is null.
                    MessageGroupOperation operation=onProcessResult(requestType,mtopResponse,mtopBaseOutDo,requestObj);
                    if (operation!=null && operation.isSuccess()){
                            mListener.onGroupOperationSuccess(requestType,operation);
                    }else{
                        mListener.onGroupOperationFailed(requestType,operation!=null?operation.getErrorMsg():null,operation);
                    }
                }
            }
        });
    }

    @Override
    public void onSystemError(final int requestType, final MtopResponse mtopResponse, final Object requestObj) {
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                if(mListener!=null){
                    MessageGroupOperation operation=new MessageGroupOperation();
                    operation.setMtopResponse(mtopResponse);
                    operation.setContext(requestObj);
                    operation.setSuccess(false);
                    mListener.onGroupOperationFailed(requestType,operation.getErrorMsg(),operation);
                }
            }
        });
    }
     /**
      * Invoked only on the success path and only when a listener is present; returning null
      * reports a failure with no message.
      */
     public abstract MessageGroupOperation onProcessResult(int requestType, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object requestObj);
}
