/*
 * Serializable result of the group-buy join check: a code, a message and a list of key-value
 * params.
 */
package com.taobao.ju.android.detail.model.pintuan;

import java.io.Serializable;
import java.util.ArrayList;

public class PintuanItem implements Serializable{

    public int code;
    public String resultMsg;
    public ArrayList<Param> params;

    public static class Param {
        public String key;
        public String value;
    }

}
