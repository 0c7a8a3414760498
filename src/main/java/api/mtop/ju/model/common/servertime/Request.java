/*
 * Request for the server timestamp API, carrying its API name and a version of "*".
 */
package api.mtop.ju.model.common.servertime;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
    private String API_NAME = "mtop.common.getTimestamp";
    private String VERSION = "*";
}
