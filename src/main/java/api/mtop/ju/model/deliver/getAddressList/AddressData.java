/*
 * Serializable holder for the address-list payload; addressList stays null until something assigns
 * it.
 */
package api.mtop.ju.model.deliver.getAddressList;

import com.taobao.jusdk.model.deliver.AddressMO;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {

	public ArrayList<AddressMO> addressList;

}
