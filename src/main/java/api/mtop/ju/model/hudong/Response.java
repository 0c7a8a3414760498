/*
 * Response wrapper whose data is a HudongData: a code plus a Model with current and next items, a
 * session list, name, id, action URL and an extend block.
 */
package api.mtop.ju.model.hudong;

import com.taobao.jusdk.base.model.BaseNetResponse;

import java.util.ArrayList;

public class Response extends BaseNetResponse {
	private HudongData data;

	@Override
	public Object getData() {
		return data;
	}
	public void setData(HudongData data){
		this.data = data;
	}
	public static class HudongData{
		public String code;

		public Model model;

		/**
		 * Returns an empty string when model is null; otherwise returns model.actionUrl, which may
		 * itself be null.
		 */
		public String getActionUrl(){
			return model!= null?model.actionUrl:"";
		}

		public static class Model{
			public HudongItemTO current;

			public HudongItemTO next;

			public ArrayList<HudongItemTO> sessions;

			public String name;

			public String actionUrl;

			public String id;

			public HudongExtendTO extend;
		}
	}
}
