/*
 * A WVUCWebChromeClient subclass that adds no behaviour of its own.
 */
package com.taobao.ju.android.common.web;

import android.taobao.windvane.extra.uc.WVUCWebChromeClient;

public class JuWebChromeClient extends WVUCWebChromeClient {
}
