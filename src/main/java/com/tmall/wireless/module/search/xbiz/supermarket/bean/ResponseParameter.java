/*
 * Base response fields: a code, message text and an int tag.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import java.io.Serializable;

public class ResponseParameter implements Serializable {

    public String code;
    public String msg;
    public int what;

}
