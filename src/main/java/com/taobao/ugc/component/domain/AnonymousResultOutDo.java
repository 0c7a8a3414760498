/*
 * Response envelope whose payload is an AnonymousResultData; AnonymousComponent.onSuccess parses
 * it from JSON.
 */
package com.taobao.ugc.component.domain;

public class AnonymousResultOutDo extends BaseOutDo {

	private AnonymousResultData data;

	public AnonymousResultData getData() {
		return data;
	}

	public void setData(AnonymousResultData data) {
		this.data = data;
	}
}
