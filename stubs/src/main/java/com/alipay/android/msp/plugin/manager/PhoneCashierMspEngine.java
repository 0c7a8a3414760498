// Stand-in for the Alipay cashier's engine (com.alipay.android.msp.plugin.manager, in no part): the host's wallet and
// log parts that the cashier's statistics read. No Alipay wallet runs in this app: the wallet knows the signed-in user
// only, and the log keeps no spm session.
package com.alipay.android.msp.plugin.manager;

import com.taobao.login4android.api.Login;

public class PhoneCashierMspEngine {

    public static class MspWallet {
        public String getUserId() {
            return Login.getUserId();
        }

        public String getTrId() {
            return null;
        }

        public String getProductId() {
            return null;
        }
    }

    public static class MspLog {
        public String getSpmSessionId() {
            return null;
        }
    }

    private static final MspWallet WALLET = new MspWallet();
    private static final MspLog LOG = new MspLog();

    public static MspWallet getMspWallet() {
        return WALLET;
    }

    public static MspLog getMspLog() {
        return LOG;
    }
}
