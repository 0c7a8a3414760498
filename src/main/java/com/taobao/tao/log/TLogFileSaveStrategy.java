/*
 * Declares two enum constants that carry no fields or methods of their own.
 */
package com.taobao.tao.log;

/**
 * TLog目录中保存文件的策略
 */
public enum TLogFileSaveStrategy {
    ONEFILE,
    MOREFILE,
}
