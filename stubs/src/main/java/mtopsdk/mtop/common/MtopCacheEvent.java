// Stand-in for mtopsdk's MtopCacheEvent: a cached answer handed to a MtopCacheListener.
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopCacheEvent {

    private final MtopResponse response;

    public MtopCacheEvent(MtopResponse response) {
        this.response = response;
    }

    public MtopResponse getMtopResponse() {
        return response;
    }
}
