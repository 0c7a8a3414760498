/*
 * Serializable pair of a result message and code, both plain strings.
 */
package com.taobao.ju.android.common.model.hudong;

import java.io.Serializable;

public class HudongResultTO implements Serializable{

    public String message;
    public String code;
}
