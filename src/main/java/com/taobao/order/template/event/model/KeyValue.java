/*
 * Plain holder pairing one string key with one string value.
 */
package com.taobao.order.template.event.model;

public class KeyValue {

    public String key;

    public String value;

}
