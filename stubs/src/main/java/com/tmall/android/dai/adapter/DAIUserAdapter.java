// Stand-in for the on-device AI SDK's user adapter (com.tmall.android.dai): the user ids that the app hands the engine.
package com.tmall.android.dai.adapter;

public interface DAIUserAdapter {
    String getUserId();

    String getTtid();

    String getUtdid();
}
