/*
 * SDK instance that installs the image loader and user-track adapters on construction, and that
 * can send a request described as JSON over HttpNetwork on an AsyncTask. The response comes back
 * on the UI thread through onPostExecute: status 200 calls onSuccess and any other status calls
 * onError.
 */
package com.taobao.weex.adapter;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.http.HttpNetwork;

import com.taobao.tao.Globals;
import com.taobao.verify.Verifier;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.network.WXRequestFactory;
import com.taobao.weex.network.WXRequestListenner;

public class TBWXSDKInstance extends WXSDKInstance {

  protected TBWXImgLoaderAdapter mImageDownloadAdapter;

  public TBWXSDKInstance(Context context) {
    super(context);
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
    // This runs inside the constructor after super, so an override in a subclass runs before that
    // subclass's own field initializers.
    registerAdapters();
  }

  protected void registerAdapters() {
    mImageDownloadAdapter = new TBWXImgLoaderAdapter(this);
    setImgLoaderAdapter(mImageDownloadAdapter);
    setIWXUserTrackAdapter(new TBWXUserTrackAdapter());
  }

  /**
   * Sends the request in the background and reports the response
   * to the listener.
   */
  public void sendRequest(String requestJson, final WXRequestListenner listenner) {
    final Request request = WXRequestFactory.createRequest(requestJson);
    if (request == null) {
      // When the factory yields no request, nothing is sent and the listener is never called.
      return;
    }
    new AsyncTask<Request,Integer,Response>(){
      @Override
      protected Response doInBackground(Request... params) {
        HttpNetwork httpNetwork = new HttpNetwork(Globals.getApplication());
        return httpNetwork.syncSend(params[0],null);
      }

      @Override
      protected void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A null response or a null listener means no callback at all.
        if (null != response && null != listenner) {
          if (response.getStatusCode() == 200) {
            listenner.onSuccess(response);
          } else {
            listenner.onError(response);
          }

        }
      }
    }.execute(request);

  }

}
