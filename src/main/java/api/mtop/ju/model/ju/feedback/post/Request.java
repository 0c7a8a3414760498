/*
 * Request that posts user feedback as sid plus content text, with NEED_SESSION true and NEED_ECODE
 * false; both fields stay null until set.
 */
package api.mtop.ju.model.ju.feedback.post;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    private String API_NAME="mtop.ju.user.feedback.add";
    private String VERSION="1.0";
    private boolean NEED_ECODE=false;
    private boolean NEED_SESSION=true;

    public String sid;
    public String content;

}
