// Stand-in for anetwork's NetworkCallBack: the listeners of an asynchronous url fetch.
package anetwork.channel;

import java.util.List;
import java.util.Map;

public interface NetworkCallBack {

    interface ResponseCodeListener extends NetworkCallBack {
        boolean onResponseCode(int code, Map<String, List<String>> headers, Object context);
    }

    interface ProgressListener extends NetworkCallBack {
        void onDataReceived(NetworkEvent.ProgressEvent event, Object context);
    }

    interface FinishListener extends NetworkCallBack {
        void onFinished(NetworkEvent.FinishEvent event, Object context);
    }
}
