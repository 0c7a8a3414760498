// Stand-in for the old SDK's server-time answer data (com.taobao.tao.timestamp.GetTimeStampData): the time "t" in milliseconds.
package com.taobao.tao.timestamp;

public class GetTimeStampData {
    public String t;
}
