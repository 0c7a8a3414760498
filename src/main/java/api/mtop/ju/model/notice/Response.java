/*
 * Response for the notice API: getData returns the Result, whose Model says whether to show a
 * notice, how often and how many times, and what message, image, url, type and activity to use.
 */
package api.mtop.ju.model.notice;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	private Result data;

	@Override
	public Object getData() {
		return this.data;
	}

	/**
	 * 设置{@link Response#data}</br>
	 * 
	 * @param data
	 *            the model to set
	 */
	public void setData(Result data) {
		this.data = data;
	}
	

	/**
	 * Both nested classes are static, so they can be created without an outer Response.
	 */
	public static class Result {
		public Model model;

		public static class Model {
			public boolean needNotice;			
			public int actNoticeInterval;		
			public int actNoticeNumPerDay	;   
			public int actNoticeNum;			
			public String message;				
			public String image;				
			public String url;					
			public int noticeType;			
			public long activityId;			
			
		}
		
	}
}
