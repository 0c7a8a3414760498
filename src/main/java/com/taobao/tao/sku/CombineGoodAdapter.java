/*
 * Drives the list of sub-items in a bundle, giving each item its own NewSkuModel keyed by itemId,
 * built when the adapter is created. getView binds each row and registers a SkuIdChangeListener
 * per position, so a sku choice on a model is written back into selectedSkuIds and
 * selectedValueNames at that row's index. isSelectAllComplete reads those arrays. Tapping a row's
 * select button goes through SkuSelectClickListener to showSkuActivity. showSkuActivity first
 * calls filterValidSkuId, which sets stock on every model's sku attributes from the skuMap
 * combinations that fit the current selections. It then posts a bottom-bar event carrying the
 * item's model.
 */
package com.taobao.tao.sku;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku2.SkuBottomBarEvent;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.uimodel.BundletemVO;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.CombineGoodFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * sku附单商品容器的Adapter
 */
public class CombineGoodAdapter extends BaseAdapter {

	private final LayoutInflater inflater;

	private List<BundletemVO> mBundleItems = null;
	/**
	 * Only the keys are read, in filterValidSkuId, where each key is a "~"-separated list of
	 * itemId or itemId.skuId parts.
	 */
	private Map<String, String> skuMap = null;
	Context mContext;
	// 为子商品建立一个skumodel
	private Map<String, NewSkuModel> mNewSkuModelMap = new HashMap<String, NewSkuModel>();
	// the model whose listener each row position already holds
	private final Map<Integer, NewSkuModel> mRegisteredModels = new HashMap<Integer, NewSkuModel>();

	// 记录选中的子商品的SkuId列表
	public String[] selectedSkuIds = null;
	// 记录选中的子商品的名称规格属性描述列表
	public String[] selectedValueNames = null;

	/**
	 * Receives notifyComplete or notifyNull from SkuIdChangeListener after a row's selection
	 * changes; may stay null, in which case nothing is told.
	 */
	CombineGoodFragment.ParentSkuModelNotifyListener listener;

	public CombineGoodAdapter(Context context, List<BundletemVO> bundleItem,
			Map<String, String> skuMap) {
		this.mBundleItems = bundleItem;
		this.skuMap = skuMap;
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		// bundleItem must be non-null. Both selection arrays are indexed by list position and are
		// sized here and in setBundleItems.
		int itemCount = bundleItem.size();
		selectedSkuIds = new String[itemCount];
		selectedValueNames = new String[itemCount];

		convertBundleItems2NewskuModels();
	}

	/**
	 * Builds one model per non-null item, keyed by itemId, but only while the map is still empty,
	 * so calling it again keeps existing models and their selections; with duplicate itemIds the
	 * later item's model wins.
	 */
	private void convertBundleItems2NewskuModels() {
		if (mBundleItems != null && mBundleItems.size() > 0) {
			if (mNewSkuModelMap == null || mNewSkuModelMap.size() <= 0) {
				for (BundletemVO bundletemVO : mBundleItems) {
					if (bundletemVO != null) {
						String itemId = bundletemVO.itemId;
						mNewSkuModelMap.put(itemId,
								convert2NewSkuModel(bundletemVO));
					}
				}
			}
		}
	}

	public void setListener(CombineGoodFragment.ParentSkuModelNotifyListener l) {
		listener = l;
	}

	/**
	 * Models for itemIds already known are kept and only new itemIds get a model; Arrays.copyOf
	 * keeps existing selections at their indexes and pads new slots with null. A null list makes
	 * getCount return 0 and leaves the arrays unchanged.
	 */
	public void setBundleItems(List<BundletemVO> bundle) {
		mBundleItems = bundle;
		convertBundleItems2NewskuModels();
		if (bundle != null) {
			for (BundletemVO vo : bundle) {
				if (vo != null && !mNewSkuModelMap.containsKey(vo.itemId)) {
					mNewSkuModelMap.put(vo.itemId, convert2NewSkuModel(vo));
				}
			}
			if (selectedSkuIds.length != bundle.size()) {
				selectedSkuIds = Arrays.copyOf(selectedSkuIds, bundle.size());
				selectedValueNames = Arrays.copyOf(selectedValueNames, bundle.size());
			}
		}
	}

