/*
 * An ArrayList that also carries an itemCount field, kept independently of size().
 */
package com.taobao.jusdk.model;

import java.util.ArrayList;

public class CountList<T> extends ArrayList<T> {

    public int itemCount;

}
