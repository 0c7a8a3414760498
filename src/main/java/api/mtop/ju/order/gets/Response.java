/*
 * Order list reply: a list of JuOrderMO entries in result.
 */
package api.mtop.ju.order.gets;

import com.taobao.jusdk.model.JuOrderMO;

import java.util.ArrayList;

public class Response {
	public ArrayList<JuOrderMO> result;
}
