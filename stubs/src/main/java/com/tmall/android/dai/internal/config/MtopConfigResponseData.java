// Stand-in for the on-device AI SDK's config answer (com.tmall.android.dai.internal.config.MtopConfigResponseData): the configuration's JSON text.
package com.tmall.android.dai.internal.config;

public class MtopConfigResponseData {
    public String config;
}
