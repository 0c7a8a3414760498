package api.mtop.juwliserver.cityareas.get;

import com.taobao.jusdk.model.AreaInCityNew;

import java.util.ArrayList;

/**
 * result starts null; its entries are AreaInCityNew objects.
 */
public class Response {
	public ArrayList<AreaInCityNew> result;
}
