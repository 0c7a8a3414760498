// Stand-in for the on-device AI SDK's data read answer (com.tmall.android.dai.internal.datachannel.ReadDataResponseData): the values read.
package com.tmall.android.dai.internal.datachannel;

import java.util.List;

public class ReadDataResponseData {
    public List<String> result;
}
