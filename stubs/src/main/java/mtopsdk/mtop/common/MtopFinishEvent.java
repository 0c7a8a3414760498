// Stand-in for mtopsdk's MtopFinishEvent: the answer handed to a MtopFinishListener.
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopFinishEvent {

    public MtopResponse mtopResponse;

    public MtopFinishEvent(MtopResponse response) {
        this.mtopResponse = response;
    }

    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }
}
