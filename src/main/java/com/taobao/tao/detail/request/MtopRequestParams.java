/*
 * Turns a request's parameters into the string map sent with an Mtop call.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public interface MtopRequestParams {
    HashMap<String, String> toMap();
}
