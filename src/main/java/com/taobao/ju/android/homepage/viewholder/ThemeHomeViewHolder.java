/*
 * Renders a home-page theme card: three text lines for the theme and up to three product cells,
 * each with a picture, either a logo or a title with an optional flag, and a price. The
 * constructor finds the views and stores a small ViewHolder as each product cell's tag, which
 * setGoods, onViewRecycled and onClick later read back by index. bind fills the card from the
 * inherited mItem, not from its arguments, and onViewRecycled clears images and texts so a reused
 * card shows no stale product. A tap on the card or on a cell sends a tracking event first, then
 * opens the target URL with the tracking builder's SPM appended.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuThemeSummary;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的主题类型
 * 其他的主题type不用这个view,另建View处理
 */
public class ThemeHomeViewHolder extends BaseViewHolder<JuThemeSummary>  implements View.OnClickListener{

    private TextView mTitle;
    private TextView mFrom;
    private TextView mDescribe;

    /**
     * Product cells in display order; index 0 to 2 matches the themeItems index and the sub
     * position reported when a cell is tapped.
     */
    private List<View> mGoods = new ArrayList<>();
    private View mGood1;
    private View mGood2;
    private View mGood3;

    /**
     * The root passed to the constructor, kept so onClick can tell a tap on the whole card from a
     * tap on a product cell.
     */
    protected final View mRoot;

    public ThemeHomeViewHolder(Context context, View view) {
        super(context, view);
        mRoot =  view;
        //点击事件的设置
        mRoot.setOnClickListener(this);
        initView();

    }

    private void initView() {
        mTitle = (TextView) mRoot.findViewById(R.id.jhs_tv_title);
        mFrom = (TextView) mRoot.findViewById(R.id.jhs_tv_from);
        mDescribe = (TextView) mRoot.findViewById(R.id.jhs_tv_describe);

        // Each cell must get its tag in initViewHolder before bind or recycling runs, because
        // those paths cast getTag() to ViewHolder without checking.
        mGood1 = mRoot.findViewById(R.id.jhs_goods_item_1);
        mGood2 = mRoot.findViewById(R.id.jhs_goods_item_2);
        mGood3 = mRoot.findViewById(R.id.jhs_goods_item_3);

        //初始化
        initViewHolder(mGood1);
        initViewHolder(mGood2);
        initViewHolder(mGood3);


        // The order of adding fixes which themeItems entry each cell shows.
        mGoods.add(mGood1);
        mGoods.add(mGood2);
        mGoods.add(mGood3);
    }

    /**
     * The arguments are unused; both steps read the inherited mItem.
     */
    @Override
    public void bind(JuThemeSummary item, int position) {
        //set title
        setTitle();
        //set good
        setGoods();
    }

    /**
     * 主标题,副标题和描述的设置
     */
    private void setTitle(){
        //主标题
        if(mItem==null || mItem.baseInfo==null){
            //空,则重复显示加载中...
            mTitle.setText("加载中");
            mFrom.setText("加载中");
            mDescribe.setText("加载中");
        }else{
            //正常显示
            mTitle.setText(TextUtils.isEmpty(mItem.baseInfo.mainTitle) ? "加载中" : mItem.baseInfo.mainTitle);
            // Fields fall back one at a time: an empty fromText shows the loading text here even
            // when mainTitle is present.
            mFrom.setText(TextUtils.isEmpty(mItem.baseInfo.fromText) ? "加载中" : mItem.baseInfo.fromText);
            mDescribe.setText(TextUtils.isEmpty(mItem.baseInfo.subTitle) ? "加载中" : mItem.baseInfo.subTitle);
        }
    }

    /**
     * 里面商品的设置
     */
    private void setGoods(){
        // Bounded by both the list size and 3, so only the first three themeItems are shown and
        // any further entries are ignored.
        for(int i=0 ;i<mGoods.size() && i<3;i++){
            // A cell whose entry is missing or lacks baseinfo is left untouched and keeps what
            // recycling or the layout put there; with two themeItems, for example, the third cell
            // is skipped.
            if(mItem == null || mItem.extend == null || mItem.extend.themeItems == null || mItem.extend.themeItems.size()<=i || mItem.extend.themeItems.get(i).baseinfo==null){
                //这些数据都是空,不进行处理
                continue;
            }
            //三级数据都不是空,可以处理
            //商品图
            setGoodsPic(i);
            //商品描述标志
            setGoodsTag(i);
            //商品价格
            setPrice(i);
        }
    }

