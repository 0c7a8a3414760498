// Stand-in for the image url strategy (com.taobao.tao.image) under the short name its older callers use: its log
// switch (logs nothing) and the named strategy builder, which is ImageStrategyConfig's.
package com.taobao.tao.image;

public class b {
    public static void setMinLogLevel(int level) {
    }

    public static ImageStrategyConfig.Builder newBuilderWithName(String name, int bizId) {
        return ImageStrategyConfig.newBuilderWithName(name, bizId);
    }
}
