// Stand-in for the on-device AI SDK's constants (com.tmall.android.dai.internal.Constants): the charset and the data APIs (served by no server here).
package com.tmall.android.dai.internal;

import com.tmall.android.dai.internal.datachannel.DataChannelRequest2;
import com.tmall.android.dai.internal.datachannel.HttpMethod;

public class Constants {
    public static class BasicConstants {
        public static final java.nio.charset.Charset DEFAULT_CHARSET = java.nio.charset.Charset.forName("UTF-8");
    }

    public static class Api {
        public static final DataChannelRequest2 READ_DATA = new DataChannelRequest2("mtop.dai.data.read", "1.0", false, true, null, null, HttpMethod.POST);
        public static final DataChannelRequest2 COMMON_UPLOAD = new DataChannelRequest2("mtop.dai.data.upload", "1.0", false, true, null, null, HttpMethod.POST);
        public static final DataChannelRequest2 CONFIG_DATA = new DataChannelRequest2("mtop.dai.config.get", "1.0", false, true, null, null, HttpMethod.GET);
    }
}
