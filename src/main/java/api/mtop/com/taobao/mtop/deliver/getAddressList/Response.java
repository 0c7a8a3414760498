/*
 * Holds the returned addresses as a list of AddressMO, which is null until set.
 */
package api.mtop.com.taobao.mtop.deliver.getAddressList;

import com.taobao.jusdk.model.deliver.AddressMO;

import java.util.ArrayList;

public class Response {
	/**
	 * 地址对象列表
	 */
	public ArrayList<AddressMO> addressList;
}
