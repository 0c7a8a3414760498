/*
 * Lays out JuItemSummary items two to a row, with one inflated layout holding a left and a right
 * cell. getCount and getView map a row index first onto rows of mZaoWanShiData and then, after
 * skipping getBrandCount() rows, onto rows of mData; getItem picks the one or two items for that
 * row. A new row view is inflated by createView and prepared by initCellView, which caches its
 * child views in a ViewHolder tag and sizes them. setupViews then fills each side, with
 * processState, setSoldCount and setUpLike doing the status and collect parts. Each cell container
 * keeps its list index as a tag, and onClick passes that index to the item click listener.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.PriceFormatter;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.ui.item.size.ItemSizeCalculator;
import com.taobao.ju.android.utils.JuStatusHelper;

import java.util.List;

/**
 * 两列的适配器，一行显示两个商品条目
 */
public class TwoColumnBigAdapter extends ItemBaseAdapter implements View.OnClickListener {

	/**
	 * Holds the child views of one two-cell row so recycled rows skip findViewById; every field
	 * has a plain and a Right twin, one for each cell.
	 */
	private static class ViewHolder {
		// 头部选框
		public View headContainer;
        public JuImageView title_icon,title_icon_right;//标题图标
        public JuImageView businessIcon, businessIconRight;// 业务角标
        public JuImageView eventIcon, eventIconRight;// 活动位置图标
        public ImageView atmosphereIconLine, atmosphereIconLineRight;
        public TextView atmosphereText, atmosphereTextRight;
		// 左一
		public ImageView soldOutPicLeft;
		public View leftContainer;
		public JuImageView picture;
		public TextView title;
		public TextView oldPrice;
		public TextView status;
		public TextView newPrice;
		// 二者其一
		public ImageView likeIcon;
		public JuImageView leftIcon;
		// 左二
		public ImageView soldOutPicRight;
		public View rightContainer;
		public JuImageView pictureRight;
		public TextView titleRight;
		public TextView oldPriceRight;
		public TextView statusRight;
		public TextView newPriceRight;
		// 二者其一
		public ImageView likeIconRight;
		public JuImageView rightIcon;
	}

	/**
	 * Same as the four-argument constructor, with no extra Bundle and no load-point callback.
	 */
	public TwoColumnBigAdapter(Activity activity, AdapterView.OnItemClickListener l) {
		this(activity, l, null, null);
	}

	/**
	 * The base class receives the extra Bundle and callback first; the click listener is stored
	 * afterwards and is read later by onClick.
	 */
	public TwoColumnBigAdapter(Activity activity, AdapterView.OnItemClickListener l,
			Bundle extra, UTLoadPointCallback callback) {
		super(activity, extra, callback);
		setOnItemClickListener(l);
	}

	/**
	 * Picks one item of a row: mode 0 is the left cell at index position*2, mode 1 is the single
	 * item at index position (used for a row that shows only one item), and mode 2 is the right
	 * cell at position*2+1. Only mode 2 checks the bounds and returns null past the end, e.g. row
	 * 2 of a 5-item list gives index 5, so null and an empty right cell; any other mode value also
	 * returns null.
	 */
	private JuItemSummary getItem(List<JuItemSummary> list, int position, int item) {
		JuItemSummary result = null;
		if (item == 0) {
			result = list.get(position * getColumnCount());
		} else if (item == 1) {
			result = list.get(position);
		} else if (item == 2 && ((position * getColumnCount() + 1) < list.size())) {
			result = list.get((position * getColumnCount() + 1));
		}
		return result;
	}
	
	@Override
	public int getCount() {
		// Total rows are the paired day-and-night rows, then the brand rows, then the rows of
		// regular items.
		int dayandnight = getDayAndNightCount();
		int brand = getBrandCount();
		
		int count;
		// While more pages can follow (isLast false) and there are at least two items, only full
		// rows count, so an odd trailing item waits for the next page: 5 items give 5/2 = 2 rows.
		if(getItemCount()>1 && !isLast) {
			count = getItemCount()/getColumnCount();
		} else {
			// On the last page, or with one item or none, the count rounds up so a final
			// half-filled row is shown: 5 items give (5+2)/2 = 3, 4 items give (4+1)/2 = 2, 1 item
			// gives 1, 0 items give 0.
			count = (getItemCount()%getColumnCount()==0)? (getItemCount()+1)/getColumnCount() : (getItemCount()+2)/getColumnCount();
		}
		
		return dayandnight+brand+count;
	}
	
