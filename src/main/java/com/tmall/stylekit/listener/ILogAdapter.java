/*
 * Logging hooks for four levels, plus a query for whether the environment is online.
 */
package com.tmall.stylekit.listener;

/**
 * @Description Log适配
 */
public interface ILogAdapter {

    void LogD(String tag, String message);

    void LogW(String tag, String message);

    void LogE(String tag, String message);

    void LogI(String tag, String message);


    boolean isOnlineEnv();
}
