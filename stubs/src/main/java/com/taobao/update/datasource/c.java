// Stand-in for the self-update SDK's cached update data com.taobao.update.datasource.c.
package com.taobao.update.datasource;

public class c {
    public Object data;
}
