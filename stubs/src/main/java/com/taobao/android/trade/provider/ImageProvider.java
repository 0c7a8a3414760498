// Stand-in for the trade SDK's image provider type (com.taobao.android.trade.provider), which no part holds: the
// order bundle's Application hands it to the injection engine; no member of it is called.
package com.taobao.android.trade.provider;

public interface ImageProvider {
}
