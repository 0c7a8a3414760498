/*
 * Bridges web-page requests to the Fido singleton. The constructor starts a background looper
 * thread that runs Fido.init and reports readiness through a handler. process, isReged and the
 * version getters then forward requests to Fido. mLastError is shared state: init, process and the
 * version getters overwrite it, getLastError and getNoMatch read it, and process returns early
 * when it holds NOT_INSTALLED or NOT_COMPATIBLE. NotifyResultAsync passes a result to Fido and, on
 * completion, runs a JavaScript callback through the evaluator installed by setJSEvaluator.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garletra.android.framework.agent.api.MfacOut;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.ResultType;

import org.json.JSONObject;

import java.util.regex.Pattern;

public class MFACSDK {
    
    /**
     * Matches a dotted chain of identifiers: "app.onDone" matches, but "f(1)" or "a;b" does not.
     * Only such plain names are spliced into the javascript: URL built in NotifyResultAsync.
     */
    static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    
    /**
     * Set first on the init thread by Fido.init, then by each process call or version query.
     */
    ResultType  mLastError;
    /**
     * True only after the init handler receives a SUCCESS message; it stays false while init is
     * pending or after it fails.
     */
    boolean mIsReady;
    private String mRegistrationID;
    RequestParams mRequest;
    Context mContext;
    Fido    mFido;
    Handler mFidoConnectedHandler;
    IJSEvaluator mJSEvaulator;
    
    public MFACSDK(Context context, RequestParams requestParams)
    {
        mLastError = ResultType.SUCCESS;
        mIsReady = false;
        mRegistrationID = "";
        mContext = null;
        mFido = null;
        mFidoConnectedHandler = null;
        mJSEvaulator = null;
        
        
        mRequest = requestParams;
        mFido = Fido.Instance();        
   
        mIsReady = false;
        mContext = context;
        // Initialization continues on a separate thread, so isReady is false right after
        // construction until the connected handler message arrives.
        MfacSdkHandlerThread();
    }
    
    private void MfacSdkHandlerThread()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Must precede creating the Handler, because the no-argument Handler constructor
                // binds to the current thread's looper.
                Looper.prepare();
                 mFidoConnectedHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        mIsReady = (msg.what == ResultType.SUCCESS.ordinal());
                        Handler connectedHandler = mRequest.getConnectedHandler();
                        if(connectedHandler != null) {
                            connectedHandler.sendEmptyMessage(msg.what);
                        }
                        // Quitting after the first message ends this thread, so only one
                        // connection result is ever delivered to the client's handler.
                        Looper.myLooper().quit();
                    }
                };
                
                mLastError = mFido.init(mContext,mFidoConnectedHandler);
                // A failed init is reported through the same handler, so the client receives the
                // failure ordinal and mIsReady stays false. On success no message is sent here.
                if(mLastError != ResultType.SUCCESS) {
                    mFidoConnectedHandler.sendEmptyMessage(mLastError.ordinal());
                }
                
                // Blocks until handleMessage quits the looper.
                Looper.loop();
            }
        }).start();
    }
    
    public String process(String operationDataType, String operationData, String tlsData, String processOptions)
    {
        String result = "";
        // Cleared first so a failed or skipped call leaves an empty ID rather than the previous
        // one.
        mRegistrationID = "";
        // Once the service is known to be missing or incompatible, "" is returned without
        // contacting Fido and mLastError keeps that value.
        if ((mLastError == ResultType.NOT_INSTALLED) || (mLastError == ResultType.NOT_COMPATIBLE)) {
            return result;
        }
        
        try
        {
            OstpIn reqMsg = new OstpIn();
            reqMsg.request = operationDataType;
            reqMsg.requestParams = operationData;
            reqMsg.checkPolicyOnly = mRequest.getCheckPolicyOnly();
            reqMsg.deferredCommit = false;
            // Options override the defaults key by key. For example, {"deferredCommit":true} keeps
            // checkPolicyOnly from the request params and sets deferredCommit. Malformed JSON or a
            // non-boolean value throws and ends in FAILURE below.
            if(processOptions != null) {
                JSONObject pos = new JSONObject(processOptions);
                if(pos != null) {
                    if(pos.has("checkPolicyOnly")) {
                        reqMsg.checkPolicyOnly = pos.getBoolean("checkPolicyOnly");
                    }
                    if(pos.has("deferredCommit")) {
                        reqMsg.deferredCommit = pos.getBoolean("deferredCommit");
                    }
                }
            }
            Fido.Response resp = mFido.process(reqMsg,mRequest.getOrigin(),tlsData);
            
            mLastError = resp.status();
            result = resp.message();
            mRegistrationID = resp.getRegistrationID();
        }
        catch (Exception ex)
        {
            // Any exception gives FAILURE and an empty result.
            mLastError = ResultType.FAILURE;
            ex.printStackTrace();
        }
        
        return result;
    }

    public String getLastError()
    {
        String result = mLastError.name();
        // NO_MATCH is shown to the page as SUCCESS; the page tells them apart through getNoMatch.
        if(mLastError == ResultType.NO_MATCH)
            result = ResultType.SUCCESS.name();
        return result;
    }
    
    public String getRegistrationID() {
        return mRegistrationID;
    }

    public boolean getNoMatch()
    {
        return (mLastError == ResultType.NO_MATCH);
    }
    
    public boolean isReady()
    {
        return mIsReady;
    }

    /**
     * Sends an empty request and uses only the response's registration flag. It leaves mLastError
     * untouched and returns false on a null response or any exception.
     */
    public boolean isReged(String tlsData)
    {
        boolean result = false;
        try
        {
            OstpIn reqMsg = new OstpIn();
            reqMsg.request = "";
            reqMsg.checkPolicyOnly = mRequest.getCheckPolicyOnly();
            Fido.Response resp = mFido.process(reqMsg, mRequest.getOrigin(),tlsData);
            if (resp != null) {
                result = resp.isRegistered();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
      
        return result;
    }
    
    public final String getVerRangeStart()
    {
        String range = "";
        try {
            // Returns "" and records FAILURE when Fido returns no info, or NOT_INSTALLED when the
            // service or the request throws.
            MfacOut mfacOut = mFido.getMFACInfo();
            if(mfacOut != null) {
                range = mfacOut.VersionLowRange;
            } else {
                mLastError = ResultType.FAILURE;
            }
        } catch (Fido.ServiceException e) {
            mLastError = ResultType.NOT_INSTALLED;
        } catch (Fido.RequestException e) {
            mLastError = ResultType.NOT_INSTALLED;
        }
        
        return range;
    }

    public final String getVerRangeHigh()
    {
        String range = "";
        try {
            // Same error handling as getVerRangeStart, but reads VersionHighRange.
            MfacOut mfacOut = mFido.getMFACInfo();
            if(mfacOut != null) {
                range = mfacOut.VersionHighRange;
            } else {
                mLastError = ResultType.FAILURE;
            }
        } catch (Fido.ServiceException e) {
            mLastError = ResultType.NOT_INSTALLED;
        } catch (Fido.RequestException e) {
            mLastError = ResultType.NOT_INSTALLED;
        }
        
        return range;
    }
    
    public void NotifyResultAsync(String result, final String callBack) {
        // Proceeds if either argument is non-null. With a null callBack Fido is still notified,
        // but no page callback runs.
        if ((result != null) || (callBack != null)) {
            ProcessCallbacks processCb = new ProcessCallbacks() {
                @Override
                public void NotifyResponseCompleted(ResultType rtType) {
                    if (mJSEvaulator != null && callBack != null
                            && CALLBACK_NAME.matcher(callBack).matches()) {
                        // For example, callBack "app.done" with result SUCCESS gives
                        // javascript:app.done("SUCCESS").
                        String js = "javascript:" + callBack + "(\"" + rtType.name() + "\")";
                        mJSEvaulator.evaluate(js);
                    }
                }
            };
            mFido.NotifyResponse(result, processCb);
        }
    }
    
    public void setJSEvaluator(IJSEvaluator jsEvaluator) {
        mJSEvaulator = jsEvaluator;
    }
}
