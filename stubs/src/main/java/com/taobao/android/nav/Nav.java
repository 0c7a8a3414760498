// Stand-in for com.taobao.android.nav.Nav: resolves a url through the package manager (this app's intent filters) and starts that activity.
package com.taobao.android.nav;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

public class Nav {

    private final Context mContext;
    private final Intent mIntent = new Intent(Intent.ACTION_VIEW);
    private int mRequestCode = -1;

    private Nav(Context context) {
        mContext = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public Nav withExtras(Bundle extras) {
        if (extras != null) {
            mIntent.putExtras(extras);
        }
        return this;
    }

    public Nav withFlags(int flags) {
        mIntent.addFlags(flags);
        return this;
    }

    public Nav withCategory(String category) {
        mIntent.addCategory(category);
        return this;
    }

    public Nav forResult(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public boolean toUri(String url) {
        return url != null && toUri(Uri.parse(url));
    }

    public boolean toUri(Uri uri) {
        Intent intent = resolve(uri);
        if (intent == null) {
            return false;
        }
        if (mContext instanceof Activity) {
            if (mRequestCode >= 0) {
                ((Activity) mContext).startActivityForResult(intent, mRequestCode);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    public PendingIntent toPendingUri(Uri uri, int requestCode, int flags) {
        Intent intent = resolve(uri);
        return intent == null ? null : PendingIntent.getActivity(mContext, requestCode, intent, flags);
    }

    private Intent resolve(Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(mIntent).setData(uri).setPackage(mContext.getPackageName());
        ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }
}
