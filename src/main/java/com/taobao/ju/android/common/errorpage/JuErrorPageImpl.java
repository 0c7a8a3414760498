/*
 * Hosts a single JuPageErrorOrLoadingFragment under the tag "fragment_tag" inside a container
 * view, using either an activity's support fragment manager or a host fragment's child fragment
 * manager, and drives what that fragment shows. Each constructor sets only one of mActivity and
 * mFragment, and that choice decides which manager the later transactions use. The show methods
 * set the fragment's type and then call updateFragment, which re-adds the fragment if it has no
 * view or else asks it to update in place. The prompt and listener setters only write fields on
 * the fragment and trigger no redraw.
 */
package com.taobao.ju.android.common.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 错误页的实现类
 *
 */
public class JuErrorPageImpl implements IJuErrorPage {
	/**
	 * Every show method and setter below dereferences this without a null check.
	 */
	private JuPageErrorOrLoadingFragment mJuErrorPageFragment;

	protected Activity mActivity;

	protected Fragment mFragment;
	// fragment_add_place_holder
	protected int mLayoutId;

	/**
	 * create by activity 
	 * @param activity
	 * @param layoutId
	 */
	public JuErrorPageImpl(Activity activity, int layoutId) {
		mActivity = activity;
		mLayoutId = layoutId;
		// Looking the fragment up by tag before adding one reuses a fragment already attached to
		// the activity, so the container never gets a second copy.
		if (null != mActivity && mActivity instanceof FragmentActivity) {
			mJuErrorPageFragment = (JuPageErrorOrLoadingFragment) ((FragmentActivity) mActivity)
					.getSupportFragmentManager().findFragmentByTag(
							"fragment_tag");
			// Nothing is added while the activity is finishing; executePendingTransactions runs
			// the commit at once, so the fragment is attached before the constructor returns.
			if (mJuErrorPageFragment == null && !mActivity.isFinishing()) {
				mJuErrorPageFragment = new JuPageErrorOrLoadingFragment();
				((FragmentActivity) mActivity)
						.getSupportFragmentManager()
						.beginTransaction()
						.add(mLayoutId, mJuErrorPageFragment, "fragment_tag")
						.commitAllowingStateLoss();
				((FragmentActivity) mActivity).getSupportFragmentManager()
						.executePendingTransactions();
			}
		}
	}
	

	/**
	 * create by fragment 
	 * @param fragment
	 * @param layoutId
	 */
	public JuErrorPageImpl(Fragment fragment, int layoutId) {
		mFragment = fragment;
		mLayoutId = layoutId;
			// Same find-or-add as the activity constructor, but in the host fragment's child
			// manager and with no finishing check.
			mJuErrorPageFragment = (JuPageErrorOrLoadingFragment) mFragment
					.getChildFragmentManager().findFragmentByTag("fragment_tag");
			if (mJuErrorPageFragment == null) {
				mJuErrorPageFragment = new JuPageErrorOrLoadingFragment();
				mFragment
						.getChildFragmentManager()
						.beginTransaction()
						.add(mLayoutId, mJuErrorPageFragment, "fragment_tag")
						.commitAllowingStateLoss();
				mFragment.getChildFragmentManager().executePendingTransactions();
			}
	}

	/**
	 * error page 显示无网络
	 */
	@Override
	public void showNoNet() {
		// The type is set before updateFragment so the fragment renders the new state whether it
		// is freshly re-added or updated in place.
		mJuErrorPageFragment.type = ErrorType.NONET;
		updateFragment();
	}

	/**
	 * error page 显示加载超时
	 */
	@Override
	public void showLoadingTimeout() {
		mJuErrorPageFragment.type = ErrorType.LOADINGTIMEOUT;
		updateFragment();
	}

	/**
	 * error page 显示无数据
	 */
	@Override
	public void showNoData() {
		mJuErrorPageFragment.type = ErrorType.NODATA;
		updateFragment();
	}

    /**
     * error page 显示空界面
     *
     * @param drawableResId 空界面资源文件
     */
    @Override
    public void showEmpty(int drawableResId) {
		// EMPTY is the only state that also records a drawable, which the fragment reads along
		// with the type.
		mJuErrorPageFragment.type=ErrorType.EMPTY;
        mJuErrorPageFragment.drawableEmptyResId = drawableResId;
        updateFragment();
    }

	/**
	 * error page 显示加载界面
	 */
	@Override
	public void showLoading() {
		mJuErrorPageFragment.type = ErrorType.LOADING;
		updateFragment();
	}

