// Stand-in for the A/B test SDK's experiment item (com.taobao.abtest.model): one experiment's bucket in a group; kept
// in the cache by serialization.
package com.taobao.abtest.model;

import java.io.Serializable;

public class ABTestDataItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String group;
}
