/*
 * Callback for asynchronous requests that receives progress counts and the resulting ApiResult.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface AsyncDataListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void onDataArrive(ApiResult apiResult);

    void onProgress(String info, int progress, int total);
}
