// Stand-in for com.taobao.orange.OConstant: the remote config environments.
package com.taobao.orange;

public class OConstant {

    public enum ENV {
        ONLINE, PREPARE, TEST;

        public int getEnvMode() {
            return ordinal();
        }
    }
}
