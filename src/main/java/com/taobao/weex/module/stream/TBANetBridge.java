/*
 * Sends an HTTP request described by a script-side string and hands the response body back to a
 * script callback. sendRequest builds the request through WXRequestFactory and either answers "{}"
 * at once or starts an ANetTask. The task performs a blocking send on an AsyncTask worker thread,
 * then reports back to the same instance and callback id on the main thread.
 */
package com.taobao.weex.module.stream;

import android.os.AsyncTask;
import android.os.Looper;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.http.HttpNetwork;

import com.taobao.tao.Globals;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.WXRuntimeException;
import com.taobao.weex.network.WXRequestFactory;
import com.taobao.weex.utils.WXLogUtils;

public class TBANetBridge {

  public static void sendRequest(WXSDKInstance instance, String param, String callback) {
    if(instance == null) {
      return;
    }
    // Only debuggable builds enforce the main-thread rule; release builds skip the check and go on
    // to start the task from whatever thread called.
    if(WXEnvironment.isApkDebugable() && Thread.currentThread().getId()!= Looper.getMainLooper().getThread().getId()){
      WXLogUtils.d("sendHttp >>> "+param);
      throw new WXRuntimeException("[TBANetBridge] sendRequest 方法必须在UI线程调用");
    }
    String instanceId = instance.getInstanceId();
    Request request = WXRequestFactory.createRequest(param);
    // A param string the factory cannot turn into a request still fires the callback, with an
    // empty JSON object, so the script is never left waiting.
    if(request == null) {
      WXBridgeManager.getInstance().callback(instanceId, callback, "{}");
    } else {
      ANetTask task = new ANetTask(request, instanceId, callback);
      task.execute();
    }
  }


  static class ANetTask extends AsyncTask<Void,Void,Response>{
    private Request mRequest;
    private String mInstanceId;
    private String mCallback;

    public ANetTask() {
    }

    public ANetTask(Request request, String instanceId, String callback) {
      this.mRequest = request;
      this.mInstanceId = instanceId;
      this.mCallback = callback;
    }

    @Override
    protected Response doInBackground(Void... params) {
      HttpNetwork mNetwork = new HttpNetwork(Globals.getApplication());
      return mNetwork.syncSend(mRequest,null);
    }

    @Override
    protected void onPostExecute(Response response) {
      super.onPostExecute(response);
      String param = "{}";
      // A null response or a missing body both yield "{}"; otherwise the raw bytes are decoded
      // with the platform default charset.
      if(response != null && response.getBytedata() != null) {
        param = new String(response.getBytedata());
      }
      WXBridgeManager.getInstance().callback(mInstanceId, mCallback, param);
    }
  }
}
