/*
 * Handles the reply to the request sent on a backup connection. On a 200 status it starts the
 * backup's timing and reports the backup as connected to the owning ConnectionManager; in every
 * other case it drops the owner's backup reference.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.core.Response2;

class BackupResponseReply implements Reply {

    final ConnectionManager.BackupTask target;

    BackupResponseReply(ConnectionManager.BackupTask target) {
        this.target = target;
    }

    @Override
    public void on(Object result) {
        handleResponse((Response2) result);
    }

    public void handleResponse(Response2 response) {
        target.owner.logger.info("[Connection] backup response " + response.status().code);
        // A backup that was already cleared is not brought back, even on 200, and any code other
        // than 200 discards the current backup.
        if (target.owner.backup != null && response.status().code == 200) {
            target.owner.backup.stats.backupTiming.begin();
            target.owner.notifyConnected(target.owner.backup);
        } else {
            target.owner.backup = null;
        }
    }
}
