package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.widget.DialogCreator;

import mtopsdk.mtop.global.SwitchConfig;

public class ScanResultHandler2 {

	/**
	 * 处理扫描结果
	 * 
	 * @param terminateAfterHandling 处理完后是否终止当前的Activity
	 */
	public static void handleScanResult(Intent data, final Activity activity, final boolean terminateAfterHandling) {
		// Null data, a null activity or empty content does nothing, and the activity is not
		// finished even when terminateAfterHandling is set.
		if (data != null && activity != null) {
			String content = data.getStringExtra("content");
			if (!TextUtils.isEmpty(content)) {

			    LogUtil3.logInfo(activity.getClass().getSimpleName(), "扫描 content: " + content);
			    
				content = content.trim();
				if (ImageUrlHelper.isUrl(content) || content.toLowerCase().startsWith("http")
						 || content.toLowerCase().startsWith("https") || content.toLowerCase().startsWith("jhs://")) {
					handleUrl(activity, content);

					if (terminateAfterHandling) {
						// Finished right after navigate returns.
						activity.finish();
					}

				} else {
					showCopyDialog(activity, content, terminateAfterHandling);
				}

			}
		}
	}

	private static void handleUrl(Activity activity, String content) {
		
		LogUtil3.logInfo(activity.getClass().getSimpleName(), "扫描 fomat url: " + content);
		
		if (!tryHandleDebugUrl(content)) {

			JuNavigator navigator = JuNavigator.create(activity);
			navigator.navigate(content);

		}
	}
	
	private static boolean tryHandleDebugUrl(String content) {
		boolean handled = false;
		
		if (content.startsWith("jhs://debug/")) {
			handleDebugCommand(content);
			
			handled = true;
		}

		return handled;
	}
	
	private static void handleDebugCommand(String command) {
		if (TextUtils.isEmpty(command)) {
			return;
		}
		
		// Only this exact command acts, outside production, switching off both SPDY SSL and SPDY.
		if ("jhs://debug/spdy_degrade".equals(command) && EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION) {
			SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(false);
			
			SwitchConfig.getInstance().setGlobalSpdySwitchOpen(false);
			
		    LogUtil3.logInfo("UIUtil", "spdy_degrade");
		}
	}

	/**
	 * The dialog cannot be closed with back or by touching outside it, so the user must press a
	 * button. Copy closes the dialog but never finishes the activity; only cancel does, when
	 * terminateAfterHandling is set.
	 */
	private static void showCopyDialog(final Activity activity, final String content, final boolean terminateAfterHandling) {
		final String txt = content;
		
		AlertDialog.Builder b = DialogCreator.createDialogBuilder(activity, "扫描内容");
		b.setMessage(content);
		b.setPositiveButton("复制", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				android.text.ClipboardManager clip = (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setText(txt);
				Toast.makeText(activity, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
			}
		});
		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (terminateAfterHandling) {
					activity.finish();
				}
			}
		});
		
		b.setCancelable(false);
		b.show();
	}

}
