/*
 * Renders a PriceViewModel as rows of styled TextViews and tag views inside a LinearLayout from an
 * inflated layout. bindModel clears the container, then adds three parts in order: the main-price
 * row (main price, sub price and tags in one wrapping layout), the whole-price description lines,
 * and the extra-price row. Each price string is built by appending text to a StringBuilder while
 * recording PriceSpanInfo entries, which buildSpannable then turns into real spans through
 * reflection. A subscriber registered on the event bus for id 20203 replaces the price fields in
 * the stored model and re-runs bindModel on the main thread.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.core.DetailConstants;
import com.taobao.android.detail.protocol.core.DetailErrorReporter;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.BasicEvent;
import com.taobao.android.detail.sdk.event.price.PriceUpdateEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.PriceViewModel;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 默认显示的价格ViewHolder
 */
public class MainPriceHolder extends BaseViewHolder2<PriceViewModel> {
	/**
	 * 默认的价格前景色
	 */
	private static final int defaultPriceColor = DetailConstants.getResources().getColor(
			ResourceIds.color.detail_main_price_fg);

	/**
	 * 价格Model
	 */
	private PriceViewModel priceModel;

	/**
	 * 价格信息显示容器
	 */
	private LinearLayout priceContainer;

	/**
	 * 价格信息根视图
	 */
	private ViewGroup rootView;

	/**
	 * Event定义-更新价格信息
	 */
	private PriceEventSubscriber eventSubscriber = new PriceEventSubscriber();

	/**
	 * Registers the price-update subscriber for event id 20203 on this context's bus; its handler
	 * casts every event to PriceUpdateEvent, so only that type may be posted under this id.
	 */
	public MainPriceHolder(Context context) {
		super(context);

		//注册价格更新事件
		EventBus.getInstance(context).register(20203, eventSubscriber);
	}

