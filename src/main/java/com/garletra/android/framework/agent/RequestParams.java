/*
 * Holds the settings of one request and builds the script injected into pages. setOrigin cuts an
 * origin down before storing it, the getters return the stored values unchanged, and getFidoJS
 * joins two raw resources looked up by name in the app's own package.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class RequestParams {

    private String mOrigin;
    private String mTlsData;
    private boolean mCheckPolicyOnly;
    private Handler mConnectedHandler;

    public RequestParams() {
        mOrigin = null;
        mTlsData = null;
        mCheckPolicyOnly = false;
        mConnectedHandler = null;
    }

    public void setOrigin(final String origin) {

        // origin URLs need to truncate query params
        mOrigin = truncateURL(origin);
    }

    public String truncateURL(String origin)
    {
        String result = origin;
        final int questionMark     = origin.indexOf('?');

        if (questionMark != -1)
        {
            result = origin.substring(0 , questionMark);
        }

        result = removeLastSlash(result);

        return result;
    }

    public String removeLastSlash(String origin)
    {
        final int lastSlash = origin.lastIndexOf('/');

        if (lastSlash != -1 && lastSlash > origin.indexOf("//") + 1)
        {
            origin = origin.substring(0, lastSlash + 1);
        }

        return origin;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setTlsData(final String tlsData) {

        mTlsData = tlsData;
    }

    public String getTlsData() {
        return mTlsData;
    }

    public void setCheckPolicyOnly(final boolean flag) {

        mCheckPolicyOnly = flag;
    }

    public boolean getCheckPolicyOnly() {
        return mCheckPolicyOnly;
    }

    public void setConnectedHandler(final Handler h) {

        mConnectedHandler = h;
    }

    public Handler getConnectedHandler() {
        return mConnectedHandler;
    }


    public static String getFidoJS(Context context)
    {
        String result = null;
        String mFeatureJS = readRawFile(context, "mfacsdk");
        if(mFeatureJS != null)
        {
            // The newline keeps the end of the first script apart from the start of the second.
            result = mFeatureJS + "\n";
        }

        //Make sure injectedjs is loaded after fidosdk.js
        mFeatureJS = readRawFile(context, "injectedfido");
        if(mFeatureJS != null)
        {
            result += mFeatureJS;
        }

        return result;
    }

    // Reads a raw resource as a string; null when it cannot be read or closed
    private static String readRawFile(Context context, String fsName)
    {
        String result = null;
        InputStream is = null;
        int resId;
        try
        {
            // getIdentifier returns 0 for an unknown name, and opening id 0 throws, which the
            // catch turns into null.
            resId = context.getResources().getIdentifier(fsName, "raw", context.getPackageName());
            is = context.getResources().openRawResource(resId);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            result = new String(buffer);
        }
        catch (Exception e)
        {
            result = null;
        }
        finally
        {
            try
            {
                if(is != null) is.close();
            }
            catch (IOException e)
            {
                // A failed close discards text that was already read.
                result = null;
            }
        }

        return result;
    }
}
