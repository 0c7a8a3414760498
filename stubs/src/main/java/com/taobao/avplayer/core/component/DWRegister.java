// Stand-in for the video player SDK's component registry (com.taobao.avplayer): no player runs, so registrations are dropped.
package com.taobao.avplayer.core.component;

public class DWRegister {
    public static void registerComponent(String componentName, Class<?> clazz) {
    }
}
