/*
 * Holds a list of AreaInCityNew entries in its public model field.
 */
package api.mtop.ju.list.area.all;

import com.taobao.jusdk.model.AreaInCityNew;

import java.util.ArrayList;

public class ResponseResult {

    public ArrayList<AreaInCityNew> model;

}
