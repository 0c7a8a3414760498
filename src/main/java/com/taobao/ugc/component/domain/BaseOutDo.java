/*
 * Common base for network response envelopes. It holds the api name, the version and the ret
 * message array. Each subclass declares its own typed data field and exposes it through getData.
 */
package com.taobao.ugc.component.domain;

import java.io.Serializable;
import java.util.Arrays;

public abstract class BaseOutDo implements Serializable {
	/**
	 * 返回数据时，下行的接口名称
	 */
	private String api;

	/**
	 * 当次调用API版本
	 */
	private String v;

	/**
	 * 错误信息
	 */
	private String[] ret;

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public String getV() {
		return v;
	}

	public void setV(String v) {
		this.v = v;
	}

	public String[] getRet() {
		return ret;
	}

	public void setRet(String[] ret) {
		this.ret = ret;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the contents of ret, or "null" when it is unset; the subclass
		// data is not included.
		return "BaseOutDo [api=" + api + ", v=" + v + ", ret=" + Arrays.toString(ret)
				+ "]";
	}

	public abstract Object getData();

}
