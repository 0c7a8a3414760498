/*
 * Data holder whose public model field carries a list of CodeNameItem entries.
 */
package api.mtop.ju.list.city.all;

import com.taobao.jusdk.model.CodeNameItem;

import java.util.ArrayList;

public class CityData {
    public ArrayList<CodeNameItem> model;
}
