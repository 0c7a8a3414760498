// Stand-in for mtopsdk's ApiID: the handle of an async request; a cancelled call is not delivered.
package mtopsdk.mtop.common;

public class ApiID {

    private volatile boolean cancelled;

    public boolean cancelApiCall() {
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
