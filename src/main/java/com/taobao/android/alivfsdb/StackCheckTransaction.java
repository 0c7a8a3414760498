/*
 * Wraps another transaction and sets the controller's needCheckStack flag while it runs, clearing
 * it in finally even if the transaction throws. Without a wrapped transaction or a controller it
 * does nothing and returns false.
 */
package com.taobao.android.alivfsdb;

public class StackCheckTransaction implements IAliDBTransaction {

    public IAliDBTransaction transaction;

    public StackCheckTransaction() {
    }

    @Override
    public boolean onTransaction(AliVfsDB aliVfsDb) {
        if (transaction != null && aliVfsDb.concurrenceController != null) {
            aliVfsDb.concurrenceController.needCheckStack = true;
            try {
                return transaction.onTransaction(aliVfsDb);
            } finally {
                aliVfsDb.concurrenceController.needCheckStack = false;
            }
        } else {
            return false;
        }
    }
}
