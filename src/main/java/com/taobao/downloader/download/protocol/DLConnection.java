/*
 * Abstracts one download connection opened for a URL with a Config: callers can add request
 * properties, connect, read the status code, header fields, download length and error message, get
 * a DLInputStream and disconnect, and opening, connecting and stream access may throw IOException.
 */
package com.taobao.downloader.download.protocol;

import com.taobao.verify.Verifier;

import java.io.IOException;
import java.net.URL;

public interface DLConnection {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void openConnection(URL url, Config param) throws IOException;

    public void connect() throws IOException;

    public String getHeaderField(String headField);

    public int getStatusCode() throws Exception;

    public void addRequestProperty(String k, String v);

    public long getDownloadLength();

    public DLInputStream getInputStream() throws IOException;

    public void disConnect();

    public String getErrorMsg();
}
