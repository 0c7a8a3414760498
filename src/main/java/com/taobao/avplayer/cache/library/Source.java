/*
 * Abstracts a readable data source: callers open it at an offset, read into buffers, then close
 * it.
 */
package com.taobao.avplayer.cache.library;

/**
 * Contract for source of data.
 */

public interface Source {

    int length() throws ProxyCacheException;

    void open(int offset) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

}
