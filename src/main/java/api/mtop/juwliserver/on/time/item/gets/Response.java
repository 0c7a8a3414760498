/*
 * Groups the returned items by time: each model entry pairs a time string with its item list.
 */
package api.mtop.juwliserver.on.time.item.gets;

import com.taobao.ju.android.common.model.ItemMO;

import java.util.ArrayList;

public class Response {
    public ArrayList<Model> model;

    public static class Model {
        public String time;

        public ArrayList<ItemMO> items;
    }
}
