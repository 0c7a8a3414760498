package api.mtop.juwliserver.cityareas.get;

import com.taobao.jusdk.model.AreaInCity;

import java.util.ArrayList;

/**
 * result starts null; its entries are AreaInCity objects.
 */
public class Response {
	public ArrayList<AreaInCity> result;
}
