/*
 * Request naming the createAddress API at version "*". It carries sid plus the fields of a new
 * delivery address, all as strings.
 */
package api.mtop.com.taobao.mtop.deliver.createAddress;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{

	public String sid;
	/**
	 * 详细地址,编码utf8
	 */
	public String addressDetail;

	/**
	 * 4级地址编码
	 */
	public String divisionCode;

	/**
	 * 用户名称
	 */
	public String fullName;
	/**
	 * 手机号码
	 */
	public String mobile;
	/**
	 * 邮编
	 */
	public String post;
	/**
	 * 是否设为默认地址
	 */
	public String setDefault;

	public String getApi() {
		return "com.taobao.mtop.deliver.createAddress";
	}

	public String getV() {
		return "*";
	}

}