	/**
	 * error page 消失
	 */
	@Override
	public void dismiss() {
		// Removal goes through whichever manager the constructor chose; after this the fragment
		// has no view, so a later show call re-adds it through updateFragment.
		if (mActivity != null) {
			((FragmentActivity) mActivity).getSupportFragmentManager()
					.beginTransaction().remove(mJuErrorPageFragment)
					.commitAllowingStateLoss();
			((FragmentActivity) mActivity).getSupportFragmentManager()
					.executePendingTransactions();
		}
		if (mFragment != null) {
			mFragment.getChildFragmentManager()
			.beginTransaction().remove(mJuErrorPageFragment)
			.commitAllowingStateLoss();
			mFragment.getChildFragmentManager()
			.executePendingTransactions();
		}
	}

	/**
	 * 错误页面的图片
	 * 
	 * @param resId
	 */
	public void setErrorDrawablePromptResId(int resId) {
		// Like the setters below, this only stores the value; it shows on the fragment's next
		// render, for example after a later show call.
		mJuErrorPageFragment.drawablePromptResId = resId;
	}

	/**
	 * 错误页面标签
	 * 
	 * @param titlePromptId
	 */
	public void setTitlePromptId(int titlePromptId) { 
		mJuErrorPageFragment.titlePromptId = titlePromptId;
	}

	/**
	 * 错误页面内容
	 * 
	 * @param contentPromptId
	 */
	public void setContentPromptId(int contentPromptId) {
		mJuErrorPageFragment.contentPromptId = contentPromptId;
	}

	/**
	 * 错误页面按钮
	 * 
	 * @param buttonPromptId
	 */
	public void setButtonPromptId(int buttonPromptId) {
		mJuErrorPageFragment.buttonPromptId = buttonPromptId;
	}

	/**
	 * 错误页面无网络时候的监听器 ，默认行为
	 * 
	 * @param clickListener
	 */
	public void setOnNoNetClickListener(
			View.OnClickListener clickListener) {
		mJuErrorPageFragment.onNoNetClickListener = clickListener;
	}

	/**
	 * 错误页面无数据时候的监听器，默认行为
	 * 
	 * @param clickListener
	 */
	public void setOnNoDataClickListener(
			View.OnClickListener clickListener) {
		mJuErrorPageFragment.onNoDataClickListener= clickListener;
	}

	/**
	 * 错误页面加载超时时候的监听器，默认行为
	 * 
	 * @param clickListener
	 */
	public void setOnLoadingTimeoutClickListener(
			View.OnClickListener clickListener) {
		mJuErrorPageFragment.onLoadingTimeoutClickListener = clickListener;
	}
	
    /**
	 * 错误页面提示方式
     * @param type
     */
	public void setErrorPageType(ErrorPageType type) {
		// A null type leaves all four prompt fields unchanged; otherwise all four are overwritten
		// together, replacing any values given to the single setters.
		if(type!=null){
			mJuErrorPageFragment.drawablePromptResId = type.drawableResId;
			mJuErrorPageFragment.titlePromptId = type.errorTitle;
			mJuErrorPageFragment.contentPromptId = type.errorContent;
			mJuErrorPageFragment.buttonPromptId = type.errorBtnPrompt;
		}
	}


	private void updateFragment(){
		try {
			// A null view means the fragment is detached, as after dismiss, so it is put back with
			// replace, which also clears other fragments from that container; with mLayoutId 0
			// nothing is added.
			if (mJuErrorPageFragment.getView() == null) {
				if (mActivity != null && !mActivity.isFinishing()
						&& mLayoutId != 0) {
					((FragmentActivity) mActivity)
							.getSupportFragmentManager()
							.beginTransaction()
							.replace(mLayoutId, mJuErrorPageFragment,
									"fragment_tag").commitAllowingStateLoss();
					((FragmentActivity) mActivity)
							.getSupportFragmentManager()
							.executePendingTransactions();
				}
				// For a host fragment, its activity must be non-null, meaning the fragment is
				// attached, and must not be finishing.
				if (mFragment != null && mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()
						&& mLayoutId != 0) {
					mFragment
					.getChildFragmentManager()
					.beginTransaction()
					.replace(mLayoutId, mJuErrorPageFragment,
							"fragment_tag").commitAllowingStateLoss();
					mFragment
					.getChildFragmentManager()
					.executePendingTransactions();
				}
			} else {
				// An attached fragment redraws itself from the fields just set.
				mJuErrorPageFragment.update();
			}
		}catch(Exception e){
			// Exceptions from the transactions or from update are printed here instead of reaching
			// the show method's caller.
			e.printStackTrace();
		}
	}
}
