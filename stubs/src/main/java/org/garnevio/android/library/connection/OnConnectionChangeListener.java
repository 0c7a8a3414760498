// Stand-in for the garnevio connection library's listener: told the network's type and subtype when they change.
package org.garnevio.android.library.connection;

import android.content.Context;

public interface OnConnectionChangeListener {
    void onConnectionChange(Context context, String type, String subtype);
}
