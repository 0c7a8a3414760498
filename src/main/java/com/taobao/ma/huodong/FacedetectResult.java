/*
 * Result envelope with a status code, message and error text around a FacedetectModel; toString
 * prints all four for logging.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

public class FacedetectResult implements Serializable{

    public int code;
    public String message;
    public String error;
    public FacedetectModel model;

    @Override
    public String toString() {
        return "cdoe:" + code + ", message:" + message + ", erro:" + error + ", model:" + model;
    }
}
