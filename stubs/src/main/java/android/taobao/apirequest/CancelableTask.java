// Stand-in for the old network SDK's cancelable task (android.taobao.apirequest.CancelableTask, in no part): call
// answers whether the task is done.
package android.taobao.apirequest;

public interface CancelableTask {

    boolean call();

    void setCancel(boolean cancel);
}
