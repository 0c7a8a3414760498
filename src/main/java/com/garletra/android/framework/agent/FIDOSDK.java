/*
 * Bridges JavaScript requests to the Fido engine. process runs a background task that parses the
 * request JSON into an AgentAPI, sets its origin from the request, serializes it again and passes
 * it to Fido.processJson. The result then goes to a named JavaScript callback through the
 * evaluator. The constructor starts a separate Looper thread that initializes Fido and forwards
 * its first connection message to the request's handler.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class FIDOSDK {

    ResultType mLastError = ResultType.SUCCESS;
    Context mContext = null;
    Fido mFido = null;
    RequestParams mRequest;
    Handler mFidoConnectedHandler = null;

    private IJSEvaluator mJSEvaulator = null;


    public void setJSEvaluator (IJSEvaluator evaluator) {
        mJSEvaulator = evaluator;
    }



    /**
     * Reads the request JSON from args[1] and the callback name from args[2]. A parse error or a
     * null parse result yields null, which still reaches onPostExecute.
     */
    private class processAsync extends AsyncTask<Object, Void, String> {

        private String calbackFunction = null;

        @Override
        protected String doInBackground(Object... args) {
            String method = (String)args[1];
            calbackFunction = (String) args[2];

            //-- parse the supplied request message

            Gson g = JsonObjectAdapter.GsonBuilder().create();
	        AgentAPI aif;
	        try {
	            aif = g.fromJson( method, AgentAPI.class
	            );
	        } catch (JsonParseException e) {
	            return null;
	        }
	        if (aif == null) {
	            return null;
	        }

	        //- and add the calling origin
	        aif.Origin = mRequest.getOrigin();
	        //-- back into a JSON string
	        method = g.toJson( aif );

            return mFido.processJson( method );
        }

        @Override
        protected void onPostExecute(String result) {
            // The callback runs only when an evaluator is set and the name fully matches the
            // callback-name pattern.
            if (null != mJSEvaulator && null != calbackFunction
                    && MFACSDK.CALLBACK_NAME.matcher(calbackFunction).matches()) {
                String javascriptString =  "javascript:" + calbackFunction+ "('" + jsStringContent(result) + "')";
                String js = javascriptString.replace("\"","\\\"");

                mJSEvaulator.evaluate(js);
            }

            super.onPostExecute(result);
        }

    }

    public void process(String method, String params, String callback) {
        new processAsync().execute(method, params, callback);
    }

    private static String jsStringContent(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\'' || c == '"' || c == '\\'
                    || c == '%' || c == '<' || c == '>') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public FIDOSDK(Context context, RequestParams request) {
        mRequest = request;
        mFido = Fido.Instance();
        mContext = context;
        fidoSdkHandlerThread();


    }

    private void fidoSdkHandlerThread() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The handler is created after prepare on this thread, so its messages are handled
                // by this thread's Looper.
                Looper.prepare();
                mFidoConnectedHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Handler handler = mRequest.getConnectedHandler();
                        if( handler != null) {
                            handler.sendEmptyMessage(msg.what);	///-- echo
                        }
                        // Quitting after the first message ends the thread, so only one connection
                        // result is forwarded.
                        Looper.myLooper().quit();
                    };
                };
                mLastError = mFido.init(mContext,mFidoConnectedHandler);
                // On an init failure the error ordinal goes through the same handler, so the
                // request's handler receives it like a connection message.
                if (mLastError != ResultType.SUCCESS) {
                    mFidoConnectedHandler.sendEmptyMessage(mLastError.ordinal());
                }
                Looper.loop();

            }
        }).start();
    }

}
