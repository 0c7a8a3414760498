/*
 * Carries the fields for the feedback-add call (the text, network type and sid), with the session
 * flag set and the ecode flag cleared.
 */
package com.taobao.ju.android.common.model.ju.feedback.post;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.user.feedback.add";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String content;
    public String netType;
    public String sid;
}
