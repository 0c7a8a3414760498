// Stand-in for the on-device AI SDK: the result of a model run or a data request.
package com.tmall.android.dai;

public interface DAICallback {
    void onSuccess(Object... result);

    void onError(DAIError error);
}
