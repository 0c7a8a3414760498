/*
 * One page of JuItemSummary items held in a CountList, with an item count, page size and the md
 * and mdNext strings.
 */
package api.mtop.ju.model.configuable;

import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;

public class ConfigurableData {
    public String md;
    public String mdNext;
    public int itemCount;
    public int pageSize;
    public CountList<JuItemSummary> model;
}
