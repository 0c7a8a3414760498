/*
 * Page of configured items: item count and page size next to the summary list, plus the md and
 * mdNext strings.
 */
package api.mtop.ju.model.configuable;

import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;

public class ItemListResponse {
    public int itemCount;
    public int pageSize;
    public CountList<JuItemSummary> model;
    public String md;
    public String mdNext;
}
