/*
 * Log levels with an index that falls from V (5) to L (0).
 */
package com.taobao.tao.log;

public enum  LogLevel {
    V("V",5),D("D",4),I("I",3),W("W",2),E("E",1),L("L",0);
    LogLevel(String n, int i) {
        name = n;
        index = i;
    }
    public String name;
    public int index;

    public int getIndex() {
        return index;
    }

    /**
     * Searches values() in order and returns the matching level's name. Returns null when no level
     * has that index, for example 6.
     */
    protected static String getName(int index) {
        for(LogLevel c : LogLevel.values()) {
            if(c.index == index) {
                return c.name;
            }
        }
        return null;
    }
}
