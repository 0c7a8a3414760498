package com.taobao.ju.android.homepage.netmodel.model.hudong;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.ArrayList;

/**
 * Parsed reply of the hudong call, with data holding a code, a message and a model of sessions and
 * items. The helpers return an empty string when model is null. They treat code "1" as a
 * successful voice recognition.
 */
public class Response extends BaseNetResponse {

	public static final String SUCCESS_VOICE_RECOGNIZE = "1";
	public HudongData data;

	public Object getData() {
		return data;
	}

	/**
	 * 根据测试接口修改该承载实体类
	 *
	 */
	public static class HudongData {
		public String code;
		public String message;

		public Model model;

		public static class Model {
			public String id;
			public String name;
			public String actionUrl;
			public ArrayList<HudongItemTO> sessions; // 大场
			public HudongItemTO current;  // 小场
			public HudongItemTO next;  // 小小场
			public HudongExtendTO extend; // 扩展字段（保留）
		}

		public String getActionUrl() {
			return model != null ? model.actionUrl : "";
		}

		public String getActionName() {
			return model != null ? model.name : "";
		}

		/**
		 * Comparing from the constant side returns false, not an exception, when code is null; any
		 * code other than "1" counts as failure.
		 */
		public boolean isRecognizeSuccess(){
			return SUCCESS_VOICE_RECOGNIZE.equals(code);
		}
	}

}
