// Stand-in for the pop layer SDK's older log helper com.alibaba.poplayer.utils.Logger2: the same lines as PopLayerLog.
package com.alibaba.poplayer.utils;

public class Logger2 extends PopLayerLog {
}
