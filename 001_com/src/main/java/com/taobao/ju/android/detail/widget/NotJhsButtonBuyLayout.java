/*
 * Renders an item's purchase bar and starts the purchase when the bar is tapped. renderBuyInfo
 * stores the view model and its item, shows or hides the new-user badge, fills the selling-point
 * text and installs one click listener on the whole layout. On a tap, items flagged by
 * ItemLabelChecker.isXRZX need a logged-in user and a server check, and NewPeopleListener posts
 * BuyRequestEvent only if the reply confirms a new user. Other items post BuyRequestEvent at once.
 * onFinishInflate must run before renderBuyInfo, because the text views it looks up are used
 * without null checks.
 */
package com.taobao.ju.android.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.protocol.config.DetailConstants;
import com.taobao.android.detail.sdk.event.buy.BuyRequestEvent;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.helper.CollectHelper;
import com.taobao.ju.android.detail.labels.ItemLabelChecker;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.newpeople.NewPeopleRequestParams;
import com.taobao.ju.android.detail.request.NewPeopleClient;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonModel;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;

/**
 * 按钮购买区域
 */
public class NotJhsButtonBuyLayout extends RelativeLayout {

	/**
	 * Taken from the view model in renderBuyInfo and null when that model is null. While it is
	 * null, initCollectArea leaves the reminder text and tag alone.
	 */
	private ItemDetailTO mDetailInfo;
	private NotJhsBuyButtonModel mViewModel;
	private TextView mIntroduce;
	private TextView mNext;
	private TextView mNew;
	private CollectHelper mCollectHelper;

	public NotJhsButtonBuyLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotJhsButtonBuyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotJhsButtonBuyLayout(Context context) {
		super(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public NotJhsButtonBuyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	/**
	 * Every callback is empty, so a login started by the buy click never resumes the purchase. The
	 * user has to tap again once logged in.
	 */
	private ILoginListener mLoginListener = new ILoginListener() {
		@Override
		public void onLoginCancel() {

		}

		@Override
		public void onLoginSuccess(int requestCode) {

		}

		@Override
		public void onLoginFailed() {

		}
	};

	private CollectCallback mCollectCallback = new CollectCallback() {

		@Override
		public void onOperationBefore() {

		}

		@Override
		public void onOperationEnd() {

		}

		// Rebuilds the reminder text and tag from the item's current isCollected flag.
		@Override
		public void onCollectStateChanged() {
			initCollectArea();
		}

	};

	/**
	 * Sets the mNext tag to true when the item is collected and false otherwise, so getGoNextTag
	 * reports that state. It also replaces whatever label mNext showed before.
	 */
	private void initCollectArea() {
		if (mDetailInfo != null) {
			if (mDetailInfo.isCollected) {
				mNext.setText(" 取消提醒");
				setGoNextTag(true);
			} else {
				mNext.setText(" 提醒我");
				setGoNextTag(false);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mIntroduce = (TextView) findViewById(R.id.jhs_detail_tv_introduce);
		mNext = (TextView) findViewById(R.id.jhs_detail_tv_next);
		mNew = (TextView) findViewById(R.id.jhs_detail_tv_new);
	}

	public void renderBuyInfo(NotJhsBuyButtonModel viewModel) {
		// The badge is hidden when the view model is null as well as when the item lacks the
		// label.
		if (viewModel != null && ItemLabelChecker.isXRZX(viewModel.itemDetailTO)){
			mNew.setVisibility(View.VISIBLE);
		} else {
			mNew.setVisibility(View.GONE);
		}
		mViewModel = viewModel;
		mDetailInfo = viewModel != null ? viewModel.itemDetailTO : null;
		renderJoinLayoutStarted();
	}


	/**
	 * Always shows the buy label, white text and brand background. The listener goes on the layout
	 * itself, so a tap anywhere in the bar counts, not only a tap on mNext.
	 */
	private void renderJoinLayoutStarted() {
			setSellingPoint();
			mNext.setText("立即购买");
			mNext.setTextColor(getResources().getColor(R.color.jhs_detail_white));
			setBackgroundResource(R.color.jhs_detail_c_brand);
			setGoNextClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads mDetailInfo when the tap happens, not when the listener is built.
					if (ItemLabelChecker.isXRZX(mDetailInfo)){
						if (!LoginManager.hasLogin()){
							// When not logged in, nothing is posted on this tap.
							LoginManager.login(mLoginListener, 9533);
						} else {
							// Each tap builds a fresh listener and client, so rapid taps can send
							// several checks.
							NewPeopleListener listener = new NewPeopleListener();
							NewPeopleRequestParams params = new NewPeopleRequestParams(LoginManager.getUserId(),LoginManager.getNick());
							NewPeopleClient client = new NewPeopleClient(listener);
							client.execute(params, listener, DetailConstants.getTTID());
						}
					} else {
						EventBus.post(getContext(), new BuyRequestEvent());
					}
					// The click is tracked after either branch, whether or not a purchase was
					// posted.
					if (mViewModel != null) {
						JuUserTrack.click(
								v,
								TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy).add(ParamType.PARAM_ITEM_ID.getName(), mViewModel.itemId)
										.add(ParamType.PARAM_JU_ID.getName(), mViewModel.juId), true);
					}
				}

			});
	}

