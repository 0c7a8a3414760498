/*
 * Runs the wrapped transaction with the database concurrency controller's needCheckStack flag
 * raised for the call, returning false when either is absent.
 */
package com.taobao.android.alivfsdb;

public class WrapAliDBTransaction implements IAliDBTransaction {

    public IAliDBTransaction transaction;

    @Override
    public boolean onTransaction(AliDB db) {
        if (this.transaction != null && db.concurrenceController != null) {
            boolean ret = false;
            db.concurrenceController.needCheckStack = true;

            ret = this.transaction.onTransaction(db);

            db.concurrenceController.needCheckStack = false;
            return ret;
        }
        // Also reached when db has no concurrency controller, so the wrapped transaction never
        // runs.
        return false;
    }
}
