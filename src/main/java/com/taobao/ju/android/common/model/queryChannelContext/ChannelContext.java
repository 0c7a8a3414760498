/*
 * Channel context result wrapping one Context made of three long time values and one string field.
 */
package com.taobao.ju.android.common.model.queryChannelContext;

public class ChannelContext {
    public Context model;


    public static class Context{
        public long timestamp;
        public long leftTime;
        public long cacheTime;
        public String e;
    }
}
