// Stand-in for the rxm SDK's pooled item: what the held BoundedPool asks of an item it takes back.
package com.taobao.rxm.schedule;

public interface PoolItem {
    void reset();
}
