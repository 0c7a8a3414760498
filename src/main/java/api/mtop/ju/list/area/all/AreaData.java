/*
 * Data holder whose public model field carries a list of Region2 entries.
 */
package api.mtop.ju.list.area.all;

import com.taobao.jusdk.model.Region2;

import java.util.ArrayList;

public class AreaData {
    public ArrayList<Region2> model;
}