	@Override
	public int getDayAndNightCount() {
		// Turns the base class's item count into a row count by rounding up, e.g. 5 items need 3
		// rows and 4 items need 2.
		return (super.getDayAndNightCount() % getColumnCount() == 0) ? super.getDayAndNightCount()/getColumnCount() : super.getDayAndNightCount()/getColumnCount() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null result means the base class drew this position itself, so the two-column
		// binding below is skipped.
		View view = super.getView(position, convertView, parent);

		if (view != null) {
			return view;
		}
		view = convertView;

		ViewHolder viewHolder = null;
		ItemCellHelper.ViewHolder itemHolder = null;
		
		// Only a row of view type 0 gets the two-column layout; for any other type view stays null
		// here.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (getItemViewType(position) == 0) {
				view = createView();
				initCellView(view, viewHolder);
			}
		} else if (convertView.getTag() instanceof ViewHolder) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else if (convertView.getTag(R.string.jhs_item_viewholder_tag) instanceof ItemCellHelper.ViewHolder) {
			// 复用的是ItemCellHelper的ViewHolder
			itemHolder = (ItemCellHelper.ViewHolder) convertView.getTag(R.string.jhs_item_viewholder_tag);
		}
		
		// 是否为早晚市
		boolean isZWS = position<getDayAndNightCount();
		
		JuItemSummary item1 = null;
		JuItemSummary item2 = null;
		
		// Day-and-night rows come first, so their row indexes start at 0 with no offset.
		if (isZWS) {
			boolean isFirst = (position==0);
			// With an odd number of day-and-night items, row 0 shows one item on its own and the
			// rest are paired. For example, 5 items give row 0 the item at index 0, and rows 1 and
			// 2 then pair indexes 0–1 and 2–3 of the list from getZwsExcludeFirstData.
			if (mZaoWanShiData.size()%getColumnCount()!=0) {
				if (isFirst) {
					// 早晚市的第一个位置只显示一个商品
					item1 = getItem(mZaoWanShiData, position, 1);
					// The single item is drawn through ItemCellHelper with the holder taken from a
					// recycled view; view is returned as it is, so this adapter's two-cell binding
					// does not run.
					ItemCellHelper.initView(this, mContext, itemHolder, item1, position);
					return view;
				} else {
					// Moves back by one to skip the single-item row, so the row number indexes the
					// pairs of the shortened list.
					position = position - 1;
					List<JuItemSummary> mZaoWanShiData_exclude = getZwsExcludeFirstData();
					item1 = getItem(mZaoWanShiData_exclude, position, 0);
					item2 = getItem(mZaoWanShiData_exclude, position, 2);
				}
			} else {
				item1 = getItem(mZaoWanShiData, position, 0);
				item2 = getItem(mZaoWanShiData, position, 2);
			}
		} else {
			// 减去早晚市和品牌专区的数目
			position = position - getDayAndNightCount() - getBrandCount();
			item1 = getItem(mData, position, 0);
			item2 = getItem(mData, position, 2);
		}
		
		// The index passed in is relative to the list the row came from, mData or the
		// day-and-night list, and becomes the cell's click tag.
		setupViews(item1,viewHolder, true, position * getColumnCount(), isZWS);

		setupViews(item2,viewHolder, false, position * getColumnCount() + 1, isZWS);
		
        // Runs even when the holder is null; setItemListHeadVisibility checks for null itself.
        setItemListHeadVisibility(viewHolder);
        // Only the left item of the row is reported to addUTListLoadPoint.
        addUTListLoadPoint(parent,item1);
		return view;
	}

    /**
     * 设置ListHead的可见性
     * @param viewHolder
     */
    private void setItemListHeadVisibility(ViewHolder viewHolder) {
        // Shows the row head container when isShowTodayTitle is set and hides it otherwise, so a
        // recycled row never keeps the state it had before.
        if(viewHolder != null && viewHolder.headContainer != null) {
            if(isShowTodayTitle) {
                viewHolder.headContainer.setVisibility(View.VISIBLE);
            }else {
                viewHolder.headContainer.setVisibility(View.GONE);
            }
        }
    }

	@Override
	protected View createView() {
		return View.inflate(mContext, R.layout.jhs_li_item_twocolumn_big, null);
	}

    /**
     * Gives the business icons a box height from the jhs_business_icon_height dimension and the
     * event icons a height of 13dp converted to pixels; any of the four missing from the layout is
     * skipped.
     */
    private void initBoxDimen(ViewHolder viewHolder) {
        if (viewHolder.businessIcon != null) {
            viewHolder.businessIcon.setBoxDimen(0, mContext.getResources().getDimensionPixelSize(R.dimen.jhs_business_icon_height));
        }
        if (viewHolder.businessIconRight != null) {
            viewHolder.businessIconRight.setBoxDimen(0,mContext.getResources().getDimensionPixelSize(R.dimen.jhs_business_icon_height));
        }
        if (viewHolder.eventIcon != null) {
            viewHolder.eventIcon.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        }
        if (viewHolder.eventIconRight != null) {
            viewHolder.eventIconRight.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        }

    }

    /**
     * Runs once per inflated row: it caches every child view in the holder and stores the holder
     * as the row tag, which later getView calls read back to recycle the row.
     */
    private void initCellView(View view, ViewHolder viewHolder) {
		viewHolder.headContainer = view.findViewById(R.id.jhs_item_head_container);
        viewHolder.title_icon = (JuImageView) view.findViewById(R.id.jhs_title_icon);
        viewHolder.title_icon_right = (JuImageView) view.findViewById(R.id.jhs_title_icon_right);
        viewHolder.businessIcon = (JuImageView) view.findViewById(R.id.jhs_business_icon);
        viewHolder.eventIcon = (JuImageView) view.findViewById(R.id.jhs_event_icon);
        viewHolder.atmosphereIconLine = (ImageView) view.findViewById(R.id.jhs_atmosphere_icon_line);
        viewHolder.atmosphereText = (TextView) view.findViewById(R.id.jhs_tv_atmosphere);
        viewHolder.businessIconRight = (JuImageView) view.findViewById(R.id.jhs_business_icon_right);
        viewHolder.eventIconRight = (JuImageView) view.findViewById(R.id.jhs_event_icon_right);
        viewHolder.atmosphereIconLineRight = (ImageView) view.findViewById(R.id.jhs_atmosphere_icon_line_right);
        viewHolder.atmosphereTextRight = (TextView) view.findViewById(R.id.jhs_tv_atmosphere_right);

        viewHolder.soldOutPicLeft = (ImageView) view.findViewById(R.id.jhs_item_sold_out_pic_left);
        viewHolder.soldOutPicRight = (ImageView) view.findViewById(R.id.jhs_item_sold_out_pic_right);
		viewHolder.leftContainer = view.findViewById(R.id.jhs_left_container);
		viewHolder.rightContainer = view.findViewById(R.id.jhs_right_container);
		viewHolder.picture = (JuImageView) view.findViewById(R.id.jhs_ivJuItem);
		viewHolder.pictureRight = (JuImageView) view.findViewById(R.id.jhs_ivJuItem_right);
		view.setTag(viewHolder);
		//强制调整图片大小
		int width = ItemSizeCalculator.getItemWidth(mContext);
		LinearLayout.LayoutParams left = (LinearLayout.LayoutParams) viewHolder.leftContainer.getLayoutParams();
		left.width = width;
		left.height = ItemSizeCalculator.getItemHeight(mContext);
		viewHolder.leftContainer.setLayoutParams(left);
		
		LinearLayout.LayoutParams right = (LinearLayout.LayoutParams) viewHolder.rightContainer.getLayoutParams();
		right.width = width;
		right.height = ItemSizeCalculator.getItemHeight(mContext);
		viewHolder.rightContainer.setLayoutParams(right);
		
		RelativeLayout.LayoutParams layout = (android.widget.RelativeLayout.LayoutParams) viewHolder.picture.getLayoutParams();
		layout.height = width;
		viewHolder.picture.setLayoutParams(layout);
		
		RelativeLayout.LayoutParams layout1 = (android.widget.RelativeLayout.LayoutParams) viewHolder.pictureRight.getLayoutParams();
		layout1.height = width;
		viewHolder.pictureRight.setLayoutParams(layout1);
		
		viewHolder.title = (TextView) view.findViewById(R.id.jhs_tv_title);
		viewHolder.titleRight = (TextView) view.findViewById(R.id.jhs_tv_title_right);
		viewHolder.oldPrice = (TextView) view.findViewById(R.id.jhs_tv_old_price);
		viewHolder.oldPriceRight = (TextView) view.findViewById(R.id.jhs_tv_old_price_right);
		viewHolder.status = (TextView) view.findViewById(R.id.jhs_tv_status);
		viewHolder.statusRight = (TextView) view.findViewById(R.id.jhs_tv_status_right);
		viewHolder.newPrice = (TextView) view.findViewById(R.id.jhs_tv_new_price_1);
		viewHolder.newPriceRight = (TextView) view.findViewById(R.id.jhs_tv_new_price_1_right);
		viewHolder.likeIcon = (ImageView) view.findViewById(R.id.jhs_img_like);
		viewHolder.likeIconRight = (ImageView) view.findViewById(R.id.jhs_img_like_right);
		viewHolder.leftIcon = (JuImageView) view.findViewById(R.id.jhs_left_icon);
		viewHolder.rightIcon = (JuImageView) view.findViewById(R.id.jhs_right_icon);

		initBoxDimen(viewHolder);
		// 是否有喜欢功能
		if (hasFeature(1)) {
		    if (viewHolder.likeIcon != null) {
                viewHolder.likeIcon.setVisibility(View.VISIBLE);
            }
            if (viewHolder.likeIconRight != null) {
                viewHolder.likeIconRight.setVisibility(View.VISIBLE);
            }
			viewHolder.status.setVisibility(View.GONE);
			viewHolder.statusRight.setVisibility(View.GONE);
			viewHolder.newPrice.setTextColor(mJutouColor);
			viewHolder.newPriceRight.setTextColor(mJutouColor);
		} else {
            if (viewHolder.likeIcon != null) {
                viewHolder.likeIcon.setVisibility(View.GONE);
            }
            if (viewHolder.likeIconRight != null) {
                viewHolder.likeIconRight.setVisibility(View.GONE);
            }
		}

		// Both cell containers send clicks to this adapter's onClick, which reads the index tag
		// set in setupViews.
		viewHolder.leftContainer.setOnClickListener(this);
		viewHolder.rightContainer.setOnClickListener(this);

        // One collect listener is created the first time it is needed and then shared by the heart
        // icons of every row.
        if(mClickListener == null){
            setupCollectListener();
        }

        if (viewHolder.likeIcon != null) {
            viewHolder.likeIcon.setOnClickListener(mClickListener);
        }
        if (viewHolder.likeIconRight != null) {
            viewHolder.likeIconRight.setOnClickListener(mClickListener);
        }

	}

    /**
     * Loads the URL only into the four business and event icon views; an empty URL or any other
     * view id clears the image with a null URL.
     */
    private void setIcon(JuImageView iconImageView, String url, ViewHolder viewHolder) {
        if (iconImageView != null) {
            if (TextUtils.isEmpty(url)) {
                iconImageView.setImageUrl(null);
            } else {
                final int id = iconImageView.getId();
                if (id == R.id.jhs_business_icon || id == R.id.jhs_business_icon_right || id == R.id.jhs_event_icon || id == R.id.jhs_event_icon_right) {
                    iconImageView.setImageUrl(url);
                } else {
                    iconImageView.setImageUrl(null);
                }
            }
        }
    }

    /**
     * Starts the title icon load only for a non-empty URL; TitleIconLoadCallback receives the
     * title view to adjust once the icon arrives.
     */
    private void setTitleIcon(final TextView titleView,String url,JuImageView titleIconView) {
        if (!TextUtils.isEmpty(url)) {
            titleIconView.setImageUrl(url, new TitleIconLoadCallback(this, titleView));
        }
    }

	/**
	 * Fills one cell of a row. isLeft picks the left or right set of holder views, and both
	 * branches run the same steps: tags, title, icons, picture, old price, status, new price and
	 * collect data.
	 */
	private void setupViews(JuItemSummary item, ViewHolder viewHolder,
			boolean isLeft, int positionInList, boolean isZWS) {
		
		if (viewHolder == null
				|| viewHolder.rightContainer == null
				|| viewHolder.leftContainer == null)
			return;
		
		View container = isLeft ? viewHolder.leftContainer : viewHolder.rightContainer;
		// An item that is missing or has no online start time (ostime) leaves its cell INVISIBLE,
		// so it still takes its space and the row keeps two columns. The index tag is still
		// updated before returning.
		if (item == null || item.baseinfo == null
				|| StringUtils.isEmpty(item.baseinfo.ostime)) {
			container.setTag(positionInList);
			container.setVisibility(View.INVISIBLE);
			return;
		}

		// A recycled cell hidden by an earlier empty item is shown again.
		if (container.getVisibility() != View.VISIBLE) {
			container.setVisibility(View.VISIBLE);
		}

		if (isLeft) {
			// The container holds the list index as its plain tag (read by onClick), plus the item
			// and the day-and-night flag under separate keys.
			viewHolder.leftContainer.setTag(positionInList);
			viewHolder.leftContainer.setTag(R.string.jhs_item_tag, item);
			viewHolder.leftContainer.setTag(R.string.jhs_item_iszws_tag, isZWS);
			// 设置标题
			setUpTitle(item, viewHolder.title);
			if(item.extend != null){
		        String bizHomeIcon = item.extend.bizHomeIcon;
		        String titleIcon = item.extend.titleIcon;
		        String eventIcon = item.extend.actIcon;
                // The fire glyph from the icon font and its line are shown only when the item has
                // a fwIcon value.
                if(TextUtils.isEmpty(item.extend.fwIcon)){
                    viewHolder.atmosphereIconLine.setVisibility(View.GONE);
                    viewHolder.atmosphereText.setVisibility(View.GONE);
                }else{
                    viewHolder.atmosphereText.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
                    viewHolder.atmosphereText.setText(IconFontManager.getInstance().get(mContext, "fire"));
                    viewHolder.atmosphereText.setVisibility(View.VISIBLE);
                    viewHolder.atmosphereIconLine.setVisibility(View.VISIBLE);
                }
                setIcon(viewHolder.businessIcon, bizHomeIcon, viewHolder);
                setIcon(viewHolder.eventIcon, eventIcon, viewHolder);
                setTitleIcon(viewHolder.title, titleIcon, viewHolder.title_icon);
			}
			// 设置图片
			String pic = item.baseinfo.picUrlNew;
			viewHolder.picture.setImageUrl(pic);
			// The corner icon is always hidden in this layout.
			viewHolder.leftIcon.setVisibility(View.GONE);
			
			if (item.price != null) {
				// When the original price equals the deal price, the old-price field shows the
				// limited label with no strike-through. Otherwise it shows ￥ plus the original
				// price struck through, or nothing if there is no original price. setFlags
				// replaces all paint flags, which is how the strike is removed on a recycled cell.
				if (item.price.origPrice != null && item.price.origPrice.equals(item.price.actPrice)) {
					viewHolder.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
					viewHolder.oldPrice.setText("限量");
				} else {
					viewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					if (item.price.origPrice != null) {
						viewHolder.oldPrice.setText("￥" + item.price.origPrice);
					} else {
						viewHolder.oldPrice.setText("");
					}
				}
			}
			// 进行status的处理
			setUpState(item, viewHolder.status, viewHolder.soldOutPicLeft, viewHolder.newPrice);
			
			if (item.price != null && !StringUtils.isEmpty(item.price.actPrice)) {
				// The ￥ sign and everything from the first dot onward are shrunk to 12sp, while
				// the integer part keeps the view's own size; for example, if the formatted text
				// is ￥99.9, only ￥ and .9 are made smaller.
				String price = "￥" + PriceFormatter.formatPrice(item.price.actPrice);
				SpannableStringBuilder sp = new SpannableStringBuilder(price);
				sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if (price.indexOf(".") > 0) {
					sp.setSpan(new AbsoluteSizeSpan(12, true), price.indexOf("."), price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
				viewHolder.newPrice.setText(sp);
			} else {
				viewHolder.newPrice.setText("");
			}

			// Runs after the price so the heart's collect data matches the item now shown in this
			// cell.
			setUpLike(item, viewHolder.likeIcon, positionInList);
		} else {
			// Mirror of the left branch for the right-hand holder views.
			viewHolder.rightContainer.setTag(positionInList);
			viewHolder.rightContainer.setTag(R.string.jhs_item_tag, item);
			viewHolder.rightContainer.setTag(R.string.jhs_item_iszws_tag, isZWS);

			// 设置标题
			setUpTitle(item, viewHolder.titleRight);

            if(item.extend != null){
                String bizHomeIcon = item.extend.bizHomeIcon;
                String titleIcon = item.extend.titleIcon;
                String eventIcon = item.extend.actIcon;
                if(TextUtils.isEmpty(item.extend.fwIcon)){
                    viewHolder.atmosphereIconLineRight.setVisibility(View.GONE);
                    viewHolder.atmosphereTextRight.setVisibility(View.GONE);
                }else{
                    viewHolder.atmosphereTextRight.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
                    viewHolder.atmosphereTextRight.setText(IconFontManager.getInstance().get(mContext, "fire"));
                    viewHolder.atmosphereTextRight.setVisibility(View.VISIBLE);
                    viewHolder.atmosphereIconLineRight.setVisibility(View.VISIBLE);
                }
                setIcon(viewHolder.businessIconRight, bizHomeIcon, viewHolder);
                setIcon(viewHolder.eventIconRight, eventIcon, viewHolder);
                setTitleIcon(viewHolder.titleRight, titleIcon, viewHolder.title_icon_right);
            }
			// 设置图片
			String pic = item.baseinfo.picUrlNew;
			viewHolder.pictureRight.setImageUrl(pic);
			viewHolder.rightIcon.setVisibility(View.GONE);
            if (item.price != null) {
                if (item.price.origPrice != null && item.price.origPrice.equals(item.price.actPrice)) {
                    viewHolder.oldPriceRight.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    viewHolder.oldPriceRight.setText("限量");
                } else {
                    viewHolder.oldPriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (item.price.origPrice != null) {
                        viewHolder.oldPriceRight.setText("￥" + item.price.origPrice);
                    } else {
                        viewHolder.oldPriceRight.setText("");
                    }
                }
            }
			// 进行status的处理
			setUpState(item, viewHolder.statusRight, viewHolder.soldOutPicRight,viewHolder.newPriceRight);

			if (item.price != null && !StringUtils.isEmpty(item.price.actPrice)) {
				String price = "￥" + PriceFormatter.formatPrice(item.price.actPrice);
				SpannableStringBuilder sp = new SpannableStringBuilder(price);
				sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if (price.indexOf(".") > 0) {
					sp.setSpan(new AbsoluteSizeSpan(12, true), price.indexOf("."), price.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
				viewHolder.newPriceRight.setText(sp);
			} else {
				viewHolder.newPriceRight.setText("");
			}
			setUpLike(item, viewHolder.likeIconRight, positionInList);
		}
	}

	

	/**
	 * Sets the short name and leaves the title unchanged when the item or its name is missing.
	 */
	private void setUpTitle(JuItemSummary item, TextView title) {
		// 设置标题
		if (item != null && item.name != null) {
			title.setText(item.name.shortName);
		}
	}

	/**
	 * Chooses the status text, its colour, the sold-out overlay and the price colour from
	 * item.baseinfo.itemStatus. The cases are "avil", the sold-out statuses accepted by
	 * MixType.isSoldout, and everything else, which gets JuStatusHelper text.
	 */
	private void processState(JuItemSummary item, TextView status,
			ImageView status_pic, TextView newPrice) {
		if (item != null && item.baseinfo != null) {
			if ("avil".equals(item.baseinfo.itemStatus)) {
				//在售
				status_pic.setVisibility(View.GONE);
				newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
				// An item on sale shows its sold count once at least one unit has sold, and the
				// zero-sold text before that.
				if(item.remind != null && item.remind.soldCount > 0){
					setSoldCount(item, status);
				}else{
					status.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
				}
				status.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
			} else if (MixType.isSoldout(item.baseinfo.itemStatus)) {
				//已售罄
				status_pic.setVisibility(View.VISIBLE);
				newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
				// A sold-out item shows the sold-out overlay; its count replaces the sold-out text
				// only from 1000 units sold, so 999 still reads as sold out.
				if(item.remind != null && item.remind.soldCount>= 1000){
					setSoldCount(item, status);
				}else{
					status.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));	
				}
				status.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
				
			}  else {
				status_pic.setVisibility(View.GONE);
				String text = JuStatusHelper.getItemStateText(item.baseinfo.itemStatus);
				int color = JuStatusHelper.getItemStateBgColor(mContext, item.baseinfo.itemStatus);
				// For "blank" items with reminder data, a reminder count of 0 shows the
				// coming-soon text. Otherwise the count is put in front of the status text, which
				// is then coloured in two parts split at the first 人: the part before it in the
				// state colour, and 人 onward in the want-to-buy colour.
				if ("blank".equals(item.baseinfo.itemStatus) && item.remind != null) {
					if (item.remind.remindNum == 0) {
						status.setText(mContext.getResources().getString(R.string.jhs_box_zdq_txt_item_status_soon));
						status.setTextColor(color);
					} else {
						text = item.remind.remindNum + text;
						SpannableString sp = new SpannableString(text);
						sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_want_to_buy_color)), text.indexOf("人"), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
						sp.setSpan(new ForegroundColorSpan(color), 0, text.indexOf("人"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
						status.setText(sp);
					}
					// Here the price takes the state colour instead of the main colour.
					newPrice.setTextColor(color);
				} else {
					newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
					status.setText(text);
					status.setTextColor(color);
				}
			}
		}
	}
	
	/**
	 * Builds a sold-count string of the number, a space and the sold description, then colours it
	 * and sets it to 11sp everywhere except its last four characters.
	 */
	private void setSoldCount(JuItemSummary item,TextView status){
	    if(item != null && item.remind != null){
            String sold = item.remind.soldCount + " " +mContext.getResources().getString(R.string.jhs_item_sold_desc);
            SpannableStringBuilder sp = new SpannableStringBuilder(sold);
            int color = mContext.getResources().getColor(R.color.jhs_list_soldcount_color);
            sp.setSpan(new ForegroundColorSpan(color), 0, sold.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(11, true), 0, sold.length() - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // With remindType 2 the sold-count text is replaced by a remaining-stock string built
            // from jhs_left_num and baseinfo.stock. Its styled span runs from the third character
            // to the one before the last, so the first two characters and the final one keep the
            // default style.
            if(item.extend != null && item.extend.remindType == 2){
                String stock = String.format(mContext.getResources().getString(R.string.jhs_left_num), item.baseinfo.stock);
                sp = new SpannableStringBuilder(stock);
                sp.setSpan(new ForegroundColorSpan(color), 2, stock.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(11, true), 2, stock.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            status.setText(sp);
        }
	}

	/**
	 * Passes straight to processState with the same arguments.
	 */
	private void setUpState(JuItemSummary item, TextView status,
			ImageView status_pic, TextView newPrice) {
		processState(item, status, status_pic, newPrice);
	}

	/**
	 * Fills the collect data used by the heart's click listener. The UserCollectionItem lives in
	 * the heart's tag and is created once, then reused and overwritten each time a recycled cell
	 * is bound.
	 */
	private void setUpLike(JuItemSummary item, ImageView like, int positionInList) {
		// 设置喜欢
		if (like != null && hasFeature(1)) {
			UserCollectionItem collectItem = (UserCollectionItem) like.getTag();
			if (collectItem == null) {
				collectItem = new UserCollectionItem();
				like.setTag(collectItem);
			}

			// Each id falls back to 0 when absent or empty; Long.parseLong throws
			// NumberFormatException for text that is not a whole number.
			collectItem.itemId = item.baseinfo != null && !StringUtils.isEmpty(item.baseinfo.itemId) 
					? Long.parseLong(item.baseinfo.itemId) : 0;
			collectItem.id = item.baseinfo != null && !StringUtils.isEmpty(item.baseinfo.juId) 
					? Long.parseLong(item.baseinfo.juId) : 0;
			collectItem.onlineStartTime = item.baseinfo != null && !StringUtils.isEmpty(item.baseinfo.ostime) 
					? Long.parseLong(item.baseinfo.ostime) : 0;
			collectItem.shortName = item.name != null && !StringUtils.isEmpty(item.name.shortName) 
					? item.name.shortName : "";
			collectItem.posInList = positionInList;
		}
	}

	/**
	 * The container tag set in setupViews is passed as both the position and the id, with no
	 * parent AdapterView, so the listener receives an index into mData or the day-and-night list.
	 */
	@Override
	public void onClick(View v) {
		Integer tag = (Integer) v.getTag();
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(null, v, tag, tag);
		}
	}

	/**
	 * Two columns drive every index calculation here: row counts, getItem indexes and click
	 * positions.
	 */
	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public ItemAdapterFactory.AdapterType getAdapterType() {
		return ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG;
	}

}
