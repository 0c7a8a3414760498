// Stand-in for the prediction SDK's business kinds (com.alibaba.emas.datalab): the ones that register listeners.
package com.alibaba.emas.datalab;

public enum DatalabBizType {
    zcache
}
