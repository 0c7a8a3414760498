/*
 * Builds requests for the mtop.ju.hudong.get call and hands each one to the inherited startRequest
 * under REQUEST_HUDONG, with Response as the type to parse the reply into. The voice path also
 * sets the recognized text as the auth code and auth type 1. Before sending, it writes that text
 * to a "shakedata" file in the app cache dir.
 */
package com.taobao.ju.android.homepage.netmodel.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.homepage.netmodel.model.hudong.Request;
import com.taobao.ju.android.homepage.netmodel.model.hudong.Response;
import com.taobao.ju.android.sdk.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * 互动请求
 */
public class HudongBusiness extends BaseBusiness {

	/**
	 * Request id shared by both entry points, so a listener cannot tell a plain request from a
	 * voice request by id alone.
	 */
	public static final int REQUEST_HUDONG = 1611;

	public HudongBusiness(Context context, IBusinessListener businessListener) {
		super(context, businessListener);
	}

	public void getHudong(INetListener listener) {
		Request request = new Request();
		startRequest(REQUEST_HUDONG, request, listener, Response.class);
	}

	/**
	 * 语音识别结果请求入口
	 * @param voiceText
	 * @param listener
	 */
	public void getHudongByVoice(String voiceText, INetListener listener) {
		Request request = new Request();
		// Replaces the "-1" default, so the server receives the recognized text itself.
		request.authCode = voiceText;
		writeStringToFile(voiceText);
		// Any value other than -1 turns on the check, which Request's field comment ties to -1.
		request.authType = 1;
		startRequest(REQUEST_HUDONG, request, listener, Response.class);
	}

	/**
	 * FileOutputStream without append truncates, so the file holds only the latest text; a null
	 * text is printed as "null".
	 */
	public void writeStringToFile(String voiceText) {

		// Any failure, including a missing cache dir, is caught and printed here, so the request
		// is still sent.
		try {
			File fs = new File(Global.getApplication().getCacheDir()
					.getAbsolutePath() + File.separator + "shakedata");
			if (!fs.exists()) {
				fs.createNewFile();
			}
			PrintStream ps = new PrintStream(new FileOutputStream(fs));
			ps.print(voiceText);
			ps.flush();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
