/*
 * Volley Network that fetches through LoaderRouter.loadImage with the request's URL and headers
 * instead of an HTTP stack. A null result throws NetworkError with status 0 and no data. A result
 * that is not network-ok throws one carrying its result code and data. Otherwise the data is
 * wrapped in a NetworkResponse.
 */
package com.taobao.phenix.volley;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.taobao.phenix.loader.LoadResult;
import com.taobao.phenix.loader.LoaderRouter;

import java.util.Collections;
import java.util.Map;

public class VolleyNetwork implements Network {

    LoaderRouter fetcher;

    public VolleyNetwork(Context context) {
        fetcher = new LoaderRouter(context);
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        String url = request.getUrl();
        Map<String,String> headers = request.getHeaders();
        LoadResult result = fetcher.loadImage(url, headers);

        NetworkResponse response = null;
        if(result == null) {
            throw new NetworkError(new NetworkResponse(0, null, Collections.<String, String>emptyMap(), false));
        } else {
            if(!result.isNetworkOk()) {
                throw new NetworkError(new NetworkResponse(result.getResultCode(), result.getData(), Collections.<String, String>emptyMap(), false));
            } else {
                // Volley's one-argument constructor reports status 200 and empty headers.
                response = new NetworkResponse(result.getData());
            }
        }

        return response;
    }
}
