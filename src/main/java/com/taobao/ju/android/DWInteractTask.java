package com.taobao.ju.android;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.android.task.Coordinator;
import com.taobao.avplayer.component.h5.DWH5Component;
import com.taobao.avplayer.core.component.DWRegister;
import com.taobao.avplayer.plugin.DWVideoPlayerApiPlugin;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.utils.DWConstant;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.LogUtil;

class DWInteractTask extends Coordinator.TaggedRunnable {

	final JuInitManager owner;

	DWInteractTask(JuInitManager owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			DWSystemUtils.sApplication = AppHolder.getApplication();
			WVPluginManager.registerPlugin("InteractVideoWVPlugin", DWVideoPlayerApiPlugin.class, true);
			DWRegister.registerComponent(DWConstant.H5, DWH5Component.class);
		} catch (Throwable throwable) {
			LogUtil.e(JuInitManager.TAG, throwable.getMessage());
		}
	}
}
