// Stand-in for the prediction SDK's stages (com.alibaba.emas.datalab.stage).
package com.alibaba.emas.datalab.stage;

public enum Stage {
    NOTIFY,
    DOWNLOAD,
    EFFECT
}
