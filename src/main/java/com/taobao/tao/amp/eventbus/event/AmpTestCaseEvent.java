/*
 * Event carrying a TestCaseType and a content string; unlike most events here both fields have
 * setters, so either can be replaced after construction.
 */
package com.taobao.tao.amp.eventbus.event;

public class AmpTestCaseEvent extends BaseEvent{

	private TestCaseType type;
	private String content;
	public AmpTestCaseEvent(TestCaseType type, String content) {
		super();
		this.type = type;
		this.content = content;
	}
	
	public TestCaseType getType() {
		return type;
	}
	public void setType(TestCaseType type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Single constant, whose code() returns check_occured.
	 */
	public static enum TestCaseType{
		MESSAGE_CHECK_OCCURED("check_occured");
		private String code;
		TestCaseType(String code){
			this.code=code;
		}
		public final String code(){
			return code;
		}
	}
}
