/*
 * Code, message, error and HudongModel envelope; toString appends the model text directly after
 * the code, or nothing when the model is null.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

public class HudongResult implements Serializable {
    public int code;
    public HudongModel model;
    public String message;
    public String error;
    @Override
    public String toString() {
        return code + (model == null ? "" : model.toString());
    }
}
