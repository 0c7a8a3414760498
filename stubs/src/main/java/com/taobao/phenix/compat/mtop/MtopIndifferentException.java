// Stand-in for Phenix's mtop loader failure (com.taobao.phenix.compat.mtop): a failed image fetch of no particular
// kind, with the network layer's extra code (-200: no network).
package com.taobao.phenix.compat.mtop;

public class MtopIndifferentException extends Exception {
    private final int extraCode;

    public MtopIndifferentException(int extraCode) {
        this.extraCode = extraCode;
    }

    public int getExtraCode() {
        return extraCode;
    }
}
