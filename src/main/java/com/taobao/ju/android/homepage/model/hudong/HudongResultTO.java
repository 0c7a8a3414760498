/*
 * Holds the message and code of a hudong result nested in its extend data.
 */
package com.taobao.ju.android.homepage.model.hudong;

import java.io.Serializable;

public class HudongResultTO implements Serializable {
    public String message;
    public String code;
}