    /**
     * 商品图片的设置
     */
    private void setGoodsPic(int position) {
        // An empty picUrl leaves the current image in place; recycling clears it to null.
        if (!TextUtils.isEmpty(mItem.extend.themeItems.get(position).baseinfo.picUrl)) {
            ((ViewHolder) mGoods.get(position).getTag()).picView.setImageUrl(mItem.extend.themeItems.get(position).baseinfo.picUrl);
        }
    }

    /**
     * 商品标签
     */
    private void setGoodsTag(int position) {
        // Logo and title are alternatives: with bigLogo set only the logo is made visible,
        // otherwise the title (or loading text) is shown, plus the flag when smallLogo is set.
        // Views are only made visible here; hiding them happens in onViewRecycled.
        if (!TextUtils.isEmpty(mItem.extend.themeItems.get(position).baseinfo.bigLogo)) {
            //先进行logic的处理
            ((ViewHolder) mGoods.get(position).getTag()).logo.setVisibility(View.VISIBLE);
            ((ViewHolder) mGoods.get(position).getTag()).logo.setImageUrl(mItem.extend.themeItems.get(position).baseinfo.bigLogo);
        } else {
            //显示标题
            ((ViewHolder) mGoods.get(position).getTag()).describe.setVisibility(View.VISIBLE);
            ((ViewHolder) mGoods.get(position).getTag()).describe.setText(TextUtils.isEmpty(mItem.extend.themeItems.get(position).baseinfo.title) ? "加载中" : mItem.extend.themeItems.get(position).baseinfo.title);
            //顺便看下需不需要国旗
            if (!TextUtils.isEmpty(mItem.extend.themeItems.get(position).baseinfo.smallLogo)) {
                ((ViewHolder) mGoods.get(position).getTag()).nationFlag.setVisibility(View.VISIBLE);
                ((ViewHolder) mGoods.get(position).getTag()).nationFlag.setImageUrl(mItem.extend.themeItems.get(position).baseinfo.smallLogo);
            }
        }
    }

    /**
     * 价格的设置
     */
    private void setPrice(int position){
        //颜色的设置
        if(!TextUtils.isEmpty(mItem.extend.themeItems.get(position).baseinfo.itemStatus)){
            //非空
            ((ViewHolder) mGoods.get(position).getTag()).price.setTextColor(mItem.extend.themeItems.get(position).baseinfo.itemStatus.equals("blank") ? mContext.getResources().getColor(R.color.jhs_c_green) : mContext.getResources().getColor(R.color.jhs_c_main));
        }
        //价格的设置
        setPriceDeal(mItem.extend.themeItems.get(position).baseinfo.actPrice,((ViewHolder) mGoods.get(position).getTag()).price);
    }

