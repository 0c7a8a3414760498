// Stand-in for mtopsdk's DefaultMtopListener: a listener for every kind of request event that does nothing; callers
// override the ones they want.
package mtopsdk.mtop.common;

public class DefaultMtopListener implements MtopCallback.MtopFinishListener, MtopCallback.MtopCacheListener,
        MtopCallback.MtopHeaderListener, MtopCallback.MtopProgressListener {
    public void onFinished(MtopFinishEvent event, Object context) {
    }

    public void onCached(MtopCacheEvent event, Object context) {
    }

    public void onHeader(MtopHeaderEvent event, Object context) {
    }

    public void onDataReceived(MtopProgressEvent event, Object context) {
    }
}