	@Override
	public int getCount() {
		return mBundleItems == null ? 0 : mBundleItems.size();
	}

	@Override
	public Object getItem(int position) {
		if (!mBundleItems.isEmpty() && position < mBundleItems.size()) {
			return mBundleItems.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself; items carry no separate stable id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse the ViewHolder stored as the view's tag, so the six findViewById
		// lookups run once per inflated row.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.taosku_combine_good_item, null);
			holder = new ViewHolder();
			holder.imageView = (AliImageView) convertView
					.findViewById(R.id.taosku_combine_good_item_image);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.taosku_combine_good_item_price);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.taosku_combine_good_item_quantity);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.taosku_combine_good_item_title);
			holder.skuView = (TextView) convertView
					.findViewById(R.id.taosku_combine_good_item_sku);
			holder.selectView = (TextView) convertView
					.findViewById(R.id.taosku_combine_good_item_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final BundletemVO mBundleItem = mBundleItems.get(position);
		// A null item leaves the row as it was inflated or last bound.
		if (mBundleItem == null) {
			return convertView;
		}

		final NewSkuModel mCurrentNewSkuModel = mNewSkuModelMap
				.get(mBundleItem.itemId);

		if (mBundleItem.itemImages != null) {
			setImageUrl(holder.imageView, mBundleItem.itemImages.mainImage);
		}
		if (!TextUtils.isEmpty(mBundleItem.price)) {
			if (!TextUtils.isEmpty(mBundleItem.priceChar)) {
				holder.priceView.setText(mBundleItem.priceChar + mBundleItem.price);
			} else {
				// Without a priceChar the price is prefixed with the fullwidth yen sign U+FFE5.
				holder.priceView.setText("\uffe5" + mBundleItem.price);
			}

			holder.priceView.setVisibility(View.VISIBLE);// 显示

			holder.priceView.setTextColor(SkuUtils
					.getCurrentStyleColor(mContext));

		} else {
			holder.priceView.setVisibility(View.GONE);
		}

		holder.quantityView.setText("x" + mBundleItem.timesBuy);
		holder.titleView.setText(mBundleItem.itemTitle);

		// The first bind of a position with its model registers a listener tied to this position,
		// so selection changes land in selectedSkuIds[position].
		if (mRegisteredModels.put(position, mCurrentNewSkuModel) != mCurrentNewSkuModel) {
			// Rebinding the same model at a position adds nothing, since put then returns that
			// same model; a different model at the position gets its own listener.
			mCurrentNewSkuModel
					.registerSkuIdChangedListener(new SkuIdChangeListener(this,
							mCurrentNewSkuModel, position));
		}

		// 自动选择，无需点击选择按钮

		if (mBundleItem.skuBase != null && mBundleItem.skuBase.skus != null
				&& mBundleItem.skuBase.skus.size() == 1) {
			// Exactly one sku: its prop path, sorted by SkuPropPathUtils, is checked on the model
			// so the choice happens without a tap, and the button is hidden.
			SkuBaseNode.SkuIdPropPath path = mBundleItem.skuBase.skus.get(0); // firstSkuId
			holder.selectView.setVisibility(View.GONE);
			mCurrentNewSkuModel.checkPropValueId(SkuPropPathUtils.sortPpathKeyAsc(path.propPath));
		} else if (mBundleItem.skuBase != null
				&& mBundleItem.skuBase.skus != null
				&& mBundleItem.skuBase.skus.size() != 0) {
			// Several skus need a manual choice through the select button.
			holder.selectView.setVisibility(View.VISIBLE);
		} else {
			// No sku data: the item id itself counts as this row's selection with empty names, so
			// isSelectAllComplete treats the row as done.
			holder.selectView.setVisibility(View.GONE);
			selectedSkuIds[position] = mBundleItem.itemId;
			selectedValueNames[position] = "";
		}

		// SkuSelectClickListener reads this tag to know which item's sku to open.
		holder.selectView.setTag(mBundleItem.itemId);

		// The label prefix is added only when the model has prop text.
		if (!TextUtils.isEmpty(mCurrentNewSkuModel.mSkuPropText)) {
			holder.skuView
					.setText("已选择：" + mCurrentNewSkuModel.mSkuPropText);
		} else {
			holder.skuView.setText(mCurrentNewSkuModel.mSkuPropText);
		}

		// The button takes the selected style once the model has a sku id; a new click listener is
		// attached on every bind.
		initSelectButton(
				holder.selectView,
				!TextUtils.isEmpty(mCurrentNewSkuModel.getSkuId())); // 按钮样式
		final String itemUrl = mBundleItem.itemUrl;
		if (!TextUtils.isEmpty(itemUrl)) {
			// 点击图片 跳转页面
			holder.imageView.setOnClickListener(
					new ItemUrlClickListener(this, itemUrl));
		}

		return convertView;
	}

	/**
	 * Caches a row's six views; stored as the row view's tag.
	 */
	class ViewHolder {
		AliImageView imageView;
		TextView priceView;
		TextView quantityView;
		TextView titleView;
		TextView skuView;
		TextView selectView;
	}

	/**
	 * 将bundleItem数据转化为NewSkuModel格式
	 */
	private NewSkuModel convert2NewSkuModel(BundletemVO vo) {

		// Images are copied from the item's array into a new list, or an empty list when none are
		// given.
		ItemNode itemNode = new ItemNode();
		if (vo.itemImages != null && vo.itemImages.images != null) {
			itemNode.images = new ArrayList<String>(
					Arrays.asList(vo.itemImages.images));
		} else {
			itemNode.images = new ArrayList<String>(1);
		}
		itemNode.itemId = vo.itemId;//获取子套餐的Id

		// The model is built from the item's own sku base and core nodes plus its item node, so
		// each sub-item keeps independent sku state.
		NodeBundle nodeBundle = new NodeBundle();
		nodeBundle.skuBaseNode = vo.skuBase;
		nodeBundle.skuCoreNode = vo.skuCore;
		nodeBundle.itemNode = itemNode;

		NewSkuModel newSkuModel = new NewSkuModel(nodeBundle);

		// A timesBuy that is null or not a whole number leaves the count at 1; for example "2"
		// gives 2 and "abc" gives 1.
		long buyNum = 1;
		try {
			buyNum = Long.parseLong(vo.timesBuy);
		} catch (Throwable e) {
		}
		newSkuModel.setBuyNum(buyNum);
		newSkuModel.setChildrecBundleItem(true);
		return newSkuModel;
	}

	private void setImageUrl(AliImageView view, String url) {
		if (view != null && !TextUtils.isEmpty(url)) {
			// Square request of CommonUtils.getSize(92) per side, center-cropped, with the same
			// placeholder while loading and on failure; a null view or empty URL loads nothing.
			int size = CommonUtils.getSize(92);
			ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
					.setHeight(size)
					.setWidth(size)
					.setSuccessImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setLoadingPlaceholderResId(
							R.drawable.ic_taosku_empty_tip_taobao)
					.setFailurePlaceholderResId(
							R.drawable.ic_taosku_empty_tip_taobao)
					.build();
			DetailAdapterManager.imageLoaderAdapter.loadImage(url, view,
					imageOptions);
		}
	}

	/**
	 * 初始化选择按钮
	 */
	private void initSelectButton(TextView button, boolean isSelected) {
		setSelectButtonStyle(button, isSelected);
		button.setOnClickListener(new SkuSelectClickListener(this));
	}

	/**
	 * 更新按钮样式
	 */
	private void setSelectButtonStyle(TextView button, boolean isSelected) {
		if (button != null) {
			// change style of button
			if (isSelected) {
				// Selected style uses a fixed dark text color and the selected label; unselected
				// uses the current style color and a background chosen by whether the color style
				// is TMALL_STYLE.
				button.setTextColor(Color.parseColor("#051B28"));
				button.setText(mContext
						.getText(R.string.taosku_combine_good_selectd_button_value));
				button.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_bg);
			} else {
				button.setText(mContext
						.getText(R.string.taosku_combine_good_select_button_value));
				button.setTextColor(SkuUtils
						.getCurrentStyleColor(mContext));
				SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
				if (colorStyle != null && colorStyle.generalStyle == SkuColorStyle.TMALL_STYLE) {
					button.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_slected_tmall_bg);
				} else {
					button.setBackgroundResource(R.drawable.taosku_combine_good_select_shape_slected_bg);
				}
			}
		}
	}

	/**
	 * 展示Sku页面
	 */
	final void showSkuActivity(String itemId) {
		// Does nothing for an empty id or an item without a model.
		if (!TextUtils.isEmpty(itemId) && mNewSkuModelMap != null
				&& mNewSkuModelMap.get(itemId) != null) {

			NewSkuModel newSkuModel = mNewSkuModelMap.get(itemId);

			final SkuBottomBarEvent skuAddBuyEvent;
			// Either target matches this item's own entry in selectedSkuIds, so that entry never
			// rules out combinations; only other items' choices narrow which skus keep stock.
			if (!TextUtils.isEmpty(newSkuModel.getSkuId())) {
				// 有具体Sku链接只更新 某sku的库存
				this.filterValidSkuId(itemId + "." + newSkuModel.getSkuId());
			} else {
				filterValidSkuId(itemId);
			}

			// Posts a CONFIRM bottom-bar event carrying this item's model through EventCenter with
			// the adapter's context.
			skuAddBuyEvent = new SkuBottomBarEvent(SkuBottomBarStyleDTO.CONFIRM);
			skuAddBuyEvent.newSkuModel = mNewSkuModelMap.get(itemId);
			EventCenter.post(mContext, skuAddBuyEvent);
		}
	}

	public void updateSelectSkuAttr(final NewSkuModel newSkuModel,
			String skuAttr) {
		// Stores the text on the model, puts the model under its itemId in place of any earlier
		// one, and rebinds all rows so the sku label shows the new text.
		newSkuModel.mSkuPropText = skuAttr;
		String itemId = newSkuModel.getItemId();
		if (mNewSkuModelMap == null) {
			mNewSkuModelMap = new HashMap<String, NewSkuModel>();
		}
		if (mNewSkuModelMap.get(itemId) != null) {
			mNewSkuModelMap.remove(itemId);
		}
		mNewSkuModelMap.put(itemId, newSkuModel);
		this.notifyDataSetChanged();
	}

	/**
	 * 标示是否所有套餐子商品均已选择完成
	 */
	final boolean isSelectAllComplete() {
		// Any null or empty slot means some row is not chosen yet; an empty array counts as
		// complete.
		for (String id : selectedSkuIds) {
			if (TextUtils.isEmpty(id)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 刷新 点击选择按钮后的 选中的商品。
	 */
	final void updateSelectedSkuId(NewSkuModel skumodel) {

		if (skumodel != null) {
			NewSkuModel.SkuChoiceVO skuChoiceVO = skumodel.getSkuChoiceVO();
			// Joins prop value names and service names with commas and drops the trailing one:
			// "Red" and "Gift box" give "Red,Gift box"; both empty give an empty string.
			StringBuilder builder = new StringBuilder();
			String skuPropValueNames = skuChoiceVO.checkedPropValueNames;
			String skuServiceNames = skuChoiceVO.checkedServiceNames;
			if (!TextUtils.isEmpty(skuPropValueNames)
					|| !TextUtils.isEmpty(skuServiceNames)) {
				if (builder.length() > 0) {
					builder.append("，");
				}
				if (!TextUtils.isEmpty(skuPropValueNames)) {
					builder.append(skuPropValueNames).append(",");
				}
				if (!TextUtils.isEmpty(skuServiceNames)) {
					builder.append(skuServiceNames).append(",");
				}
				builder.deleteCharAt(builder.length() - 1);
			}
			// The built text is always passed, even when empty, which clears the model's prop
			// text.
			updateSelectSkuAttr(skumodel, builder.toString());
		}

	}

	public void autoShowNABundleItemSku() {
		String itemId = "";
		// Opens the sku chooser only when the bundle has exactly one item.
		if (mBundleItems != null && mBundleItems.size() == 1) {
			itemId = mBundleItems.get(0).itemId;
		}
		if (!TextUtils.isEmpty(itemId)) {
			showSkuActivity(itemId);
		}
	}

	/**
	 * Combinations from skuMap that fit the current selections give quantity 100 to each part's
	 * sku; every other sku attribute on every model gets 0. Returns without changes when skuMap or
	 * the model map is empty.
	 */
	public void filterValidSkuId(String targetSkuId) {
		if (skuMap == null || skuMap.size() == 0 || mNewSkuModelMap == null
				|| mNewSkuModelMap.size() == 0) {
			return;
		}
		List<String> allSkuIdsList = new ArrayList<String>();
		List<String> failedSkuIdsList = new ArrayList<String>();

		Iterator<Map.Entry<String, String>> iter_sku = skuMap.entrySet()
				.iterator();
		while (iter_sku.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iter_sku
					.next();
			if (entry == null) {
				continue;
			}

			String key = entry.getKey();
			allSkuIdsList.add(key);
			// A key is dropped at the first non-empty selection it does not contain and that does
			// not contain targetSkuId. Example: selections {"100.1", null} and target "200": key
			// "100.1~200.5" contains "100.1" and stays; with selection "100.2" it is dropped.
			for (String selectSkuId : selectedSkuIds) {
				if (TextUtils.isEmpty(selectSkuId)) {
					continue;
				}
				if (!key.contains(selectSkuId)
						&& !selectSkuId.contains(targetSkuId)) {
					failedSkuIdsList.add(key);
					break;
				}
			}
		}

		// Only keys compatible with every selection remain.
		allSkuIdsList.removeAll(failedSkuIdsList);

		Iterator<Map.Entry<String, NewSkuModel>> iter_item = mNewSkuModelMap
				.entrySet().iterator();
		while (iter_item.hasNext()) {
			Map.Entry<String, NewSkuModel> entry = (Map.Entry<String, NewSkuModel>) iter_item
					.next();
			if (entry == null) {
				continue;
			}
			NewSkuModel newSkuModel = entry.getValue();
			if (newSkuModel == null
					|| newSkuModel.getSkuId2AttributeMap() == null
					|| newSkuModel.getSkuId2AttributeMap().size() == 0) {
				continue;
			}
			// Every sku of every model is first marked out of stock, so only the skus set below
			// end up with stock.
			Iterator<Map.Entry<String, SkuCoreNode.SkuAttribute>> iter_attr = newSkuModel
					.getSkuId2AttributeMap().entrySet().iterator();
			while (iter_attr.hasNext()) {
				Map.Entry<String, SkuCoreNode.SkuAttribute> entry_attr = (Map.Entry<String, SkuCoreNode.SkuAttribute>) iter_attr
						.next();
				if (entry_attr == null) {
					continue;
				}
				SkuCoreNode.SkuAttribute attribute = entry_attr.getValue();
				if (attribute != null) {
					// 全部改为没库存 quantity = 0
					attribute.quantity = 0;
				}
			}
		}

		for (String grid : allSkuIdsList) {
			// 组合商品以 ~ 分隔各子款，子款为 ItemId 或 ItemId.SkuId 形式，对应 sku 设为有库存（quantity 100）
			String[] items = grid.split("~");
			for (String item : items) {
				String itemId = item;
				String skuId = "";
				if (item.contains(".")) {
					// split takes a regex, so the dot is escaped; "100.5" gives itemId "100" and
					// skuId "5", and any parts after the second are ignored.
					String[] values = item.split("\\.");
					if (values != null && values.length >= 2) {
						itemId = values[0];
						skuId = values[1];
					}
				}

				if (TextUtils.isEmpty(itemId)) {
					continue;
				}
				// Parts whose item has no model, or whose skuId is absent from its attribute map,
				// change nothing.
				NewSkuModel itemSkumodel = mNewSkuModelMap.get(itemId);
				if (itemSkumodel != null
						&& itemSkumodel.getSkuId2AttributeMap() != null) {
					SkuCoreNode.SkuAttribute attribute = itemSkumodel.getSkuId2AttributeMap()
							.get(skuId);
					if (attribute != null) {
						// 改为有库存 quantity = 100
						attribute.quantity = 100;
					}
				}
			}
		}
	}
}
