/*
 * Serializable payload of a marketing action reply: success and enabled flags, popup and button
 * texts, id.
 */
package com.taobao.android.detail.sdk.request.jhs.marketingaction;

import java.io.Serializable;

public class JhsMarkegingActionResult implements Serializable{

    public boolean isSuccess;
    public boolean isEnabled;
    public String popUpText;
    public String buttonText;
    public String id;
}
