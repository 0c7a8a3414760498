// Stand-in for the mtop SDK's remote settings (mtopsdk.common.util.RemoteConfig, in no part): no config server, so
// an update keeps the current values; the upload segment sizes that callers set are kept by app key.
package mtopsdk.common.util;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {

    private static final RemoteConfig instance = new RemoteConfig();

    private final Map<String, Integer> segmentSizes = new HashMap<String, Integer>();

    public static RemoteConfig getInstance() {
        return instance;
    }

    public void updateRemoteConfig() {
    }

    public void updateUploadRemoteConfig() {
    }

    public synchronized void setSegmentSize(String appKey, Integer size) {
        segmentSizes.put(appKey, size);
    }

    public synchronized Integer getSegmentSize(String appKey) {
        return segmentSizes.get(appKey);
    }
}
