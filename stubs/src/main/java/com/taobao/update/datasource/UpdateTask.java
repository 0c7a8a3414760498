// Stand-in for the self-update SDK's UpdateTask (com.taobao.update.datasource): one type's notice in the update queue.
package com.taobao.update.datasource;

import com.taobao.update.types.PatchType;

class UpdateTask {
    final PatchType patchType;
    final NotifyTask notifyTask;
    final String from;
    final boolean background;

    UpdateTask(PatchType patchType, NotifyTask notifyTask, String from, boolean background) {
        this.patchType = patchType;
        this.notifyTask = notifyTask;
        this.from = from;
        this.background = background;
    }
}
