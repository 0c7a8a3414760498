package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelSpot;

class LabelClickListener implements android.view.View.OnClickListener {
	final TMSearchFunnyLabelView owner;

	LabelClickListener(TMSearchFunnyLabelView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a LabelSpot report clicks. addLabel sets this tag on each label.
		if (v.getTag() instanceof LabelSpot) {
			LabelSpot item = (LabelSpot) v.getTag();
			if (owner.mLabelClickListener != null) {
				owner.mLabelClickListener.OnLabelClick(item);
			}
		}
	}
}
