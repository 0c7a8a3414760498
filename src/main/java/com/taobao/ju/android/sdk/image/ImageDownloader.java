package com.taobao.ju.android.sdk.image;

import com.taobao.ju.android.sdk.http.HttpInvoker;

public class ImageDownloader extends HttpInvoker {
}
