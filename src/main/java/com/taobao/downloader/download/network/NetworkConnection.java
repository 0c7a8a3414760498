/*
 * Adapts the anetwork channel library to the downloader's DLConnection contract. openConnection
 * builds the request and network client, addRequestProperty adds headers, and connect obtains the
 * remote Connection. Status, headers, body stream and length are then read from that connection.
 * Calls must follow this order, because each later method reads fields that an earlier one sets.
 */
package com.taobao.downloader.download.network;

import android.os.RemoteException;

import anetwork.channel.Request;
import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.downloader.DownloadConfig;
import com.taobao.downloader.download.protocol.ConnectionOptions;
import com.taobao.downloader.download.protocol.DLConnection;
import com.taobao.downloader.download.protocol.DLInputStream;
import com.taobao.downloader.util.Logger;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class NetworkConnection implements DLConnection {

    private Request request;
    private DegradableNetwork network;
    private Connection connection;
    private ParcelableInputStream inputStream;

    @Override
    public void openConnection(URL url, ConnectionOptions options) throws IOException {
        // Must run first: addRequestProperty and connect use this request, and calling it again
        // replaces both request and network.
        request = new RequestImpl(url);
        request.setRetryTime(3);
        request.setFollowRedirects(ConnectionOptions.REDIRECTABLE);
        request.setReadTimeout(options.getReadTimeout());
        //请求连接超时
        request.setConnectTimeout(options.getConnectTimeout());

        // Built from the shared context held in DownloadConfig.sContext rather than one passed in.
        network = new DegradableNetwork(DownloadConfig.sContext);
    }

    @Override
    public void addRequestProperty(String name, String value) {
        request.addHeader(name, value);
    }

    @Override
    public void connect() throws IOException {
        // getStatusCode, getInputStream, getDownloadLength and disConnect all read this field, so
        // none of them can work before connect.
        connection = network.getConnection(request, null);
    }

    @Override
    public int getStatusCode() throws Exception {
        return connection.getStatusCode();
    }

    @Override
    public String getHeaderField(String key) {
        // Returns an empty string, not null, both when the header is absent and when the lookup
        // throws, so callers cannot tell the two apart.
        String value = "";
        try {
            Object obj = connection.getConnHeadFields().get(key);
            value = obj == null ? "" : obj.toString();
        } catch (Throwable throwable) {
            Logger.error("anet", "get header field", throwable);
        }
        return value;
    }

    @Override
    public DLInputStream getInputStream() throws IOException {
        try {
            return new NetworkInputStream(getParcelableInputStream());
        } catch (RemoteException exception) {
            Logger.error("anet", "get input stream", exception);
            throw new IOException("Anet");
        }
    }

    private ParcelableInputStream getParcelableInputStream() throws RemoteException {
        // Cached, so getInputStream and getDownloadLength share one remote stream instead of each
        // fetching its own.
        if (inputStream == null) {
            this.inputStream = connection.getInputStream();
        }
        return inputStream;
    }

    @Override
    public long getDownloadLength() {
        // Stays 0 if the remote call fails, so a zero result may mean a failed lookup as well as
        // an empty body.
        long length = 0l;
        try {
            length = getParcelableInputStream().length();
        } catch (RemoteException exception) {
            Logger.error("anet", "get input stream", exception);
        }
        return length;
    }

    @Override
    public String getErrorMsg() {
        // Lines are the status code, then the description, then one key:value line per header,
        // each ended by a newline; a 404 with one header gives three lines. Any failure yields an
        // empty string.
        String errorMsg = "";
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(connection.getStatusCode()).append("\n");
            builder.append(connection.getDesc()).append("\n");
            Map headers = connection.getConnHeadFields();
            for(Object key : headers.keySet()) {
                builder.append(key).append(":").append(headers.get(key)).append("\n");
            }
            errorMsg = builder.toString();
        } catch (Throwable throwable) {
            Logger.error("anet", "get errormsg", throwable);
        }
        return errorMsg;
    }

    @Override
    public void disConnect() {
        try {
            // A failed cancel is only printed, so disConnect never reports it to its caller.
            connection.cancel();
        } catch(RemoteException exception) {
            exception.printStackTrace();
        }

    }
}
