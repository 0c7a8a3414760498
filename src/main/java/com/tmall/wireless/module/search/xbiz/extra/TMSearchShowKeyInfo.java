/*
 * Builds the key-info dialog for one search result: a looping picture pager and, depending on the
 * item's extra data, structured rates, a trial report, a seller point or shop ratings. The
 * constructor inflates the dialog, wires its clicks and builds PicPagerAdapter. That adapter
 * filters pictures, decides how the extra panels are shown and reports page and panel exposures.
 * show() opens the dialog and asks FavoriteAdapter for the favorite state, which comes back
 * through onItemAdded or onItemDeleted. Clicks are tracked and then passed to the listener as
 * numeric trigger codes, and closing the dialog reports how many pages were browsed.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.FavoriteAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.VideoAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.MajorAreasBean;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SellerPoint;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.StructuredRates;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.TryReport;
import com.tmall.wireless.module.search.xbase.beans.UserRateBean;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.tmall.wireless.search.R.drawable.*;
import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;
import static com.tmall.wireless.search.R.string.*;
import static com.tmall.wireless.search.R.style.*;

@SuppressLint("ParcelCreator")
public class TMSearchShowKeyInfo implements View.OnClickListener, FavoriteAdapter.OnFavoriteListener {
    /**
     * Item detail the dialog is built from; its majorAreasBeen and extendArea are read while the
     * pager is set up.
     */
    SRPShowDetail detail;// 参数
    Dialog dialog;

    TextView picNumView;

    ViewPager picPager;

    View gotoDetailView;
    TMIconFontTextView categoryView;
    TextView favoriteView;
    View compareView;
    View gotoCompareView;
    View findSimilarView;
    Context context;

    /**
     * Incremented on every pager page selection and reported when the dialog is dismissed; nothing
     * in the shown code resets it.
     */
    int browseCount = 0;
    /**
     * Must be non-null before show(), clicks or page changes: its itemId and rn are read without
     * null checks in all of them.
     */
    SearchItemDO goodsData;
    FavoriteAdapter favoriteAdapter;

    /**
     * Receives every navigation request through onTrigger; it is called without a null check, so
     * it must be set before the user can click.
     */
    ITMUIEventListener listener;

    public void setGoodsDataObject(SearchItemDO goodsData) {
        this.goodsData = goodsData;
    }

    public void setListener(ITMUIEventListener listener) {
        this.listener = listener;
    }

    /**
     * The selected flag set here is what onClick reads to decide whether the next tap removes or
     * adds the favorite. The tap itself does not change the UI; the adapter callbacks do.
     */
    private void setFavoriteState(boolean added) {
        categoryView.setSelected(added);
        if (added) {
            categoryView.setTextColor(Color.parseColor("#FCC615"));
            categoryView.setText(Html.fromHtml(context.getResources().getString(tm_search_category_yes)));
            favoriteView.setText("已收藏");
        } else {
            categoryView.setTextColor(Color.parseColor("#555555"));
            categoryView.setText(Html.fromHtml(context.getResources().getString(tm_search_category_no)));
            favoriteView.setText("收藏");
        }
    }

    /**
     * Registers this object for add/delete callbacks and queries the status only when a login
     * adapter exists and its session is valid. Otherwise the icon keeps whatever state the layout
     * or an earlier call left.
     */
    private void checkFavoriteStatus(String itemId) {
        if (null != favoriteAdapter) {
            favoriteAdapter.registerFavoriteListener(this);
            LoginAdapter adapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
            if (null != adapter && adapter.isSessionValid()) {
                favoriteAdapter.checkFavStatus(itemId);
            }
        }
    }

    @SuppressLint("InlinedApi")
    public TMSearchShowKeyInfo(Context context, SRPShowDetail map, SearchItemDO goodsData, HashMap<String, String> params, FavoriteAdapter adapter) {
        this.context = context;
        this.detail = map;
        setGoodsDataObject(goodsData);
        this.favoriteAdapter = adapter;
        if (null == dialog) {
            dialog = new Dialog(context, tm_search_srp_dialog);
            dialog.setContentView(tm_search_srp_show_detail_layout);
            picNumView = (TextView) dialog.findViewById(tm_search_srp_show_detail_pic_num);
            picPager = (ViewPager) dialog.findViewById(tm_search_srp_show_detail_pic_list);
            // The adapter constructor already runs setPicList, which may draw a single extra panel
            // onto the dialog before any page view exists.
            PicPagerAdapter adap = new PicPagerAdapter(map, picNumView,params.get("pic"));
            picPager.setAdapter(adap);
            picPager.addOnPageChangeListener(adap);
            // Starts far from position 0 so the user can also swipe backwards through the
            // virtually endless pager. For example, 5 areas start at item 500, and 500 % 5 = 0.
            picPager.setCurrentItem(map.majorAreasBeen.size()*100);
            gotoDetailView = dialog.findViewById(tm_search_srp_show_goto_detail);
            gotoDetailView.setOnClickListener(this);
            categoryView = (TMIconFontTextView) dialog.findViewById(tm_search_srp_show_category);
            categoryView.setOnClickListener(this);
            favoriteView = (TextView) dialog.findViewById(tm_search_srp_show_favorite);
            compareView = dialog.findViewById(tm_search_srp_show_compare_view);
            gotoCompareView = dialog.findViewById(tm_search_srp_show_goto_compare);
            findSimilarView = dialog.findViewById(tm_search_srp_show_goto_findsimilar);
            findSimilarView.setOnClickListener(this);

            // On API 21+ the root is clipped to its outline so content follows the card's rounded
            // shape. On older versions the card radius is set to 0.
            if (Build.VERSION.SDK_INT >= 21){
                dialog.findViewById(tm_search_srp_show_detail_root).setClipToOutline(true);
            } else {
                CardView card = (CardView)dialog.findViewById(tm_search_srp_show_detail_root);
                card.setRadius(0);
            }
            // Tapping the card background closes the dialog; child views that have their own click
            // listeners handle their taps themselves.
            dialog.findViewById(tm_search_srp_show_detail_root).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
            dialog.findViewById(tm_search_srp_show_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Set outside the creation block so it is always installed. It commits a browse event only
        // if at least one page was selected, then registers this object with the favorite adapter
        // again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                if (browseCount > 0) {
                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put("browseCount", String.valueOf(browseCount));
                    properties.put("itemId", TMSearchShowKeyInfo.this.goodsData.itemId);
                    SearchUserTrack.commitClickEvent("keyinfo_browse_picture", TMSearchShowKeyInfo.this.goodsData.rn, properties);
                }

                if(null!=favoriteAdapter){
                    favoriteAdapter.registerFavoriteListener(TMSearchShowKeyInfo.this);
                }
            }
        });
    }

    /**
     * The favorite query runs after the dialog is shown, so the icon updates asynchronously
     * through onItemAdded or onItemDeleted.
     */
    public void show() {
        dialog.show();
        checkFavoriteStatus(goodsData.itemId);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Every click builds item_id tracking params first. Each branch then commits its own event
     * before dismissing or triggering, so the event is sent even if the trigger navigates away.
     */
    public void onClick(View v) {
        UtParams utParams = new UtParams();
        utParams.put("item_id", goodsData.itemId);
        // Picture taps and the detail button share one path: track, dismiss, then pass code 101
        // with the goods data.
        if (v.getId() == tm_search_srp_show_detail_item_pic||v.getId()== tm_search_srp_show_goto_detail) {
            if (v.getId() == tm_search_srp_show_detail_item_pic) {
                SearchUserTrack.commitClickEvent("keyinfo_click_pic_to_detail", goodsData.rn, utParams);
            } else if (v.getId()== tm_search_srp_show_goto_detail) {
                SearchUserTrack.commitClickEvent("keyinfo_click_detail_to_detail_info", goodsData.rn, utParams);
            }
            dismiss();
            listener.onTrigger(101, goodsData);
        } else if (v.getId() == tm_search_srp_show_category) {
            // The current selected state picks remove or add; any exception from the favorite
            // adapter is printed and the click is otherwise ignored.
            try {
                if (null != favoriteAdapter) {
                    if (v.isSelected()) {
                        favoriteAdapter.removeItem(goodsData.itemId);
                        SearchUserTrack.commitClickEvent("keyinfo_cancle_favorite", goodsData.rn, utParams);
                    } else {
                        favoriteAdapter.addItem(goodsData.itemId);
                        SearchUserTrack.commitClickEvent("keyinfo_add_favorite", goodsData.rn, utParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (v.getId() == tm_search_srp_show_goto_findsimilar){
            SearchUserTrack.commitClickEvent("keyinfo_click_findsimilar", goodsData.rn, utParams);
            dismiss();
            listener.onTrigger(1104, goodsData);
        }else if (v.getId() == tm_search_srp_show_detail_daren){
            SearchUserTrack.commitClickEvent("keyinfo_click_daren_to_h5", goodsData.rn, utParams);
            listener.onTrigger(2106, v.getTag());
        } else if (v.getId() == tm_search_srp_show_goto_compare) {
            // The dialog is closed only when the listener returns a non-null result that reports
            // success; otherwise it stays open.
            TriggerResult ret = listener.onTrigger(2107, goodsData);
            if (null != ret && ret.isSuccess()){
                dismiss();
            }
        }
    }

    public void onItemAdded() {
        setFavoriteState(true);
    }

    public void onItemDeleted() {
        setFavoriteState(false);
    }

    /**
     * Must be called after construction, because it touches views found in the constructor. Only
     * for SPU items does the compare row become visible and clickable.
     */
    public void setIsSPU(boolean isSPU) {
        if (null != gotoCompareView && isSPU) {
            compareView.setVisibility(View.VISIBLE);
            gotoCompareView.setOnClickListener(this);
        } else {
            compareView.setVisibility(View.GONE);
        }
    }

    /**
     * Serves the picture pages and tracks page changes. With more than one picture it reports
     * Integer.MAX_VALUE pages and maps positions onto imgViewList by modulo, so the list appears
     * to loop.
     */
    class PicPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        final TMSearchShowKeyInfo info = TMSearchShowKeyInfo.this;
        List<MajorAreasBean> picList;
        List<View> imgViewList = null;
        List<Object> extendAreas;
        /**
         * Extra-panel types already reported, so each type is exposed at most once per adapter.
         */
        List<String> exposureList = new ArrayList<String>(); // 曝光列表

        TextView picNum;
        String mainPicUrl;

        /**
         * Keeps only non-null areas of type 1 (picture) or type 4 (video), in their original
         * order. extendArea is dereferenced directly, so it must be non-null.
         */
        public void setPicList(SRPShowDetail detail) {
            picList = new ArrayList<MajorAreasBean>();
            for (MajorAreasBean bean : detail.majorAreasBeen) {
                if (null != bean && (bean.type == 1 || bean.type == 4)) {
                    picList.add(bean);
                }
            }
            if (null == imgViewList) {
                imgViewList = new ArrayList<View>();
            }
            int picCount = picList.size();
            // Candidate panels in a fixed order: structured rates, trial report, seller point.
            // When there are two or more, getView spreads them across the pages.
            extendAreas = new ArrayList<Object>();
            // 添加结构化评论
            List<StructuredRates> rates = detail.extendArea.structuredRates;
            if (null != rates && rates.size() > 0) {
                extendAreas.add(rates);
            }
            // 添加试用报告
            if (null != detail.extendArea.tryReport) {
                extendAreas.add(detail.extendArea.tryReport);
            }
            // 添加卖点
            if (null != detail.extendArea.sellerPoint) {
                extendAreas.add(detail.extendArea.sellerPoint);
            }

            // With zero or one panel nothing is spread over the pages. One panel is drawn on the
            // dialog's own views with priority trial report, then rates, then seller point, and it
            // is exposed immediately. With none, shop ratings from goodsData are shown instead.
            if (extendAreas.size() <= 1) {
                if (null != detail.extendArea.tryReport) {// 试用报告
                    showTryReport(dialog.getWindow().getDecorView(), detail.extendArea.tryReport);
                    exposure(null, "tryReport");
                } else {
                    if (null != detail.extendArea.structuredRates && detail.extendArea.structuredRates.size() > 0) {// 结构化评论
                        showStructuredRates(dialog.getWindow().getDecorView(), detail.extendArea.structuredRates);
                        exposure(null, "StructuredRates");
                    } else {
                        if (null != detail.extendArea.sellerPoint) {
                            showDesc(dialog.getWindow().getDecorView(), detail.extendArea.sellerPoint);
                            exposure(detail.extendArea.sellerPoint.mdArg, "sellerPoint");
                        } else {
                            showShopDsr(dialog.getWindow().getDecorView(), goodsData.userRate);
                        }
                    }
                }
            }
            // 如果是2或3张图片则复制一份，否则循环时不够两屏流畅
            if (picList.size() == 2 || picList.size() == 3) {
                // Two or three pictures are doubled, so the ViewPager always has enough distinct
                // views for neighbouring pages. For 2 pictures, i = 0..3 maps to pictures 0, 1, 0,
                // 1.
                for (int i = 0; i < picList.size() * 2; i++) {
                    MajorAreasBean bean = (i > picCount - 1) ? picList.get(i - picCount) : picList.get(i);
                    View view = getView(i, bean);
                    imgViewList.add(view);
                }
            } else {
                for (int i = 0; i < picList.size(); i++) {
                    View view = getView(i, picList.get(i));
                    imgViewList.add(view);
                }
            }
            // The counter shows the real picture count, not the doubled view count, starting at
            // the first picture.
            picNum.setText(MessageFormat.format("{0} / {1}", 1, picList.size()));
        }

        /**
         * Inflates a fresh page. i is the page's index in imgViewList and also picks which extra
         * panel the page carries.
         */
        private View getView(final int i, final MajorAreasBean bean) {
            int type = bean.type;
            View view = LayoutInflater.from(context).inflate(tm_search_srp_show_detail_item, null);
            TMImageView pic = (TMImageView) view.findViewById(tm_search_srp_show_detail_item_pic);
            View playIcon = view.findViewById(tm_search_srp_show_play_icon);
            // Pictures send taps to the outer onClick, which opens the item detail. The play icon
            // is hidden because inflated layouts can differ in its default visibility.
            if (type == 1) {// 宝贝图片
                if (i == 0 && !TextUtils.isEmpty(mainPicUrl)) {
                }
                pic.setImageUrl(bean.url);
                pic.setOnClickListener(TMSearchShowKeyInfo.this);
                if (playIcon.getVisibility() != View.GONE) {
                    playIcon.setVisibility(View.GONE);
                }
            } else if (type == 4) {// 视频
                pic.setImageUrl(bean.screenshot);
                if (playIcon.getVisibility() != View.VISIBLE) {
                    playIcon.setVisibility(View.VISIBLE);
                }
                playIcon.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.url)) {// 点击不能播放
                    pic.setOnClickListener(TMSearchShowKeyInfo.this);
                } else {
                    pic.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            VideoAdapter adapter = AdapterFactoryLoader.getAdapter(VideoAdapter.class);
                            if (null!=adapter) {
                                adapter.startVideoActivity(context, goodsData.rn,
                                        bean.url);
                            }
                        }
                    });
                }
            }

            if (null != TMSearchShowKeyInfo.this.detail.extendArea) {
                int expandSize = extendAreas.size();
                // Rotates panels by page index. With 3 panels, pages 0..4 get panels 0, 1, 2, 0,
                // 1. The List case is recognised by its first element being StructuredRates.
                if (expandSize > 1) {
                    int pos = i % (expandSize);
                    Object object = extendAreas.get(pos);
                    if (object instanceof SellerPoint) {
                        showDesc(view, (SellerPoint) object);
                    } else if (object instanceof TryReport) {
                        showTryReport(view, (TryReport) object);
                    } else if (object instanceof List && ((List) object).size() > 0
                            && ((List) object).get(0) instanceof StructuredRates) {
                        showStructuredRates(view, (List) object);
                    }

                }
            }
            return view;
        }

        /**
         * Hides the rates block and shows the seller-point text. An empty or null desc hides the
         * text view entirely. Texts longer than 21 characters are not centred horizontally.
         */
        private void showDesc(View view, final SellerPoint desc) {
            view.findViewById(tm_search_srp_show_detail_evaluate).setVisibility(View.GONE);
            TMIconFontTextView daRen = (TMIconFontTextView) view.findViewById(tm_search_srp_show_detail_daren);
            daRen.setVisibility(View.VISIBLE);
            if (null == desc || TextUtils.isEmpty(desc.desc)) {
                daRen.setVisibility(View.GONE);
                return;
            }
            String text = desc.desc;
            if (text.length()>21){
                daRen.setGravity(Gravity.LEFT);
                daRen.setGravity(Gravity.CENTER_VERTICAL);
            }else {
                daRen.setGravity(Gravity.CENTER);
            }
            // Without an action the highlighted text is set at once and made unclickable. With
            // one, the text is set after layout by getEllipze, and the action travels in the view
            // tag to the listener with code 2106.
            if (TextUtils.isEmpty(desc.action)) {
                daRen.setText(Html.fromHtml(getHlWord(text, desc.hlWord)));
                daRen.setOnClickListener(null);
            } else {
                getEllipze(daRen, text, desc.hlWord);
                daRen.setTag(desc.action);

                daRen.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        UtParams utParams = new UtParams();
                        utParams.put("item_id", goodsData.itemId);
                        utParams.put("reason_type", desc.type);
                        SearchUserTrack.commitClickEvent("keyinfo_click_daren_to_h5", goodsData.rn, utParams);
                        listener.onTrigger(2106, v.getTag());
                    }
                });
            }
        }

        /**
         * Wraps every occurrence of each comma-separated word in a font tag for Html.fromHtml. For
         * example, hlWord "soft,warm" turns both words in "soft and warm" into coloured spans.
         * Empty or null hlWord leaves the text unchanged.
         */
        String getHlWord(String text, String hlWord) {
            if (!TextUtils.isEmpty(hlWord)) {
                String[] words = hlWord.split(",");
                for (String word : words) {
                    text = text.replace(word, "<font color=\"#666666\">" + word + "</font>");
                }
            }
            return text;
        }

        /**
         * Fills three rating rows from the user rate: description match, service quality and send
         * speed. A null rate leaves the block in its layout state.
         */
        private void showShopDsr(View view, UserRateBean userRate) {
            if (null == userRate) {
                return;
            }
            View shopDsrView = view.findViewById(tm_search_srp_show_shop_dsr);
            shopDsrView.setVisibility(View.VISIBLE);

            TextView dsr1Value2 = (TextView) view.findViewById(tm_search_srp_show_dsr_1_value2);
            TextView dsr1Value1 = (TextView) view.findViewById(tm_search_srp_show_dsr_1_value);
            setDsrText(userRate.descriptionMatch, userRate.descriptionMatchGap, dsr1Value1, dsr1Value2);

            TextView dsr2Value2 = (TextView) view.findViewById(tm_search_srp_show_dsr_2_value2);
            TextView dsr2Value1 = (TextView) view.findViewById(tm_search_srp_show_dsr_2_value);
            setDsrText(userRate.serviceQuality, userRate.serviceQualityGap, dsr2Value1, dsr2Value2);

            TextView dsr3Value2 = (TextView) view.findViewById(tm_search_srp_show_dsr_3_value2);
            TextView dsr3Value1 = (TextView) view.findViewById(tm_search_srp_show_dsr_3_value);
            setDsrText(userRate.sendSpeed, userRate.serviceQualityGap, dsr3Value1, dsr3Value2);

        }

        /**
         * text2 is a percent string compared against zero: positive gives the "高" tag, zero
         * (including null or unparsable) gives "平", negative gives "低", each with its own
         * background. text1 is an integer in hundredths, so "480" displays as "4.80". Non-integer
         * input shows "---".
         */
        private void setDsrText(String text1, String text2, TextView value, TextView text) {
            String tag;
            int color;
            double gap = getGapValue(text2);
            if (gap == 0) {
                tag = "平";
                color = 0xffdd2727;
                text.setBackgroundResource(tm_search_item_dsr_normal_bg);
            } else if (gap > 0) {
                tag = "高";
                color = 0xffdd2727;
                text.setBackgroundResource(tm_search_item_dsr_above_bg);
            } else {
                tag = "低";
                color = 0xff70af27;
                text.setBackgroundResource(tm_search_item_dsr_below_bg);
            }
            value.setTextColor(color);
            try {
                value.setText(String.format("%.2f", Integer.valueOf(text1) / 100d));
            } catch (Exception e) {
                value.setText("---");
            }
            text.setText(tag);
        }

        /**
         * Parses with the default-locale percent format, so "12.5%" gives 0.125 and "-3%" gives
         * -0.03. Null or unparsable input returns 0.0.
         */
        private double getGapValue(String s) {
            NumberFormat nf = NumberFormat.getPercentInstance();
            double value = 0.0d;
            try {
                if (null != s) {
                    value = nf.parse(s).doubleValue();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return value;
        }

        /**
         * Width is only known after layout, so the text is measured in a one-shot global-layout
         * callback. The budget is three lines of width minus padding, minus three text sizes
         * reserved for the ellipsis and arrow. For example, width 600, paddings 20+20 and text
         * size 30 give 560*3-90 = 1590 px.
         */
        private void getEllipze(final TMIconFontTextView daRen, final String text, final String hlWord) {
            daRen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    int left = daRen.getPaddingLeft();
                    int right = daRen.getPaddingRight();
                    TextPaint paint = daRen.getPaint();
                    float ellipseSize = daRen.getTextSize() * 3;
                    float max = daRen.getWidth() - left - right;
                    max = max * 3 - ellipseSize;
                    // 让字符串以3行展示，超过3行 ellipsize END
                    String string = new StringBuilder(TextUtils.ellipsize(text, paint, max, TextUtils.TruncateAt.END))
                            .toString();
                    string += daRen.getResources().getString(tm_search_arrow_right);
                    // Highlighting is applied after truncation, so the markup does not count
                    // toward the measured width.
                    string = getHlWord(string, hlWord);
                    daRen.setText(Html.fromHtml(string));
                    // Removing itself keeps the text from being recomputed on every later layout;
                    // the removal method was renamed at API 16.
                    if (Build.VERSION.SDK_INT >= 16) {
                        daRen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        daRen.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        /**
         * picNum and mainPicUrl must be assigned before setPicList, because setPicList writes the
         * counter.
         */
        public PicPagerAdapter(SRPShowDetail map, TextView picNumber, String url) {
            this.picNum = picNumber;
            this.mainPicUrl = url;
            setPicList(map);
        }

        public int getCount() {
            // No list gives 0 pages, and one picture or none gives its own size, so there is no
            // looping. Two or more give Integer.MAX_VALUE for endless swiping.
            return picList == null ? 0 : picList.size() <= 1 ? picList.size() : Integer.MAX_VALUE;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Several positions share one view through the modulo, so removal uses the same
            // mapping as instantiation.
            container.removeView(imgViewList.get(position % imgViewList.size()));
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // If the shared view is still attached elsewhere, the exception from addView is
                // swallowed and the same view is still returned as the page key.
                container.addView(imgViewList.get(position % imgViewList.size()), 0);
            } catch (Exception e) {
            }
            return imgViewList.get(position % imgViewList.size());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            int index = 0;
            if (null != picList) {
                int count = picList.size();
                // Converts the virtual position to a 1-based counter. With 4 pictures, position
                // 500 shows "1 / 4" and position 503 gives 0, which is shown as "4 / 4". Doubled
                // lists stay consistent because their length is a multiple of count.
                index = (position + 1) % count;
                picNum.setText(MessageFormat.format("{0} / {1}", (index == 0 ? count : index), count));
            }

            browseCount++;

            // With several panels, the panel for the selected position is exposed; exposure itself
            // drops repeats of the same type.
            if (null != extendAreas && extendAreas.size() > 1) {

                int expandSize = extendAreas.size();

                int pos = position % (expandSize);

                Object object = extendAreas.get(pos);
                if (object instanceof SellerPoint) {
                    exposure(((SellerPoint) object).mdArg, "sellerPoint");
                } else if (object instanceof TryReport) {
                    exposure(null, "tryReport");
                } else if (object instanceof List && ((List) object).size() > 0
                        && ((List) object).get(0) instanceof StructuredRates) {
                    exposure(null, "StructuredRates");
                }
            }

            // Reports the displayed index; failures while building or sending the event are
            // ignored so paging is never interrupted.
            try {
                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("item_id", goodsData.itemId);
                properties.put("rn", goodsData.rn);
                properties.put("pos", index);

                SearchUserTrack.commitClickEvent("keyinfo_grally_pic", null, properties);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * mdArg is a comma list of key=value pairs. For example, "a=1,b=2" adds a→1 and b→2, while
         * pieces such as "x" or "a=b=c" are skipped. reason_type is always added last and
         * overrides any key of that name.
         */
        private void exposure(String mdArg, String type) {
            if (!exposureList.contains(type)) {
                exposureList.add(type);
                Map<String, Object> properties = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(mdArg)) {
                    String[] args = mdArg.split(",");
                    for (String arg : args) {
                        String[] expArg = arg.split("=");
                        if (null != expArg && expArg.length == 2) {
                            properties.put(expArg[0], expArg[1]);
                        }
                    }
                }
                properties.put("reason_type", type);
                SearchUserTrack.commitClickEventWith19999("TMSearchShowKeyInfo", goodsData.rn, properties);

            }
        }

        /**
         * Shows the rates block instead of the text, filling up to three rows in order: entry 0
         * goes to row 1, entry 1 to row 2 and entry 2 to row 3. Later entries are ignored, and an
         * empty list changes only the two block visibilities.
         */
        private void showStructuredRates(View view, List<StructuredRates> dataSet) {
            view.findViewById(tm_search_srp_show_detail_daren).setVisibility(View.GONE);
            view.findViewById(tm_search_srp_show_detail_evaluate).setVisibility(View.VISIBLE);
            int count = dataSet.size();
            if (count >= 3) {
                view.findViewById(tm_search_srp_show_rates3).setVisibility(View.VISIBLE);
                view.findViewById(tm_search_srp_show_rates2).setVisibility(View.VISIBLE);

            } else if (count == 2) {
                view.findViewById(tm_search_srp_show_rates3).setVisibility(View.GONE);
                view.findViewById(tm_search_srp_show_rates2).setVisibility(View.VISIBLE);
            } else if (count == 1) {
                view.findViewById(tm_search_srp_show_rates3).setVisibility(View.GONE);
                view.findViewById(tm_search_srp_show_rates2).setVisibility(View.GONE);
            }
            if (count >= 3) {
                StructuredRates item2 = dataSet.get(2);
                TextView value = (TextView) view.findViewById(tm_search_srp_show_detail_3_value);
                value.setText(item2.percent);
                TextView desc = (TextView) view.findViewById(tm_search_srp_show_detail_3_desc);
                desc.setText(item2.label);
            }

            if (count >= 2) {
                StructuredRates item1 = dataSet.get(1);
                TextView value = (TextView) view.findViewById(tm_search_srp_show_detail_2_value);
                value.setText(item1.percent);
                TextView desc = (TextView) view.findViewById(tm_search_srp_show_detail_2_desc);
                desc.setText(item1.label);
            }

            if (count >= 1) {
                StructuredRates item0 = dataSet.get(0);
                TextView value = (TextView) view.findViewById(tm_search_srp_show_detail_1_value);
                value.setText(item0.percent);
                TextView desc = (TextView) view.findViewById(tm_search_srp_show_detail_1_desc);
                desc.setText(item0.label);
            }
        }

        /**
         * Same layout rules as showDesc, but without highlighting or ellipsizing. With a url the
         * arrow string is appended, and the url is passed through the tag to the listener with
         * code 2106 after a tryReport click event.
         */
        private void showTryReport(View view, final TryReport desc) {

            view.findViewById(tm_search_srp_show_detail_evaluate).setVisibility(View.GONE);
            TextView daRen = ((TextView) view.findViewById(tm_search_srp_show_detail_daren));
            daRen.setVisibility(View.VISIBLE);
            if (null == desc || TextUtils.isEmpty(desc.title)) {
                daRen.setVisibility(View.GONE);
                return;
            } else {
                String text = desc.title;
                if (text.length()>21){
                    daRen.setGravity(Gravity.LEFT);
                    daRen.setGravity(Gravity.CENTER_VERTICAL);
                }else {
                    daRen.setGravity(Gravity.CENTER);
                }
                if (TextUtils.isEmpty(desc.url)) {
                    daRen.setText(Html.fromHtml(text));
                    daRen.setOnClickListener(null);
                } else {
                    text += daRen.getResources().getString(tm_search_arrow_right);
                    daRen.setText(Html.fromHtml(text));

                    daRen.setTag(desc.url);
                    daRen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            SearchUserTrack.commitClickEvent("keyinfo_click_tryReport", goodsData.rn, null);
                            listener.onTrigger(2106, v.getTag());
                        }
                    });
                }
            }
        }
    }
}
