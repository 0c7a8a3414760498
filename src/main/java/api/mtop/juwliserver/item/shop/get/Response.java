/*
 * Shop reply: ShopMO entries in model, with itemCount held as a String.
 */
package api.mtop.juwliserver.item.shop.get;

import com.taobao.jusdk.model.ShopMO;

import java.util.ArrayList;

public class Response {
    public String itemCount;
    public ArrayList<ShopMO> model;
}
