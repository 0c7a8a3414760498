/*
 * Relays events to one static Handler: each on* method wraps its event in a Message whose what is
 * one of the codes below and whose obj holds the string payload, if any. The last handler set
 * replaces any earlier one, and while it is null, events are dropped.
 */
package com.taobao.ju.android.ar;

import android.os.Handler;
import android.os.Message;

public class ARResultDispatcher {

	public static final int AR_MESSAGE_BARCODE = 100;

	public static final int AR_MESSAGE_TARGETDETECTED = 101;
        
	public static final int AR_MESSAGE_VIDEOFOUND = 102;
	
	public static final int AR_MESSAGE_VIDEOLOST = 103;
	
	private static Handler sHandler;

	public static void setHandler(Handler handler) {
		sHandler = handler;
	}

	public static void onTargetDetected(String target) {
		Message msg = Message.obtain();
		msg.what = AR_MESSAGE_TARGETDETECTED;
		msg.obj = target;
		if (sHandler != null) {
			sHandler.sendMessage(msg);
		}
	}

	public static void onBarcode(String barcodeText) {
		Message msg = Message.obtain();
		msg.what = AR_MESSAGE_BARCODE;
		msg.obj = barcodeText;
		if (sHandler != null) {
			sHandler.sendMessage(msg);
		}
	}

	public static void onVideoFound(String url) {
		Message msg = Message.obtain();
		msg.what = AR_MESSAGE_VIDEOFOUND;
		msg.obj = url;
		if (sHandler != null) {
			sHandler.sendMessage(msg);
		}
	}

	/**
	 * Carries no obj, so receivers must not read a payload for AR_MESSAGE_VIDEOLOST.
	 */
	public static void onVideoLost() {
		Message msg = Message.obtain();
		msg.what = AR_MESSAGE_VIDEOLOST;
		if (sHandler != null) {
			sHandler.sendMessage(msg);
		}
	}

}
