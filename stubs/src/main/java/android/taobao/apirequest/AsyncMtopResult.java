// Stand-in for the old network SDK's answer of an asynchronous mtop call (android.taobao.apirequest.AsyncMtopResult,
// in no part): the server's task id, its estimated finish time and whether the call runs asynchronously.
package android.taobao.apirequest;

public class AsyncMtopResult {

    private final String taskId;
    private final int estTime;
    private final boolean async;

    public AsyncMtopResult(String taskId, int estTime, boolean async) {
        this.taskId = taskId;
        this.estTime = estTime;
        this.async = async;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTimeout() {
        return estTime;
    }

    public boolean isAsync() {
        return async;
    }
}
