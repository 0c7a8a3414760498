/*
 * Holds the id returned for a newly created address.
 */
package api.mtop.com.taobao.mtop.deliver.createAddress;

public class Response {
	/**
	 * 地址新建记录id
	 */
	public String addressId;

}
