/*
 * Downloads an image synchronously through a DegradableNetwork and decodes it into a down-sampled
 * Bitmap, trying at most twice with a one-second pause after an attempt whose body or decode comes
 * back null. The calling thread is blocked for the requests and the pauses.
 */
package com.taobao.ju.android.sdk.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.ju.android.sdk.exception.InvokeException;
import com.taobao.ju.android.sdk.utils.ImageUtil;
import com.taobao.verify.Verifier;

public class HttpInvoker {

	public HttpInvoker() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static Bitmap getBitmapFromUrl(Context context, String url) throws InvokeException {
		// A null url throws NullPointerException here, outside the try, so it is not wrapped in
		// InvokeException.
		url = url.trim();
		int retryCount = 2; // 重试次数，执行初始请求共2次
		int tryCount = 0;

		try {
			// Post-increment lets tryCount 0 and 1 through and stops at 2, giving two attempts.
			while (tryCount++ < retryCount) {
				// 采用getApplicationContext获取上下文
				Network network = new DegradableNetwork(context.getApplicationContext());
				Request request = new RequestImpl(url);
				request.setConnectTimeout(5000);
				request.setReadTimeout(10000);
				Response response = network.syncSend(request, null);
				int statusCode = response.getStatusCode();

				if (statusCode == 200 || statusCode == 201
						|| statusCode == 202) {
					byte[] bytedata = response.getBytedata();
					// A missing body counts as a failed try: wait one second, then make the next
					// attempt.
					if(bytedata == null) {
						SystemClock.sleep(1000);
						continue;
					}
					try {
						Bitmap dataBitmap = ImageUtil.decodeSampledBitmapFromByteArray(bytedata, 0,
								bytedata.length, 682, 682);
						if (dataBitmap != null) {
							return dataBitmap;
						}
					} catch (OutOfMemoryError error) {
						// Running out of memory while decoding returns null at once, with no
						// further attempt.
						return null;
					}
				} else {
					throw new InvokeException(statusCode, "download image error");
				}

				// Reached only when decoding returned null, pausing before the next attempt.
				SystemClock.sleep(1000);
			}
			return null;
		} catch (Exception e) {
			// Failures caught here are reported with code 1099, keeping the original exception as
			// cause.
			throw new InvokeException(1099, e.toString(), e);
		}
	}
}
