/*
 * Holds a list of CityObject entries in its public model field.
 */
package api.mtop.ju.list.city.all;

import com.taobao.jusdk.model.CityObject;

import java.util.ArrayList;

public class CityReponseResult{

    public ArrayList<CityObject> model;

}
