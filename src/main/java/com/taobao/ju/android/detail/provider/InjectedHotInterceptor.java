/*
 * Statically injected HotInterceptor for HotInterceptorTarget. It supplies a visibility-toggling
 * warm loader for the item detail screen and a message notifier that does nothing.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.target.HotInterceptorTarget;
import com.taobao.android.detail.sdk.event.params.PresellReminderParams;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = HotInterceptorTarget.class)
public class InjectedHotInterceptor implements HotInterceptor {

	@Override
	public HotWarmLoader getHotWarmLoader(Context context) {
		// Only an ItemDetailActivity context gets a loader; any other context returns null, so
		// callers must handle that.
		if(context instanceof ItemDetailActivity){
			ViewHotWarmLoader h = null;
			ItemDetailActivity activity = (ItemDetailActivity)context;
			
			// The loader wraps a new View created on the activity and not added to any layout
			// here, so show and dismiss change only that view's visibility.
			h= new ViewHotWarmLoader(new View(activity));
			return h;
		}
		
		return null;
	}

	@Override
	public HotMsgNotifier getMsgNotify() {
		
		// A new no-op notifier is returned on every call.
		return new NoopMsgNotifier();
	}
	
	/**
	 * Both methods have empty bodies, so the supplied callbacks are never invoked.
	 */
	public class NoopMsgNotifier implements HotMsgNotifier{

		@Override
		public void notifyMsg(Context context, PresellReminderParams params,
				IMsgCallback cb) {
			
		}

		@Override
		public void checkNotified(Context context, String itemId,
				INotifyCallback cb) {
			
		}
		
	}
	
	/**
	 * Both inner classes are non-static, so each instance keeps a reference to the interceptor
	 * that created it.
	 */
	public class ViewHotWarmLoader implements HotWarmLoader{
		
		private View view;
		public ViewHotWarmLoader(View view)
		{
			this.view = view;
		}

		@Override
		public void show() {
			view.setVisibility(View.VISIBLE);
			
		}

		@Override
		public void dismiss() {
			view.setVisibility(View.GONE);
			
		}
		
	}
	

}
