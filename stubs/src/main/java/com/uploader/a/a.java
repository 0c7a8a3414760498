// Stand-in for com.uploader.a.a: the upload service's dependency bundle.
package com.uploader.a;

import android.content.Context;

public class a {

    public a(Context context, c config) {
    }

    public a(Context context, b environment, d log, e statistics) {
    }
}
