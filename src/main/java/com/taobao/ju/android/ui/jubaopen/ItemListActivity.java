/*
 * Hosts one JuItemListFragment whose arguments depend on the list type read from the launch
 * intent. onCreate reads the type, which defaults to SELLERGOODS, along with the info string,
 * title, boxsys flag and tracking ids. For TODAY lists opened from boxsys without a title, it
 * takes the title from the URI. initFragment draws the action bar and shows a no-network tip when
 * offline; otherwise it builds a type-specific Bundle, adds the title and swaps the fragment into
 * the content area. onRetry repeats initFragment, and the back button finishes the activity and
 * tracks SELLERGOODS exits.
 */
package com.taobao.ju.android.ui.jubaopen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.DeviceUtil;
import com.taobao.ju.android.ui.item.JuItemListFragment;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 商品列表页
 */
@UIUrl(urls = "jhs://go/ju/seller")
public class ItemListActivity extends JuActivity {
	private static String TAG = ItemListActivity.class.getSimpleName();

	public static final String OPT_STR = "optStr";

	public static final String CATEGORY_NAME = "categoryName";

	public static final String CATEGORY_QUANBU = "全部";

	/**
	 * The default optString when a boxsys TODAY link carries none.
	 */
	public static final String CATEGORY_QUANBU_OPTSTR = "frontCatId:-1;";

	public static final String CATEGORY_ID = "categoryId";
	/**
	 * Sent as brandcode for BRAND, tag for TAG and optString for UNIVERSAL, and unused otherwise.
	 */
	private String mInfo;
	// 标题
	private String mTitle;

	// 商品列表类型
	ItemListType mListType;

	// 统计专用字段
	String mJuId;
	/**
	 * Set only when the extra is present and otherwise left null. Both ids go only into the
	 * back-click tracking.
	 */
	String mItemId;

