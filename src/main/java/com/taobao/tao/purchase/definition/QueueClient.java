/*
 * Query client that can also cancel a queue, besides the query itself.
 */
package com.taobao.tao.purchase.definition;

public interface QueueClient extends QueryClient {

    void cancelQueue();

}
