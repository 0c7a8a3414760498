/*
 * Serializable button state: target link, enabled flag and display message.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import java.io.Serializable;

public class ActivityButton implements Serializable {
    public String link;
    public boolean status;
    public String msgDisplay;
}