	private boolean mIsFromBoxsys;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.jhs_ac_item_list);
		Intent intent = getIntent();
		if (intent == null) {

			finish();
			return;
		}

		Object obj = IntentUtils.getSerializableExtra(intent, "item_list_type");

		// A missing extra or one of another type falls back to SELLERGOODS, so mListType is never
		// null after this point.
		if (obj != null && obj instanceof ItemListType) {

			mListType = (ItemListType) obj;

		} else {
			mListType = ItemListType.SELLERGOODS;
		}
		Logger.i(TAG, "商品列表类型：" + mListType);

		mInfo = IntentUtils.getStringExtra(intent, "item_list_info");

		mTitle = IntentUtils.getStringExtra(intent, "title");

		mIsFromBoxsys = IntentUtils.getBooleanExtra(intent, "from_boxsys", false);
		if (intent.hasExtra("ju_id")) {
			mJuId = IntentUtils.getStringExtra(intent, "ju_id");
		}
		if (intent.hasExtra("item_id")) {
			mItemId = IntentUtils.getStringExtra(intent, "item_id");
		}

		// Example: an untitled boxsys TODAY link with categoryName=Shoes is titled "Shoes", and
		// one with no categoryName is titled "全部".
		if (TextUtils.isEmpty(mTitle) && mListType == ItemListType.TODAY && mIsFromBoxsys) {
			String categoryName = null;
			Uri data = intent.getData();
			if (data != null) {
				categoryName = data.getQueryParameter(CATEGORY_NAME);
			}
			if (!TextUtils.isEmpty(categoryName)) {
				mTitle = categoryName;
			} else {
				mTitle = CATEGORY_QUANBU;
			}
		}
		initFragment();

	}

	private void initFragment() {
		renderActionBar();
		// No fragment is added while offline, and onRetry calls this method again.
		if (!DeviceUtil.networkStatusOK(this)) {
			showNoNetwork();
		} else {
			dismissNoDataTip();
			Intent intent = this.getIntent();
			JuItemListFragment fragment = null;
			if (mListType == ItemListType.COMMON) {//正常的列表

				String queryType = IntentUtils.getStringExtra(intent, "prt");
				String tag = IntentUtils.getStringExtra(intent, "pt");
				Bundle bundle = new Bundle();
				// The type travels as its ordinal, so the fragment must map it back by enum order,
				// and reordering the ItemListType constants changes what each number means.
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("queryType", queryType);
				bundle.putString("tag", tag);

				fragment = JuItemListFragment.createNewInstance(bundle);

			} else if (mListType == ItemListType.TODAY && mIsFromBoxsys) {
				String optString = "";
				String categoryName = null;
				Uri data = IntentUtils.getData(intent);
				if (data != null) {
					optString = data.getQueryParameter(OPT_STR);
					categoryName = data.getQueryParameter(CATEGORY_NAME);
				}
				// getQueryParameter may return null, and that case also falls back to the
				// all-categories string.
				if (TextUtils.isEmpty(optString)) {
					optString = CATEGORY_QUANBU_OPTSTR;
				}
				if (TextUtils.isEmpty(categoryName)) {
				}
				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("optString", optString);

				fragment = JuItemListFragment.createNewInstance(bundle);
			} else if (mListType == ItemListType.TODAY) {

				String cid = IntentUtils.getStringExtra(intent, "MAINJUMP_TAB_CID");
				// The tab cid serves as both optString and categoryId, and both may be null.
				String optString = cid;

				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("optString", optString);
				bundle.putString(CATEGORY_ID, cid);
				fragment = JuItemListFragment.createNewInstance(bundle);

			} else if (mListType == ItemListType.SELLERGOODS) {
				String city = IntentUtils.getStringExtra(intent, "city");
				String optStr = IntentUtils.getStringExtra(intent, "optstr");
				// Example: an empty optstr with seller_id "123" gives "sellerId:123". When both
				// are empty, optString stays null or empty.
				if (TextUtils.isEmpty(optStr)) {
					String sellerId = IntentUtils.getStringExtra(intent, "seller_id");
					if (!TextUtils.isEmpty(sellerId)) {
						optStr = "sellerId:" + sellerId;
					}
				}

				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("optString", optStr);
				bundle.putString("city", city);
				fragment = JuItemListFragment.createNewInstance(bundle);

			} else if (mListType == ItemListType.BRAND) {
				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("brandcode", mInfo);
				fragment = JuItemListFragment.createNewInstance(bundle);

			} else if (mListType == ItemListType.TAG) {
				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("tag", mInfo);

				fragment = JuItemListFragment.createNewInstance(bundle);
			} else if (ItemListType.UNIVERSAL == mListType) {

				String optString = mInfo;
				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				bundle.putString("optString", optString);
				fragment = JuItemListFragment.createNewInstance(bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("listType", mListType.ordinal());
				fragment = JuItemListFragment.createNewInstance(bundle);

			}
			// The title, possibly null, is added to the already created fragment's arguments under
			// categoryName.
			fragment.getArguments().putString(CATEGORY_NAME, mTitle);
			// commitAllowingStateLoss does not throw if this runs after the state is saved, for
			// example from onRetry, but the change can be lost on restore.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.jhs_ll_content, fragment).commitAllowingStateLoss();
		}

	}

	private void renderActionBar() {

		final ActionBarHelper actionBar = getJuActionBar();

		actionBar.getLeft().showBack(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish only schedules the close, so the tracking below still runs.
				ItemListActivity.this.finish();
				switch (mListType) {

				case SELLERGOODS:
					JuUserTrack.click(
							v,
							TrackBuilder2.make(UTCtrlParam.SELLERGOODS_BACK)
									.add(ParamType.PARAM_ITEM_ID.getName(), mItemId)
									.add(ParamType.PARAM_JU_ID.getName(), mJuId), false);

					break;

				default:
					break;

				}

			}
		});

		// An explicit or URI-derived title wins, and otherwise the enum's own title is shown.
		if (mListType != null) {
			if (mTitle != null) {

				actionBar.getCenter().setText(mTitle);

			} else {
				actionBar.getCenter().setText(mListType.getTitle());
			}
		}

	}

	@Override
	public void onRetry() {
		initFragment();
	}

}