	@Override
	protected View createView(Context context) {
		// priceContainer must be set here before bindModel runs, because bindModel and the update
		// handler use it without creating it.
		rootView = (ViewGroup)View.inflate(context, ResourceIds.layout.detail_main_price, null);
		priceContainer = (LinearLayout)rootView.findViewById(ResourceIds.id.detail_main_price_lt);

		//非线上环境下，长按根视图发送事件
		if (!DetailErrorReporter.isOnlineEnv()
				&& "com.taobao.taobao".equals(mContext.getPackageName())) {
			// The long-click debug hook is only attached outside the online environment and for
			// one exact package name; onDestroy checks the same condition before removing it.
			rootView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					BasicEvent debugActivityEvent = new BasicEvent();
					EventBus.post(mContext, debugActivityEvent);
					return true;
				}
			});
		}

		// Tagging the root with the holder lets code that only has the view get back to this
		// holder.
		rootView.setTag(this);
		return rootView;
	}

	@Override
	protected void bindModel(PriceViewModel model) {
		// Re-binding reuses the same container, so old rows are removed first; without this an
		// update event would stack a second copy of every row.
		if (priceContainer.getChildCount() > 0) {
			priceContainer.removeAllViews();
		}

		this.priceModel = model;

		// Row order is fixed: main price, then whole-price descriptions, then extra prices.
		renderPrices(model, priceContainer);
	}

	//数据绑定
	private void renderPrices(PriceViewModel model, LinearLayout container) {
		//绑定主价格显示
		addMainPrice(model, container);

		//添加整体价格功能描述
		addWholePriceDescs(model, container);

		//绑定分项价格显示
		addExtraPrices(model, container);
	}

	//显示主价格信息
	private void addMainPrice(PriceViewModel model, LinearLayout container) {
		// With no main price, nothing is drawn in this row, so the sub price and tags are skipped
		// even when present.
		if (model.price != null) {
			AutoWrapLineLayout priceGroup = new AutoWrapLineLayout(mContext);
			priceGroup.setLineGravity(Gravity.BOTTOM);
			priceGroup.setItemSpacing(DetailConstants.SIZE_4);

			//1. 处理主价格数据
			TextView priceView = createPriceView(model.price, 1);
			// createPriceView returns null when the text is empty, so the view is skipped but the
			// row is still added for the sub price and tags.
			if (priceView != null) {
				//右侧留出5dp间距
				priceView.setPadding(0, 0, (int)(5 * DetailConstants.screen_density), 0);
				priceGroup.addView(priceView);
			}
			container.addView(priceGroup);

			//2. 处理附价格数据
			addSubPrice(model, priceGroup);

			//3. 处理价格标签
			addPriceTags(model, priceGroup);
		}
	}

	//显示附价格信息
	private void addSubPrice(PriceViewModel model, ViewGroup priceGroup) {
		// The sub price shares the main price's wrapping row and uses price type 2; after adding,
		// it gets an adjustView offset of 0 and -3dp.
		if (model.subPrice != null) {
			TextView subPriceView = createPriceView(model.subPrice, 2);
			if (subPriceView != null) {
				priceGroup.addView(subPriceView);
				if (priceGroup instanceof AutoWrapLineLayout) {
					((AutoWrapLineLayout)priceGroup).adjustView(subPriceView, 0,
							-(int)(3 * DetailConstants.screen_density));
				}
			}
		}
	}

	//显示Tag标签信息
	private void addPriceTags(PriceViewModel model, ViewGroup priceGroup) {
		// Each tag becomes either a text badge or an icon; a tag with neither text nor icon yields
		// null and is skipped. Tags get an adjustView offset of 0 and -5dp.
		if (model.priceTags != null && !model.priceTags.isEmpty()) {
			for (PriceNode.PriceTag priceTag : model.priceTags) {
				View priceTagView = createPriceTagView(priceTag);

				if (priceTagView != null) {
					priceGroup.addView(priceTagView);
					if (priceGroup instanceof AutoWrapLineLayout) {
						((AutoWrapLineLayout)priceGroup).adjustView(priceTagView, 0,
								-(int)(5 * DetailConstants.screen_density));
					}
				}
			}
		}
	}

	/**
	 * 添加其他价格（分项价格）
	 * 
	 * @param model 当前价格数据
	 * @param container 价格容器
	 */
	private void addExtraPrices(PriceViewModel model, LinearLayout container) {
		// Extra prices get their own wrapping row below the main row, with 10-size item spacing
		// and 2-size top and bottom margins.
		if (model.extraPrices != null && !model.extraPrices.isEmpty()) {

			AutoWrapLineLayout extralLayout = new AutoWrapLineLayout(mContext);
			extralLayout.setLineGravity(Gravity.BOTTOM);
			extralLayout.setItemSpacing(DetailConstants.SIZE_10);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = DetailConstants.SIZE_2;
			params.topMargin = DetailConstants.SIZE_2;
			container.addView(extralLayout, params);

			for (PriceNode.PriceData data : model.extraPrices) {
				TextView extraPriceView = createPriceView(data, 3);
				if (extraPriceView != null) {
					// createPriceView turns font padding off; extra prices turn it back on and
					// override the whole view's text size with the extra-price dimension.
					extraPriceView.setIncludeFontPadding(true);
					extraPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
							.getDimensionPixelOffset(ResourceIds.dimen.detail_extra_price_text_size));
					extralLayout.addView(extraPriceView);
				}
			}
		}
	}

	/**
	 * 价格多件时添加整体价格功能描述
	 */
	private void addWholePriceDescs(PriceViewModel model, LinearLayout container) {
		// Each non-null entry with text becomes one single-line, end-ellipsized line; an empty
		// color falls back to the default description color.
		if (model.wholePriceDescs != null && !model.wholePriceDescs.isEmpty()) {
			LinearLayout layout = new LinearLayout(mContext);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			container.addView(layout, params);

			for (PriceNode.WholePriceDesc data : model.wholePriceDescs) {
				if (data != null && !TextUtils.isEmpty(data.text)) {
					TextView view = new TextView(mContext);
					view.setMaxLines(1);
					view.setEllipsize(TextUtils.TruncateAt.END);
					view.setText(data.text);
					view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
							.getDimensionPixelOffset(ResourceIds.dimen.detail_extra_price_descs_text_size));
					view.setTextColor(TextUtils.isEmpty(data.color) ? mContext.getResources().getColor(
							ResourceIds.color.detail_whole_price_desc_default_text_color) : ColorUtils
							.parseColor(data.color));
					LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					tp.bottomMargin = DetailConstants.SIZE_2;
					tp.topMargin = DetailConstants.SIZE_2;
					layout.addView(view, tp);
				}
			}
		}
	}

	/**
	 * 价格信息包括
	 * title: price:2000.12 desc
	 * 
	 * @param price 价格文本信息转成效果
	 * @param priceSize 价格类型（主1，副2，分项3）
	 */
	private SpannableString buildPriceText(PriceNode.PriceData price, int priceSize) {
		// Returns null when price is null or priceText is empty, and createPriceView then creates
		// no view.
		SpannableString spanText = null;
		if (price != null && !TextUtils.isEmpty(price.priceText)) {
			StringBuilder sb = new StringBuilder();
			ArrayList<PriceSpanInfo> spans = new ArrayList<PriceSpanInfo>();

			int currentLength = 0;
			int startPos = sb.length();

			//价格标题处理
			if (!TextUtils.isEmpty(price.priceTitle)) {
				//如果有标题，追加一个空格
				String priceTitle = price.priceTitle + " ";
				String titleColor = price.priceTitleColor;

				sb.append(priceTitle);
				currentLength += priceTitle.length();

				// A main-price title with no title color uses the extra-price default color (type
				// 3), while sub and extra titles use their own type's default.
				if (priceSize == 1) {
					//主价格标题默认使用分项价格颜色
					int endPos = startPos + currentLength;
					int textColor = TextUtils.isEmpty(titleColor) ? defaultColorFor(3)
							: ColorUtils.parseColor(titleColor);
					spans.add(new PriceSpanInfo(ForegroundColorSpan.class, startPos, endPos, textColor, 0));
				} else {
					int endPos = startPos + currentLength;
					int textColor = TextUtils.isEmpty(titleColor) ? defaultColorFor(priceSize) : ColorUtils
							.parseColor(titleColor);
					spans.add(new PriceSpanInfo(ForegroundColorSpan.class, startPos, endPos, textColor, 0));
				}
			}

			// The strikethrough starts after the title, at the currency symbol if one exists, so
			// the title is never struck.
			int lineThroughPos = sb.length();
			int lineThroughLength = 0;

			//价格符号处理
			if (!TextUtils.isEmpty(price.priceChar)) {
				sb.append(price.priceChar);
				//标题与价格符号使用普通字号
				addSizeSpan(spans, startPos, startPos + currentLength + price.priceChar.length(), priceSize, 1);

				if (price.lineThrough) {
					//删除线需包含价格符号
					lineThroughLength += price.priceChar.length();
				}
			}

			//价格数字处理
			if (!TextUtils.isEmpty(price.priceText)) {
				// Example: title "Price", symbol "$", text "9.9", lineThrough. sb becomes "Price "
				// (color span 0-6), then "$" (size span 0-7), then "9" big at 7-8 and ".9" normal
				// at 8-10; strikethrough covers 6 to 6+1+3=10.
				appendPriceParts(sb, spans, price.priceText, priceSize);
				if (price.lineThrough) {
					spans.add(new PriceSpanInfo(StrikethroughSpan.class, lineThroughPos, lineThroughPos
							+ lineThroughLength + price.priceText.length(), 0, 0));
				}
			}

			//Price Desc 处理
			if (!TextUtils.isEmpty(price.priceDesc)) {
				// currentLength is reused here as the start offset of the description, which sits
				// one space after the price.
				sb.append(" ");
				currentLength = sb.length();
				sb.append(price.priceDesc);

				addSizeSpan(spans, currentLength, currentLength + price.priceDesc.length(), priceSize, 1);
				int textColor = mContext.getResources().getColor(ResourceIds.color.detail_extra_price_fg);
				spans.add(new PriceSpanInfo(ForegroundColorSpan.class, currentLength, currentLength
						+ price.priceDesc.length(), textColor, 0));
				// The two trailing spaces get no span and act as a gap after the description.
				sb.append("  ");
			}

			//构建Span文本
			spanText = buildSpannable(sb, spans);
			// The list is only needed while building; buildSpannable has already created the spans
			// from it.
			spans.clear();
		}

		return spanText;
	}

	//给文本添加字体大小
	//sizeSpy: 1表示普通，2表示较大，3表示较小
	private void addSizeSpan(ArrayList<PriceSpanInfo> spansArray, int start, int end, int size, int sizeSpy) {
		// size is the price type (1 main, 2 sub, 3 extra). Type 1 uses the big dimension only for
		// sizeSpy 2; type 2 uses the small one only for sizeSpy 3; type 3 ignores sizeSpy. Any
		// other type adds no span.
		int textSize = DetailConstants.SIZE_16;
		if (1 == size) {
			//主价格文本大小处理
			if (1 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_main_price_text_size_normal);
			} else if (2 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_main_price_text_size_big);
			} else if (3 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_main_price_text_size_normal);
			}
		} else if (2 == size) {
			//附价格文本大小处理
			if (1 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_sub_price_text_size_normal);
			} else if (2 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_sub_price_text_size_normal);
			} else if (3 == sizeSpy) {
				textSize = mContext.getResources().getDimensionPixelOffset(
						ResourceIds.dimen.detail_sub_price_text_size_small);
			}
		} else if (3 == size) {
			//其他价格文本大小处理
			textSize = mContext.getResources().getDimensionPixelOffset(ResourceIds.dimen.detail_extra_price_text_size);
		} else {
			return;
		}

		spansArray.add(new PriceSpanInfo(AbsoluteSizeSpan.class, start, end, textSize, 0));
	}

	/**
	 * 价格文本处理
	 * 
	 * @param sb 价格文件贮存对象
	 * @param spans 价格文本TextSpan存储器
	 * @param priceString 价格文本内容
	 * @param size 价格类型
	 */

	private void appendPriceParts(StringBuilder sb, ArrayList<PriceSpanInfo> spans, String priceString, int size) {
		if (sb == null || spans == null || TextUtils.isEmpty(priceString)) {
			return;
		}

		// Example "12.50-20": splitting on "-" gives "12.50" and "20". "12" gets the big size and
		// ".50" the normal size. A normal-size "-" is re-inserted before "20", which is big; its
		// empty decimal part adds a zero-length span.
		String[] priceList = priceString.split("-");
		if (priceList.length > 0) {
			for (int i = 0; i < priceList.length; i++) {
				//处理减号
				if (i > 0) {
					int currentPos = sb.length();
					sb.append("-");
					addSizeSpan(spans, currentPos, currentPos + "-".length(), size, 1);
				}

				//处理整数部分和角分
				if (!TextUtils.isEmpty(priceList[i])) {
					// Only the part before the first dot is enlarged; everything from the dot on,
					// including any further dots, is appended as one normal-size run.
					String[] pointList = priceList[i].split(Pattern.quote("."));
					if (pointList.length > 0) {
						//整数部分
						int currentPos = sb.length();
						sb.append(pointList[0]);
						addSizeSpan(spans, currentPos, currentPos + pointList[0].length(), size, 2);

						//角分
						currentPos = sb.length();
						sb.append(priceList[i].substring(pointList[0].length()));
						addSizeSpan(spans, currentPos, (priceList[i].length() + currentPos - pointList[0].length()),
								size, 1);
					}
				}
			}

		}
	}

	/**
	 * 根据价格文本内容创建对应的字体效果
	 * 
	 * @param sb String
	 * @param spans Spans
	 */
	private SpannableString buildSpannable(StringBuilder sb, ArrayList<PriceSpanInfo> spans) {
		SpannableString spannable = null;
		// With no text or no recorded spans this returns null, which callers treat as empty text.
		if (sb != null && sb.length() > 0 && spans != null && !spans.isEmpty()) {
			spannable = new SpannableString(sb.toString());

			//字体效果处理
			if (!spans.isEmpty()) {

				Constructor spanConstructor;
				Object classInstance = null;
				ArrayList<Class> defaultConstructorParams = new ArrayList<Class>();
				defaultConstructorParams.add(int.class);

				for (PriceSpanInfo span : spans) {
					try {
						spanConstructor = null;
						// A span is built from a public constructor that takes no arguments (the
						// strikethrough) or exactly one int (color or size), passing
						// PriceSpanInfo.value to the int form.
						Constructor[] constructors = span.spanType.getConstructors();
						if (constructors != null && constructors.length > 0) {
							for (Constructor constructor : constructors) {
								//找到无参或者int作为参数的构造函数
								Class[] paramTypes = constructor.getParameterTypes();
								if (paramTypes == null || paramTypes.length <= 0) {
									spanConstructor = constructor;
									classInstance = spanConstructor.newInstance();
									break;
								} else if (defaultConstructorParams.equals(Arrays.asList(paramTypes))) {
									spanConstructor = constructor;
									classInstance = spanConstructor.newInstance(span.value);
									break;
								}
							}
						}
					} catch (Exception e) {
						classInstance = null;
					}

					if (null != classInstance) {
						try {
							// Spans are applied in list order with SPAN_EXCLUSIVE_EXCLUSIVE, so
							// typing at either edge would not extend them.
							spannable.setSpan(classInstance, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						} catch (Exception e) {
							break;
						}
					}
				}
			}
		}
		return spannable;
	}

	/**
	 * 创建价格文本控件
	 */
	private TextView createPriceView(PriceNode.PriceData price, int priceSize) {
		TextView priceView = null;
		if (null != price) {
			SpannableString text = buildPriceText(price, priceSize);
			if (!TextUtils.isEmpty(text)) {
				priceView = new TextView(mContext);
				priceView.setText(text);
				// The view color is the base color; the foreground spans added for the title and
				// description override it on those ranges.
				priceView.setTextColor(TextUtils.isEmpty(price.priceColor) ? defaultColorFor(priceSize)
						: ColorUtils.parseColor(price.priceColor));
				priceView.setIncludeFontPadding(false);
			}
		}

		return priceView;
	}

	/**
	 * 默认的价格显示颜色
	 * 
	 * @param priceSize 价格类型
	 */
	private int defaultColorFor(int priceSize) {
		// Unknown types, like 1, fall back to the main-price color.
		int color;
		switch (priceSize) {
			case 2:
				color = mContext.getResources().getColor(ResourceIds.color.detail_sub_price_fg);
				break;
			case 3:
				color = mContext.getResources().getColor(ResourceIds.color.detail_extra_price_fg);
				break;
			case 1:
			default:
				color = mContext.getResources().getColor(ResourceIds.color.detail_main_price_fg);
				break;
		}

		return color;
	}

	private View createPriceTagView(PriceNode.PriceTag priceTag) {
		View priceTagView = null;
		if (null != priceTag) {
			// Text takes priority over icon when a tag has both.
			if (!TextUtils.isEmpty(priceTag.text)) {
				TextView tagText = new TextView(mContext);
				tagText.setText(priceTag.text);
				tagText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

				// One app variant uses a bordered drawable resource and the theme color. The other
				// draws a white rounded box whose stroke matches the text color, taken from
				// bgColor or the default price color.
				if (DetailEnvUtils.isTmallApp()) {
					tagText.setBackgroundResource(ResourceIds.drawable.detail_tag_border);
					tagText.setPadding(DetailConstants.SIZE_2, 0, DetailConstants.SIZE_2, 0);
					tagText.setTextColor(mContext.getResources().getColor(ResourceIds.color.detail_theme_color));
				} else {
					int textColor = defaultPriceColor;
					if (!TextUtils.isEmpty(priceTag.bgColor)) {
						textColor = ColorUtils.parseColor(priceTag.bgColor);
					}
					tagText.setTextColor(textColor);

					GradientDrawable drawable = new GradientDrawable();
					drawable.setColor(Color.WHITE);
					drawable.setCornerRadius(4);
					drawable.setStroke(2, textColor);
					// View.setBackground exists only from API 16, so older devices use the
					// deprecated setBackgroundDrawable.
					if (Build.VERSION.SDK_INT < 16) {
						//noinspection deprecation
						tagText.setBackgroundDrawable(drawable);
					} else {
						tagText.setBackground(drawable);
					}
					tagText.setPadding(DetailConstants.SIZE_2 + 2, 2, DetailConstants.SIZE_2 + 2, 2);
					tagText.setIncludeFontPadding(false);
				}

				priceTagView = tagText;
			} else if (!TextUtils.isEmpty(priceTag.icon)) {
				WidthVariableImageView iconView = new WidthVariableImageView(mContext);
				// The icon has a fixed 12-size height, and its width may vary between 6 and 60 so
				// the loaded image keeps its proportions with a fixed height.
				int iconHeightPx = DetailConstants.getSize(12);
				iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconHeightPx));
				iconView.setWidthRange(DetailConstants.getSize(6), DetailConstants.getSize(60));
				iconView.setHeight(iconHeightPx);

				ImageSize params = new ImageSize();
				params.isFixHeight = true;
				ImageLoaderHelper.getLoader(mContext).loadImage(iconView, priceTag.icon, params);

				priceTagView = iconView;
			}
		}

		return priceTagView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the debug listener under the same condition used in createView, then clears the
		// root's children.
		if (rootView != null) {
			if (!DetailErrorReporter.isOnlineEnv()
					&& "com.taobao.taobao".equals(mContext.getPackageName())) {
				rootView.setOnLongClickListener(null);
			}
			rootView.removeAllViews();
		}
	}

	/**
	 * OnEvent Callback: update price
	 */
	private class PriceEventSubscriber implements EventSubscriber {

		@Override
		public EventResult handleEvent(Event event) {
			return handlePriceUpdate((PriceUpdateEvent)event);
		}

		/**
		 * Fails without rendering when no model has been bound yet, the container does not exist,
		 * or the event is null.
		 */
		public EventResult handlePriceUpdate(PriceUpdateEvent event) {
			EventResultCode result;

			if (priceModel != null && priceContainer != null && event != null) {
				if (event.price != null) {
					priceModel.price = event.price;
				}

				//有主价格时才更新附价格
				if (null != event.price) {
					// The sub price is only replaced together with a main price, so an event with
					// a price and no sub price clears the shown sub price.
					priceModel.subPrice = event.subPrice;
				}

				//重新渲染View
				bindModel(priceModel);
				result = EventResultCode.SUCCESS;
			} else {
				//无法更新，不做多余的渲染操作
				result = EventResultCode.FAILURE;
			}

			return result;
		}

		@Override
		public ThreadMode getThreadMode() {
			// bindModel changes views, so the handler asks to run on the main thread.
			return ThreadMode.MainThread;
		}
	}

	/**
	 * One pending span: its class, the start and end offsets in the built text, and an int that is
	 * a color for foreground spans, a pixel size for size spans, and ignored by the strikethrough.
	 */
	private static class PriceSpanInfo {
		public Class spanType;
		public int start;
		public int end;
		public int value; //color or size
		public int flags;

		public PriceSpanInfo(Class spanType, int start, int end, int value, int flags) {
			this.spanType = spanType;
			this.start = start;
			this.end = end;
			this.value = value;
			this.flags = flags;
		}
	}
}
