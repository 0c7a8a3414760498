// Stand-in for mtopsdk's MtopCacheEvent: a cached answer handed to a MtopCacheListener.
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopCacheEvent extends MtopFinishEvent {

    public MtopCacheEvent(MtopResponse response) {
        super(response);
    }
}
