/*
 * Submits image requests as cancellable DispatchTask objects that remember their URL.
 */
package com.taobao.phenix.intf;

public interface ITaskDispatcher {

    public abstract class DispatchTask {
        protected String url;
        public String Url() {
            return url;
        }
        public abstract boolean cancel();
    }

    public DispatchTask submit(ImageRequestInfo info);
    public void cancel(DispatchTask task);

}
