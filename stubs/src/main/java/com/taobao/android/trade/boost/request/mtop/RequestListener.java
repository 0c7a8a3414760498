// Stand-in for the trade SDK's RequestListener (outside code that nobody holds): told of a request's result (T1) or failure (T2).
package com.taobao.android.trade.boost.request.mtop;

public interface RequestListener<T1, T2> {

    void onSuccess(T1 data);

    void onFailure(T2 error);
}
