/*
 * Request model for recommend-items. The app name is fixed by default, and param is a JSON string
 * that asks for page "2" with size "4".
 */
package api.mtop.ju.model.recommend.items;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME      = "mtop.ju.recommend.items";
    private String VERSION       = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = true;
    public String app ="juApp";
    public String param ="{\"currentPage\":\"2\", \"pageSize\":\"4\"}";
}
