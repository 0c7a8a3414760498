// Stand-in for the detail SDK's MtopRequestListener (outside code that nobody holds): the detail SDK's name for the mtop request listener.
package com.taobao.android.detail.sdk.request;

public interface MtopRequestListener<T> extends com.taobao.android.trade.boost.request.mtop.MtopRequestListener<T> {
}
