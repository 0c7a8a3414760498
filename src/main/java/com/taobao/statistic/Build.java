/*
 * Reports fixed build metadata for the statistics module: getBuildInfo joins the constant version
 * and build number into one string, and the other two getters return each constant as it is.
 */
package com.taobao.statistic;

public class Build implements IBuild {

    private final static String buildNumber = "6d151c5598c40f5b7c22190d1df5ffe9e0cc6da5";
    private final static String buildVersion = "1.3.4";

    @Override
    public String getBuildInfo() {
        // With version 1.3.4 this gives
        // Usertrack_Android_Version(1.3.4)_Build(<buildNumber>)_Release.
        return "Usertrack_Android_Version(" + buildVersion + ")_Build(" + buildNumber + ")_Release";
    }

    @Override
    public String getBuildNumber() {
        return buildNumber;
    }

    @Override
    public String getBuildVersion() {
        return buildVersion;
    }
}
