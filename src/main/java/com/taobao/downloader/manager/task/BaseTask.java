/*
 * Wraps a DownloadTask in one of three subclass kinds, with equality and hash taken only from the
 * wrapped task, so wrappers of equal tasks match even when their subclasses differ.
 */
package com.taobao.downloader.manager.task;

public abstract class BaseTask {
    public DownloadTask task;

    public static abstract class CallbackTask extends BaseTask{
        public abstract void onResult(DownloadTask task);
        public abstract void onProgress(long size);
    }
    public static class SimpleTask extends BaseTask{

    }
    public static class PlainTask extends BaseTask {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseTask)) return false;

        BaseTask baseTask = (BaseTask) o;

        // A null task equals only another wrapper whose task is null.
        return task != null ? task.equals(baseTask.task) : baseTask.task == null;
    }

    @Override
    public int hashCode() {
        return task != null ? task.hashCode() : 0;
    }
}