    /**
     * Builds a price label behind a yuan sign drawn at 0.83 of the text size; for a decimal price
     * the fractional part, dot included, is shrunk by the same factor.
     */
    private void setPriceDeal(String price , TextView priceView){
        String StrFloatHead = "";
        String StrFloatTail = "";
        if (TextUtils.isEmpty(price)) {
            priceView.setText("加载中");
        } else {
            //判断是不是小数
            if (price.contains(".")) {
                // For "19.90" the head is "19" and the tail is ".90".
                StrFloatHead = price.split("\\.")[0];
                StrFloatTail = "." + price.split("\\.")[1];
            }
            //小数的处理
            if (TextUtils.isEmpty(StrFloatTail)) {
                //说明是整数
                SpannableString span = new SpannableString("\u00a5" + price);
                //改变符号字体的尺寸
                span.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Integer example: "25" becomes "¥25", with only the symbol at index 0 shrunk.
                priceView.setText(span);
            } else {
                //说明是小数
                SpannableString span = new SpannableString("\u00a5" + StrFloatHead + StrFloatTail);
                //改变符号字体的尺寸
                span.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Offset 1 skips the symbol: for "19.90" the text is "¥19.90" and this span covers
                // indices 3 to 6, which is ".90".
                span.setSpan(new RelativeSizeSpan(0.83f), StrFloatHead.length() + 1, StrFloatHead.length() + 1 + StrFloatTail.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceView.setText(span);
            }
        }
    }

    @Override
    public void onViewRecycled() {
        // Resets each cell so a reused card shows nothing of the previous product: images are set
        // to null, the flag, logo and title are hidden, and the title and price go back to the
        // loading text.
        super.onViewRecycled();
        //Recyclered后将图片重置
        for (int i = 0; i < mGoods.size() && i < 3; i++) {
            if (((ViewHolder) mGoods.get(i).getTag()).picView != null) {
                ((ViewHolder) mGoods.get(i).getTag()).picView.setImageUrl(null);
            }
            if (((ViewHolder) mGoods.get(i).getTag()).nationFlag != null) {
                ((ViewHolder) mGoods.get(i).getTag()).nationFlag.setImageUrl(null);
                ((ViewHolder) mGoods.get(i).getTag()).nationFlag.setVisibility(View.GONE);
            }
            if (((ViewHolder) mGoods.get(i).getTag()).logo != null) {
                ((ViewHolder) mGoods.get(i).getTag()).logo.setImageUrl(null);
                ((ViewHolder) mGoods.get(i).getTag()).logo.setVisibility(View.GONE);
            }

            if (((ViewHolder) mGoods.get(i).getTag()).describe != null) {
                ((ViewHolder) mGoods.get(i).getTag()).describe.setText("加载中");
                ((ViewHolder) mGoods.get(i).getTag()).describe.setVisibility(View.GONE);
            }

            if (((ViewHolder) mGoods.get(i).getTag()).price != null) {
                ((ViewHolder) mGoods.get(i).getTag()).price.setText("加载中");
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the URL check, so a theme without a directUrl still logs a click;
        // the builder is null only when mItem is null, and that case returns before the builder is
        // used.
        if(v==mRoot){
            //主题本身的点击
            JParamBuilder builder = mItem == null ? null : addUTClickPointForTheme(mItem,mRoot);
            if (mItem == null || mItem.baseInfo == null || TextUtils.isEmpty(mItem.baseInfo.directUrl)) {
                return;
            }
            // The SPM from the tracking builder is appended to the target URL before navigating.
            JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.directUrl,builder.getSpm()));
        }else if(v==mGood1){
            // Cells map to fixed themeItems indexes 0, 1 and 2; this is the same guard as in
            // setGoods, so a cell with no data neither tracks nor navigates.
            if(mItem == null || mItem.extend == null || mItem.extend.themeItems == null || mItem.extend.themeItems.size()<=0 || mItem.extend.themeItems.get(0).baseinfo==null){
                //这些数据都是空,不进行处理
                return;
            }
            // Tracks with sub position 0, then navigates only if the product has a directUrl.
            JParamBuilder builder =  addUTClickPointForThemeGood(mItem.extend.themeItems.get(0),mRoot,0);
            if (TextUtils.isEmpty(mItem.extend.themeItems.get(0).baseinfo.directUrl)) {
                return;
            }
            JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.extend.themeItems.get(0).baseinfo.directUrl,builder.getSpm()));

        }else if(v==mGood2){
            // Same flow for the second cell, using index 1.
            if(mItem == null || mItem.extend == null || mItem.extend.themeItems == null || mItem.extend.themeItems.size()<=1 || mItem.extend.themeItems.get(1).baseinfo==null){
                //这些数据都是空,不进行处理
                return;
            }
            JParamBuilder builder = addUTClickPointForThemeGood(mItem.extend.themeItems.get(1),mRoot,1);
            if (TextUtils.isEmpty(mItem.extend.themeItems.get(1).baseinfo.directUrl)) {
                return;
            }
            JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.extend.themeItems.get(1).baseinfo.directUrl,builder.getSpm()));

        }else if(v==mGood3){
            // Same flow for the third cell, using index 2.
            if(mItem == null || mItem.extend == null || mItem.extend.themeItems == null || mItem.extend.themeItems.size()<=2 || mItem.extend.themeItems.get(2).baseinfo==null){
                //这些数据都是空,不进行处理
                return;
            }
            JParamBuilder builder = addUTClickPointForThemeGood(mItem.extend.themeItems.get(2),mRoot,2);
            if (TextUtils.isEmpty(mItem.extend.themeItems.get(2).baseinfo.directUrl)) {
                return;
            }
            JuNavigator.from(mContext).toUri(SpmUtil.addSpm(mItem.extend.themeItems.get(2).baseinfo.directUrl,builder.getSpm()));
        }
    }

    // 添加 UT : 点击列表item
    private JParamBuilder addUTClickPointForTheme(JuThemeSummary item, View view) {
        // Pager position defaults to 0 when no bundle is attached.
        Integer pagerPosition = 0; //默认是全部界面
        if (mBundle != null) {
            pagerPosition = mBundle.getInt("pagerPos");
        }
        // The card's place in the list comes from the inherited mItemInfo.
        int position = mItemInfo.inListPosition;
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), item.baseInfo != null ? item.baseInfo.mainTitle : null)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), item.general != null ? item.general.mixType : null)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPosition)
                .add(ParamType.PARAM_POS.getName(), position)
                .add(ParamType.PARAM_URL.getName(), item.baseInfo != null ? item.baseInfo.directUrl : null)
                .add(JUT.updateNextAndGetClickParams(item.trackParams));

        // The event is sent and logged here, and the builder is returned so the caller can take
        // its SPM for the URL.
        JUT.click(view,builder,false);
        JuLog.d("track", "click : " + builder);
        return builder;
    }

    // 添加 UT : 点击列表item *里面的商品*
    private JParamBuilder addUTClickPointForThemeGood(JuThemeSummary.Extend.ThemeItem itemThemeGood, View view ,int position) {
        Integer pagerPosition = 0; //默认是全部界面
        if (mBundle != null) {
            pagerPosition = mBundle.getInt("pagerPos");
        }
        int indexPosition = mItemInfo.inListPosition;
        // Reports the card's list position as the position and the cell index as the sub position;
        // with inListPosition 4 and the second cell, for example, it sends 4 and 1. The track
        // params come from the parent theme's trackParams, not from the product.
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), itemThemeGood.baseinfo != null ? itemThemeGood.baseinfo.title : null)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), mItem.general != null ? mItem.general.mixType : null)   //轮子中对应的子主题商品itemType和他们的父主题itemType相同
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPosition)
                .add(ParamType.PARAM_POS.getName(), indexPosition)
                .add(ParamType.PARAM_SUB_POS.getName(), position)
                .add(ParamType.PARAM_URL.getName(), itemThemeGood.baseinfo != null ? itemThemeGood.baseinfo.directUrl : null)
                .add(ParamType.PARAM_TAG.getName(), itemThemeGood.baseinfo != null ? itemThemeGood.baseinfo.itemStatus : null)
                .add(JUT.updateNextAndGetClickParams(mItem.trackParams));


        JUT.click(view,builder,false);
        JuLog.d("track", "click : " + builder);
        return builder;
    }

    /**
     * 初始化里面具体商品的View
     */
    private void initViewHolder(View view) {
        // Attaches one ViewHolder per cell as its tag so later code reads child views without
        // repeated lookups, and makes this holder the cell's click listener.
        ViewHolder viewHolder = new ViewHolder();
        //初始化viewHolder的view
        viewHolder.picView = (RatioJuImageView) view.findViewById(R.id.jhs_iv_goods_pic);
        // The flag gets a box dimension of 0 and 12 dp, converted to pixels by
        // HardwareUtil.dip2px.
        viewHolder.nationFlag = (JuImageView) view.findViewById(R.id.jhs_iv_goods_nation_flag);
        //国旗图片默认大小设置
        viewHolder.nationFlag.setBoxDimen(0, HardwareUtil.dip2px(mContext, 12));
        viewHolder.logo = (JuImageView) view.findViewById(R.id.jhs_iv_goods_logo);
        viewHolder.describe = (TextView) view.findViewById(R.id.jhs_tv_goods_describe);
        viewHolder.price = (TextView) view.findViewById(R.id.jhs_tv_price);
        //设置到view中
        view.setTag(viewHolder);
        //下面是点击事件的设置(点击)
        view.setOnClickListener(this);   //点击事件

    }

    /**
     * Child views of one product cell, stored as that cell's tag; all fields are filled once in
     * initViewHolder.
     */
    private static class ViewHolder {
        RatioJuImageView picView;              //大图
        JuImageView nationFlag;              //国旗图标
        JuImageView logo;                   //广告图标

        TextView describe;                  //描述
        TextView price;                     //价格
    }
}
