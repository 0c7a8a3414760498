/*
 * Carries initialization options as public fields, with fluent setters that each assign one field
 * and return the same instance so calls can be chained.
 */
package com.tmall.wireless.ant.lifecycle;

import com.tmall.wireless.ant.spi.ITimeStamp;

public class AntInitConfig {

    /*
    orangeKey
     */
    public String orangeKey;
    /*
     时间相关匹配
     */
    public ITimeStamp timeStamp;

    public AntInitConfig orangeKey(String str) {
        this.orangeKey = str;
        return this;
    }

    public AntInitConfig timeStamp(ITimeStamp iTimeStamp) {
        this.timeStamp = iTimeStamp;
        return this;
    }
}
