// Stand-in for the analytics SDK's build-info interface, which its held Build implements.
package com.taobao.statistic;

public interface IBuild {
    String getBuildInfo();

    String getBuildNumber();

    String getBuildVersion();
}
