/*
 * Turns mtop callbacks for a conversation operation into calls on a
 * MessageConversationOperationListener, and wraps each path in an AmpRunnable handed to
 * AmpSdkUtil.doBackGroundTask. On success, the subclass's onProcessResult builds the
 * MessageConversationOperation, and its isSuccess flag picks which listener method fires. On an
 * error or system error, a failed operation is built here from the raw response and the request
 * context. The constructor's listener is the only state, and each task checks it for null.
 */
package com.taobao.tao.amp.datasource.innerlistener;

import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.listener.conversation.MessageConversationOperationListener;
import com.taobao.tao.amp.model.MessageConversationOperation;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class InnerConversationOperationRemoteListener implements IRemoteBaseListener {
    private final static String TAG="amp_sdk:InnerConversationOperationRemoteListener";
    /**
     * When this is null, every task does nothing, so the outcome is silently dropped.
     */
    MessageConversationOperationListener mListener;
    public InnerConversationOperationRemoteListener(MessageConversationOperationListener listener) {
        mListener=listener;
    }

    @Override
    public void onError(final int requestType, final MtopResponse mtopResponse, final Object requestObj) {
        // Only the error path logs, and it does so before the task is queued; a null response is
        // logged as the text "null".
        AmpLog.Loge(TAG,mtopResponse!=null?mtopResponse.toString():"null");
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                if(mListener!=null){
                    MessageConversationOperation operation=new MessageConversationOperation();
                    operation.setMtopResponse(mtopResponse);
                    operation.setContext(requestObj);
                    operation.setSuccess(false);
                    mListener.onConversationOperationFailed(requestType,operation.getErrorMsg(),operation);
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
                    // A null result, or one whose isSuccess is false, is reported as a failure;
                    // for a null result, both the message and the operation passed on are null.
                    MessageConversationOperation operation=onProcessResult(requestType,mtopResponse,mtopBaseOutDo,requestObj);
                    if (operation!=null && operation.isSuccess()){
                            mListener.onConversationOperationSuccess(requestType,operation);
                    }else{
                        mListener.onConversationOperationFailed(requestType,operation!=null?operation.getErrorMsg():null,operation);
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
                    MessageConversationOperation operation=new MessageConversationOperation();
                    operation.setMtopResponse(mtopResponse);
                    operation.setContext(requestObj);
                    operation.setSuccess(false);
                    mListener.onConversationOperationFailed(requestType,operation.getErrorMsg(),operation);
                }
            }
        });
    }
     /**
      * Runs inside the task only when a listener is set, and it must return an operation marked
      * successful for the success callback to fire.
      */
     public abstract MessageConversationOperation onProcessResult(int requestType, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object requestObj);
}
