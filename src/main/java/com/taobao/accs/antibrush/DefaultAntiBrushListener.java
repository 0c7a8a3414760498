/*
 * Answers an anti-brush check by starting the app's own activity for the checkcode-validate
 * action, with the check data under "checkcode" and a "fromaccs" flag; null or invalid data is
 * only logged.
 */
package com.taobao.accs.antibrush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.accs.utl.ALog;
import com.taobao.verify.Verifier;

public class DefaultAntiBrushListener implements IAntiBrushListener {
    public DefaultAntiBrushListener() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void handleAntiBrush(Context context, CheckCodeDO checkCodeDO) {
        if(checkCodeDO != null && checkCodeDO.isValid()){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkcode", checkCodeDO);
            bundle.putBoolean("fromaccs",true);
            intent.putExtras(bundle);
            intent.setAction("mtopsdk.mtop.antiattack.checkcode.validate.activity_action");
            // Restricts intent resolution to activities in the caller's own package.
            intent.setPackage(context.getPackageName());
            // Needed because the context may not be an Activity, and Android rejects such starts
            // without a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ALog.e("DefaultAntiBrushListener", "handleAntiBrush:"+checkCodeDO.toString());
            context.startActivity(intent);

        }else{
            ALog.e("DefaultAntiBrushListener", "handleAntiBrush fail checkCodeDO null or invalid");
        }


    }
}
