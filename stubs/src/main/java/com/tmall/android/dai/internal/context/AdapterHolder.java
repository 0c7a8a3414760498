// Stand-in for the on-device AI SDK's adapter holder (com.tmall.android.dai.internal.context): the user adapter that the app's configuration hands in.
package com.tmall.android.dai.internal.context;

import com.tmall.android.dai.adapter.DAIUserAdapter;

public class AdapterHolder {
    private static DAIUserAdapter userAdapter;

    public static DAIUserAdapter getUserAdapter() {
        return userAdapter;
    }

    public static void setUserAdapter(DAIUserAdapter adapter) {
        userAdapter = adapter;
    }
}
