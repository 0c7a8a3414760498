/*
 * Code, message, error and UserInfoModel envelope; UserInfoModel has no toString of its own, so
 * toString prints the code followed by Object's default text for the model.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

public class UserInfoResult implements Serializable {
    public int code;
    public UserInfoModel model;
    public String message;
    public String error;
    @Override
    public String toString() {
        return code + (model == null ? "" : model.toString());
    }

    public static class UserInfoModel implements Serializable {
        public int applyRemianTimes;
        public int juCoinValue;
    }
}
