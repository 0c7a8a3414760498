/*
 * Request model for the optionitem API. It sends paging together with item ids, option string,
 * city, search word, platform, sort and reverses fields.
 */
package api.mtop.ju.model.optionItem.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME      = "mtop.ju.optionitem.get";
    private String VERSION       = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = true;

    public String optStr;
    public String itemIds; // 条目ID
    public int    currentPage;
    public int    pageSize;
    public String city;
    public String word;
    public String platformId;
    public String sort;
    public String reverses;
}
