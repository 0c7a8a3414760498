/*
 * Base for the requests queued against a download task (start, cancel or stop). An action is
 * identified only by the task it carries.
 */
package com.taobao.downloader.manager.task;

import com.taobao.verify.Verifier;

public abstract class Action {
    public DownloadTask task;

    public Action() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Compares the task alone and not the subclass. A StartAction and a CancelAction for the same
     * task are therefore equal, and so are two actions whose task is null. hashCode follows the
     * same rule, so hashed collections treat such actions as one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Action)) {
            return false;
        }

        Action action = (Action) o;

        if (task != null ? !task.equals(action.task) : action.task != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return task != null ? task.hashCode() : 0;
    }

    public abstract static class StartAction  extends Action{
        public StartAction() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public abstract void onProgress(long progress);

        public abstract void onResult(DownloadTask task);
    }

    public static class  CancelAction extends  Action{
        public CancelAction() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    public static class StopAction extends Action{
        public StopAction() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
