/*
 * Decides whether a picture-preview view is visible and opens the preview inside a container.
 * processPreviewFeature toggles the view by feature flag and picture count, possibly showing a tip
 * dialog; showPreviewFragment reuses or adds a tagged PreviewFragment and hands it the pictures
 * and anchor.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.common.preview.PreviewFragment;
import com.taobao.ju.android.injectproviders.IFeatureManagerProvider;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.List;

/**
 * Feature管理实现层
 *
 */
@Implementation
public class FeatureManagerProviderImpl implements IFeatureManagerProvider {
	@Override
	public void processPreviewFeature(List<String> pics, View view, Context context) {
		boolean previewFeatureEnabled = FeatureManager.getInstance().featureEnabled("feature_preview_pic");
		// Needs at least two pictures: a null list or one picture hides the view.
		if (pics != null && pics.size() > 1 && previewFeatureEnabled) {
			// The dialog needs a FragmentActivity's support fragment manager, so other contexts
			// skip it.
			if (previewFeatureEnabled && !FeatureManager.getInstance().featureDialogShowd && context != null
					&& context instanceof FragmentActivity) {
				FeatureManager.getInstance().showFeatureTipDialogIfNeeded(((FragmentActivity) context).getSupportFragmentManager());
			}
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}
	@Override
	public void showPreviewFragment(final List<String> pics, View hostView, int containerID, final View anchor) {
		// The cast throws unless hostView sits in a FragmentActivity.
		FragmentActivity activity = (FragmentActivity) hostView.getContext();
		// The tag lets later calls reuse the added fragment instead of stacking another.
		PreviewFragment fragment = (PreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("pics_display_fragment");
		if (fragment == null) {
			final PreviewFragment fragment1 = PreviewFragment.newInstance();
			activity.getSupportFragmentManager().beginTransaction().add(containerID, fragment1, "pics_display_fragment").commitAllowingStateLoss();
			// Forces the add to finish now; showPreview is still posted to run afterwards.
			activity.getSupportFragmentManager().executePendingTransactions();
			hostView.post(new Runnable() {
				@Override
				public void run() {
					fragment1.showPreview(pics, anchor);
				}
			});
		} else {
			fragment.showPreview(pics, anchor);
		}
	}
}
