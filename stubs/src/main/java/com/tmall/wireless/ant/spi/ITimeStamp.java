package com.tmall.wireless.ant.spi;

/**
 * Stand-in for the A/B SDK's clock hook (not in the first commit): the server's time in
 * milliseconds, which the app hands in when it starts the SDK.
 */
public interface ITimeStamp {

    long getServerTimestamp();
}
