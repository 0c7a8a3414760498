// Stand-in for the UT analytics page status (com.ut.mini).
package com.ut.mini;

public enum UTPageStatus {
    UT_H5_IN_WebView
}
