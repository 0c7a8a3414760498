/*
 * Fixes a request listener's failure type to the raw MtopResponse.
 */
package com.taobao.tao.detail.request;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopRequestListener<T> extends RequestListener<T, MtopResponse> {
}
