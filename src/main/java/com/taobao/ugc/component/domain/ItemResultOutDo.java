/*
 * Response envelope whose getData narrows the payload type to ItemResultData.
 */
package com.taobao.ugc.component.domain;

public class ItemResultOutDo extends BaseOutDo {

	private ItemResultData data;

	public ItemResultData getData() {
		return data;
	}

	public void setData(ItemResultData data) {
		this.data = data;
	}

}
