/*
 * Response for the image-get call, whose nested ImageGetData holds every result field as a string,
 * success included.
 */
package api.mtop.ju.group.imageget;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	public static class ImageGetData{
		public String resultCode;
		public String sessionId;
		public String success;       
		public String message;
		public String joinType;
	}
	
	private ImageGetData data;
	
	/**
	 * Hands back the ImageGetData as Object, so callers must cast it.
	 */
	@Override
	public Object getData() {
		return data ;
	}
	public void setData(ImageGetData data) {
		this.data = data;
	}

}
