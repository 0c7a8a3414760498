package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.widget.DialogCreator;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;

import mtopsdk.mtop.global.SwitchConfig;

/**
 * 扫码结果处理
 */
public class HandleMaScanResultUtil {

    /**
     * Same as the three-argument form with needFinish false, so the activity is never finished.
     */
    public static void handlerScanResult(Intent data,Activity activity){
    	handlerScanResult(data, activity, false);
    }
    
    /**
     * Null data or activity returns silently. A missing or empty "content" also does nothing.
     */
    public static void handlerScanResult(Intent data,final Activity activity,final boolean needFinish){
    	if(data == null || activity == null){
    		return;
    	}
        String content = data.getStringExtra("content");
        if(!TextUtils.isEmpty(content)) {
            JuLog.i(activity.getClass().getSimpleName(),"扫描 content: " + content);

            // The log above shows the raw text, and every check below uses the trimmed text.
            content = content.trim();
            if (StringUtil.isUrl(content)
                    || content.toLowerCase().startsWith("http")
                    || content.toLowerCase().startsWith("https")
                    || content.toLowerCase().startsWith("jhs://")){
                JuLog.i(activity.getClass().getSimpleName(),"扫描 fomat url: " + content);

                boolean handled = false;
                if(content.startsWith("jhs://debug/")){
                    // debug链接不做跳转
                    handled = true;
                    String debugUrl = content;
                    if(!TextUtils.isEmpty(debugUrl)){
                        // Only this exact string acts, and only when the run mode is not
                        // production. Both the SSL and the plain SPDY switch are turned off.
                        if("jhs://debug/spdy_degrade".equals(debugUrl)
                                && EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION){
                            SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(false);
                            SwitchConfig.getInstance().setGlobalSpdySwitchOpen(false);
                            JuLog.i("UIUtil","spdy_degrade");
                        }
                    }
                }
                if(!handled){
                    JuNavigator.from(activity).toUri(content);
                }
                // For URLs, finishing happens after navigation and also after a consumed debug
                // link.
                if(needFinish){
                	activity.finish();
                }
            }else{
                AlertDialog.Builder builder = DialogCreator.createDialogBuilder(activity, "扫描内容");
                builder.setMessage(content);
                final String scannedText = content;
                // Copy does not finish the activity even when needFinish is true; only the cancel
                // button does.
                builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ClipboardManager cmb = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(scannedText);
                        Toast.makeText(activity, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(needFinish){
                            activity.finish();
                        }
                    }
                });
                // The back key and outside taps can't dismiss the dialog, so it closes only
                // through one of its two buttons.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }
}
