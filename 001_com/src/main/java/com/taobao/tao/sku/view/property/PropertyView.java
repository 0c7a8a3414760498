/*
 * Builds the spec-selection panel inside the supplied container. For each property that has
 * values, it adds a titled column holding a wrapping row of PropValueView buttons and a divider,
 * and indexes each button in propViews by its joined property/value id. Taps go through onClick to
 * the presenter. updateCheckStatus restyles the buttons from lists of selected and disabled ids,
 * which are matched against those same joined keys. A property with exactly one value is reported
 * to the presenter as selected while the panel is being built.
 */
package com.taobao.tao.sku.view.property;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.node.SkuBaseNode;
import com.taobao.tao.detail.ui.widget.AutoWrapLineLayout;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.newsku.util.PropValueIdUtils;
import com.taobao.tao.sku.presenter.property.IPropertyPresenter;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;
import com.taobao.tao.sku.view.property.widget.PropValueView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PropertyView extends BasePresenterSkuView<IPropertyPresenter> implements View.OnClickListener, IPropertyView{

	protected Context context=null;
	private ViewGroup container;

	/**
	 * Used by addTitle as both the top and the right margin of each property title.
	 */
	protected int titleMargin=0;
	private int rowTopMargin=0;
	private int itemSpacing=AppContext.SIZE_12;//属性点之间的间距
	/**
	 * 9dp converted to pixels, e.g. a density of 3.0 gives 27 px between wrapped lines.
	 */
	private int lineSpacing=(int)(9 * AppContext.screen_density);
	private int titleColor;

	/**
	 * Keys come from PropValueIdUtils.joinPropValueId(property.id, value.id); updateCheckStatus
	 * walks this map to restyle every button.
	 */
	private Map<String, PropValueView> propViews=new HashMap<String, PropValueView>();

	public PropertyView(Context context,ViewGroup container) {
		this.context=context;
		this.container=container;

		titleMargin=AppContext.SIZE_16;

		rowTopMargin=AppContext.SIZE_12;

		// Resolved once here and reused for every title that setPropertyList creates.
		titleColor=this.context.getResources().getColor(R.color.taosku_text_nor_fg);
	}

	@Override
	public void setPropertyList(List<SkuBaseNode.SkuProperty> properties) {
		// With a null container nothing is built, so propViews stays empty and updateCheckStatus
		// does nothing.
		if (container == null) {
			return;
		}

		// Old rows are removed before the emptiness check, so a null or empty list leaves the
		// panel blank.
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}

		if (NewSkuUtils.isEmpty(properties)) {
			return ;
		}

		for (SkuBaseNode.SkuProperty property : properties) {
			List<SkuBaseNode.SkuPropertyValue> values = property.values;
			// A property without values gets no title, no row and no divider.
			if (NewSkuUtils.isEmpty(values)) {
				continue;
			}

			LinearLayout root = createColumnLayout();

			addTitle(root, property.name);

			AutoWrapLineLayout wrap = new AutoWrapLineLayout(context);

			// The top margin separates the wrap row from the title above it.
			LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			childParams.setMargins(0, rowTopMargin, 0, 0);
			wrap.setLayoutParams(childParams);
			wrap.setItemSpacing(itemSpacing);
			wrap.setLineGravity(Gravity.BOTTOM);
			wrap.setLineSpacing(lineSpacing);

			for (SkuBaseNode.SkuPropertyValue value : values) {
				PropValueView propertyItem = createPropValueView(value, property);
				wrap.addView(propertyItem);
				// If two values join to the same id, the later view replaces the earlier one in
				// the map while both stay on screen.
				propViews.put(propertyItem.getPropValueId(), propertyItem);
			}


			// Single-value auto-selection passes the property and value ids separately, whereas
			// onClick passes the joined id.
			if (1 == values.size()) {
				if (null != presenter) {
					presenter.onPropValueBtnClicked(property.id, values.get(0).id, true);
				}
			}


			root.addView(wrap);
			addDivider(root);

			container.addView(root);
		}

	}

	@Override
	public void updateCheckStatus(List<String> selectedProps, List<String> disabledProps) {
		if (NewSkuUtils.isEmpty(propViews)) {
			return ;
		}
		// Null lists count as empty, so every button falls through to the last branch and becomes
		// selectable and unselected.
		if (selectedProps == null) {
			selectedProps = new ArrayList<String>(1);
		}
		if (disabledProps == null) {
			disabledProps = new ArrayList<String>(1);
		}
		Set<Entry<String, PropValueView>> entrys = propViews.entrySet();

		// Selected takes precedence over disabled: an id found in both lists is shown selected and
		// its canSelect flag is left unchanged. The disabled branch changes only canSelect and
		// leaves the isSelected flag as it was.
		for (Entry<String, PropValueView> entry : entrys) {
			if (selectedProps.contains(entry.getKey())) {
				entry.getValue().setSelected(true);
			}  else  if (disabledProps.contains(entry.getKey())) {
				entry.getValue().setCanSelect(false);
			} else {
				entry.getValue().setCanSelect(true);
				entry.getValue().setSelected(false);
			}
		}
	}

	private void addDivider(LinearLayout root) {
		ImageView divider = new ImageView(context);
		divider.setBackgroundResource(R.color.taosku_divider_bg);
		// The divider is 1 px high, with a 16-unit gap above it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		params.topMargin = AppContext.SIZE_16;
		root.addView(divider, params);
	}

	private PropValueView createPropValueView(SkuBaseNode.SkuPropertyValue value, SkuBaseNode.SkuProperty property) {
		PropValueView propertyValueItem=new PropValueView(context);
		String uname=value.alias;
		// The alias is preferred, and the name is used when the alias is null or empty.
		if(TextUtils.isEmpty(uname)){
			uname=value.name;
		}
		propertyValueItem.setPropValueCaption(uname);
		propertyValueItem.setText(uname);
		propertyValueItem.setContentDescription(uname);

		// This joined id is both the propViews key and what onClick hands to the presenter.
		String propValueId = PropValueIdUtils.joinPropValueId(property.id, value.id);

		propertyValueItem.setPropValueId(propValueId);

		propertyValueItem.setImageUrl(value.image);

		// setCanSelect(true) also applies the normal look, and it comes after setText so the
		// accessibility description carries the caption.
		propertyValueItem.setOnClickListener(this);
		propertyValueItem.setCanSelect(true);


		return propertyValueItem;
	}
	@Override
	public View getRootView() {
		return container;
	}

	private LinearLayout createColumnLayout(){
		LinearLayout column=new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return column;
	}

	private void addTitle(LinearLayout root,String value){
		TextView title=new TextView(context);
		title.setText(value);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		title.setTextColor(titleColor);
		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		childParams.setMargins(0,titleMargin,titleMargin,0);
		root.addView(title,childParams);
	}

	@Override
	public void onClick(View v) {
		if(v instanceof PropValueView){
			PropValueView view = ((PropValueView)v);

			// A disabled button shows a toast saying its stock is zero and never reaches the
			// presenter. An enabled button requests the opposite of its current state, so tapping
			// a selected value asks to deselect it.
			if (!view.isCanSelect()) {
				AppContext.showToast("该属性产品库存为0，无法选择。");
			} else if (presenter != null){
				presenter.onPropValueBtnClicked(view.getPropValueId(), !view.isSelected());
			}
		}
	}


}
