/*
 * Code, message, error and ScanMoneyModel envelope with no custom toString.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

public class ScanMoneyResult implements Serializable {
    public int code;
    public ScanMoneyModel model;
    public String message;
    public String error;
}
