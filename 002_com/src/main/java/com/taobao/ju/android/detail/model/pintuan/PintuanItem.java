package com.taobao.ju.android.detail.model.pintuan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * code and resultMsg give the check result; params holds key/value pairs.
 */
public class PintuanItem implements Serializable{

    public int code;
    public String resultMsg;
    public ArrayList<PintuanParam> params;

    public static class PintuanParam {
        public String key;
        public String value;
    }

}
