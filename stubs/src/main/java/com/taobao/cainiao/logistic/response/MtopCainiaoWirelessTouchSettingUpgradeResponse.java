// Stand-in for the logistics SDK's answer to the pick-up notice setting (not in the tree).
package com.taobao.cainiao.logistic.response;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCainiaoWirelessTouchSettingUpgradeResponse extends BaseOutDo {
    public Object data;

    @Override
    public Object getData() {
        return data;
    }
}