	/**
	 * Joins the non-empty points, each followed by a space: ["a", "", "b"] gives "a b ". If
	 * nothing is joined, the previous text is kept.
	 */
	public void setSellingPoint() {
		String introduce ="";
		if (mViewModel != null){
			ArrayList<String> stringList = mViewModel.sellingPoints;
			if (stringList != null){
				for (int i = 0; i < stringList.size(); i++){
					String jhs_tuan_detail_sellingPoint = stringList.get(i);
					if (!TextUtils.isEmpty(jhs_tuan_detail_sellingPoint)) {
						introduce += (jhs_tuan_detail_sellingPoint+" ");
					}
				}
			}
		}

			if (!TextUtils.isEmpty(introduce)){
				mIntroduce.setText(introduce);
			}
	}

	public void setGoNextClickListener(OnClickListener goNextClickListener) {
		setOnClickListener(goNextClickListener);
	}

	public void setGoNextTag(Object tag) {
		mNext.setTag(tag);
	}

	public Object getGoNextTag() {
		return mNext.getTag();
	}

	public class NewPeopleListener implements MtopRequestListener<MtopResponse>{

		@Override
		public void onSystemFailure(MtopResponse result) {
			Toast.makeText(getContext(),R.string.jhs_detail_busy_error,Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSuccess(MtopResponse response) {
			try {
				// getString throws JSONException when the key is absent, and the catch below
				// handles that case.
				if (response != null && response.getDataJsonObject() != null && !TextUtils.isEmpty(response.getDataJsonObject().getString("isNewPeople"))){
					// Only the exact string "true" allows the purchase. Any other value shows the
					// server message.
					if ("true".equals(response.getDataJsonObject().getString("isNewPeople"))){
						EventBus.post(getContext(), new BuyRequestEvent());
					} else {
						String msg;
						// Falls back to a fixed text when the server sends an empty message.
						if (TextUtils.isEmpty(response.getDataJsonObject().getString("msg"))){
							msg ="该宝贝仅限聚划算app新用户专享";
						} else {
							msg = response.getDataJsonObject().getString("msg");
						}
						ToastUtils.showToast(getContext(),msg);
					}
				} else {
					Toast.makeText(getContext(),R.string.jhs_detail_busy_error,Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getContext(),R.string.jhs_detail_busy_error,Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onFailure(MtopResponse result) {
			Toast.makeText(getContext(),R.string.jhs_detail_busy_error,Toast.LENGTH_LONG).show();
		}
	}

}
