// Stand-in for the UT A/B SDK's constants (com.alibaba.ut.abtest.internal.ABConstants): the text charset.
package com.alibaba.ut.abtest.internal;

import java.nio.charset.Charset;

public interface ABConstants {
    interface BasicConstants {
        Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    }
}
