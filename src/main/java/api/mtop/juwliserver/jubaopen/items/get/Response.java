/*
 * Reply listing JuBaoPenItem entries in model.
 */
package api.mtop.juwliserver.jubaopen.items.get;

import com.taobao.jusdk.model.JuBaoPenItem;

import java.util.ArrayList;

public class Response {
	public ArrayList<JuBaoPenItem> model;
}
