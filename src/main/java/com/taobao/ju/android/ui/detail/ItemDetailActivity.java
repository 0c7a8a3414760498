/*
 * Shows one group-buy item: it renders at once from the JU_ITEM extra, or with only ITEM_ID starts
 * a JuItemLoadTask through refreshItemDetail. render fills the action bar and the header (image,
 * prices, discount, sales, like button), lets renderJuItemStatus pick the action button, price
 * colour and countdown from itemStatus, start time and isZhDJu, then loads service tags and opens
 * the detail tab. The listener and task objects it builds all receive this activity, while juItem,
 * tbItem, itemId and the single timeCounter hold the page state. Login and check-code screens
 * report back through onActivityResult, which resumes the join, favourite or trade step, and
 * finish always returns the current item with RESULT_OK.
 */
package com.taobao.ju.android.ui.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.akita.exception.AkException;
import com.alibaba.akita.util.MessageUtil;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.common.LoginActivity;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.ui.trade.BuildTradeActivity;
import com.taobao.ju.android.utils.DisplayUtils;
import com.taobao.ju.android.utils.NetworkUtils;
import com.taobao.ju.android.utils.PriceFormatter;
import com.taobao.ju.android.utils.StringUtils;
import com.taobao.ju.android.utils.TimeUtils;
import com.taobao.ju.android.utils.ImageUrlUtils;
import com.taobao.ju.android.utils.time.AlarmReminder;
import com.taobao.ju.android.utils.time.PayLeftTimeCounter;
import com.taobao.ju.android.widget.PullToRefreshScrollView;
import com.taobao.ju.android.widget.common.LinearLayoutFixed;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.ItemTagMO;
import com.taobao.jusdk.model.tbitem.TbItemDetail;
import com.taobao.jusdk.util.DateFormatter;
import com.taobao.jusdk.util.ServerClock;
import com.taobao.statistic.TBS;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情
 */
public class ItemDetailActivity extends JuActivity implements View.OnClickListener, TbDetailFragment.TbItemLoadListener {

    /**
     * Indexes into frags, also used as the selected-tab value in clickTab and replaceFragment.
     */
    private static final int FRAG_TBDETAIL = 0;
    private static final int FRAG_COMMENTS = 1;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * by these values.
     */
    private static final int REQUEST_FOR_MM_CHECKCODE = 0x2537;
    private static final int REQUEST_FOR_JOINGROUP_LOGIN = 0x2538;
    private static final int REQUEST_FOR_SCHEDULE_JOINGROUP_LOGIN = 0x2539;
    private static final int REQUEST_FOR_ITEM_FAV = 0x253a;
    private static final int REQUEST_LOGIN_FOR_LOTTERY = 0x253b;
    
    /**
     * 容器，包括商品详情、评论明细
     */
    LinearLayoutFixed llItemDetailAll = null;
    /**
     * 加载进度
     */
    LinearLayout progItemDetailLoading = null;
    /**
     * 下拉刷新
     */
    PullToRefreshScrollView scrollView = null;
    /**
     * 商品图片
     */
    private RemoteImageView rimgItemPic = null;
    /**
     * 商品标题
     */
    private TextView tvShortName = null;
    /**
     * 优惠价
     */
    private TextView tvPrice = null;
    /**
     * 原价
     */
    private TextView tvOriginalPrice = null;
    /**
     * 销售数量
     */
    private TextView tvSoldNum = null;
    /**
     * 折扣
     */
    private TextView tv_itemDtlPriceOff = null;
    /**
     * 商品tag服务，包括闪电发货、货到付款等
     */
    private TableLayout tlJuService = null;
    /**
     * 倒计时
     */
    private LinearLayout llTime = null;
    private TextView tvTimeTitle = null;
    /**
     * Set to a zero countdown by renderJuItemStatusOther; package-private like several fields here
     * so the nested helper objects built with this activity can reach it.
     */
    TextView tvTimeCount = null;
    /**
     * 下一步按钮，倒计时提醒等
     */
    TextView btnNext = null;
    /**
     * 下一步点击后的loading
     */
    private ProgressBar progLoading = null;
    
    /**
     * 商品依恋按钮
     */
    private ImageButton btnItemLike = null;
    
    /**
     * 详情和评论选择
     */
    private TextView tvTbDetail = null;
    TextView tvItemComment = null;
    /**
     * Filled lazily by replaceFragment, one fragment per FRAG_ index, and reused on every later
     * tab switch.
     */
    private Fragment[] frags = new Fragment[2];
    
    /**
     * 返回按钮指示
     */
    TextView indicator_back_hint;

    /**
     * True only when juwlItemType equals 1; it switches the not-started branch to the ten-minute
     * rule, changes the started button text and makes a login result run doZhDJuGroupJoin.
     */
    boolean isZhDJu = false;
    
    /**
     * At most one counter lives at a time: the render methods build one only when this is null, so
     * stopTimeCounter must run before a status change or the old target time keeps counting.
     */
    private PayLeftTimeCounter timeCounter = null;

    // 手势
    private GestureDetector gestureDetector;
    
    /**
     * itemId may come from the ITEM_ID extra or from juItem; once juItem is present its id wins.
     */
    String itemId = null;
    ItemMO juItem = null;
    /**
     * Set only through loaded(); it stays null until the detail fragment reports, so the image
     * gallery and buy-support checks do nothing before then.
     */
    TbItemDetail tbItem = null;
    /**
     * Starts true; the not-started branch also needs TimeUtils.canSchedule to offer the pre-order
     * button.
     */
    boolean isScheduleItem = true;

    Handler handler = new Handler();

    private final int JOIN_TYPE_KEY = 1;
    private final int JOIN_TYPE_UMP = 2;

    /**
     * Set in onDestroy so a render that arrives after the screen is gone returns without touching
     * views.
     */
    private boolean isDestroyed = false;

    /**
     * renderActionBar runs from both refreshItemDetail and render, so this flag keeps the share
     * button from being added twice.
     */
    private boolean shareButtonAdded = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_itemdetail);
        // Either extra is enough; the item object lets the page render with no network request.
        juItem = (ItemMO) getIntent().getSerializableExtra("JU_ITEM");
        itemId = getIntent().getStringExtra("ITEM_ID");

        // With neither extra there is nothing to show; the overridden finish still sets RESULT_OK
        // with a null item.
        if (juItem == null && StringUtils.isEmpty(itemId)) {
            // 一个非里的参数都没有，直接不用做了
            finish();
            return;
        }

        initViews();

        // The no-data tip calls refreshListener on retry; it starts hidden and refreshItemDetail
        // shows it when offline.
        getNoDatasTip().setRefreshListener(refreshListener);
        getNoDatasTip().hide();
        if (juItem != null) {
            // Replaces any ITEM_ID extra, so favourites, alarms and statistics all use the item's
            // own id.
            if (juItem.itemId != null) {
                itemId = String.valueOf(juItem.itemId.longValue());
            }
            if (juItem.juwlItemType != null) {
                isZhDJu = (1L == juItem.juwlItemType.longValue());
            }
            // With the item in hand render runs now; otherwise refreshItemDetail loads it by id.
            render();
        } else {
            refreshItemDetail();
        }

        TBS.Adv.enter(pageName, "itemId=" + itemId);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flag first so a late render is ignored, then cancel the countdown and release the image
        // view.
        isDestroyed = true;
        stopTimeCounter();
        if(rimgItemPic != null) {
        	rimgItemPic.release();
        }
    }
    
    private void initViews() {
        
        progItemDetailLoading = (LinearLayout)findViewById(R.id.prog_itemDetailLoading);
        
        llItemDetailAll = (LinearLayoutFixed) findViewById(R.id.ll_itemDetailAll);
        
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_itemDetail);
        scrollView.setActivity(this);
        // Pull-to-refresh goes through ScrollRefreshListener, which is built with this activity.
        scrollView.setOnRefreshListener(new ScrollRefreshListener(this));
        
        rimgItemPic = (RemoteImageView) findViewById(R.id.iv_itemDtlPic);
        rimgItemPic.setLocalImage(R.drawable.pic_brand_default);
        rimgItemPic.setClickable(true);
        rimgItemPic.setOnClickListener(this);
        
        btnItemLike = (ImageButton) findViewById(R.id.btn_itemLike);
        // Hidden until renderJuItem decides whether the item is still on sale.
        btnItemLike.setVisibility(View.INVISIBLE);
        btnItemLike.setOnClickListener(this);
        
        tvShortName = (TextView) findViewById(R.id.tv_itemShortName);
        tvSoldNum = (TextView) findViewById(R.id.tv_itemDtlSoldNum);
        tv_itemDtlPriceOff = (TextView) findViewById(R.id.tv_itemDtlPriceOff);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_itemDtlOriginalPrice);
        // setFlags replaces every paint flag, so anti-aliasing is passed along with the
        // strike-through or it would be lost.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);
        tvPrice = (TextView) findViewById(R.id.tv_itemDtlPrice);
        
        tlJuService = (TableLayout)findViewById(R.id.tl_itemJuService);
        
        tvTbDetail = (TextView) findViewById(R.id.tv_itemTbDetail);
        tvTbDetail.setOnClickListener(detailTabClickListener);
        tvItemComment = (TextView) findViewById(R.id.tv_itemComment);
        tvItemComment.setOnClickListener(detailTabClickListener);
        
        llTime = (LinearLayout) findViewById(R.id.ll_itemTime);
        tvTimeTitle = (TextView) findViewById(R.id.tv_timeTitle);
        tvTimeCount = (TextView) findViewById(R.id.tv_timeCount);
        btnNext = (TextView) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        progLoading = (ProgressBar) findViewById(R.id.prog_loadingNext);
        // hide the loading indicator
        progLoading.setVisibility(View.GONE);
        
        indicator_back_hint = (TextView) findViewById(R.id.indicator_back_hint);
        
        // 手势处理
        gestureDetector = new GestureDetector(this,new GestureListener(this));
        // The container feeds touches to the detector; GestureListener gets this activity.
        llItemDetailAll.setGestureDetector(gestureDetector);
    }

    /**
     * Built as a field initializer, so it exists before onCreate registers it with the no-data
     * tip.
     */
    private RefreshListener refreshListener = new ItemRefreshListener(this);

    /**
     * 刷新页面的数据
     */
    final void refreshItemDetail() {
        // The action bar is drawn even before data arrives, so back and share work during loading.
        renderActionBar();
        // 查看网络情况
        if (!NetworkUtils.isNetworkAvailable()) {
            // Offline means no request at all; the tip stays up until its refresh listener
            // retries.
            getNoDatasTip().show(1);
        } else {
            getNoDatasTip().hide();
            // Falls back to juItem's id only when no id is stored yet.
            if (StringUtils.isEmpty(itemId)) {
                if (juItem != null) {
                    itemId = String.valueOf(juItem.itemId.longValue());
                }
            }
            // getJuItem does nothing for an empty id, so the page then stays on its loading state.
            getJuItem(itemId);
        }
    }

    /**
     * 首次加载页面
     */
    final void render() {
        // Guards against a load finishing after onDestroy.
        if (isDestroyed) {
            return;
        }
        renderActionBar();;
        renderJuItem();
        renderJuItemStatus();
        // Records the item as watched with its end time formatted as yyyy-MM-dd HH:mm:ss; skipped
        // when either id or end time is missing.
        if (juItem != null && juItem.itemId != null&&juItem.onlineEndTime!=null) {
            JuApp.getInstance().addWatchedItem(String.valueOf(juItem.itemId), DisplayUtils.formatDate(new Date(juItem.onlineEndTime), "yyyy-MM-dd HH:mm:ss"));
        }
        llItemDetailAll.setVisibility(View.VISIBLE);
        // Needs juItem non-null, which holds on both paths that reach render.
        getJuService(); // 获取标签服务
        
        // fragIdx starts at -1, so this first call always builds and shows the detail fragment.
        clickTab(FRAG_TBDETAIL); // 默认点击商详
    }
    
    /**
     * 渲染ActionBar
     */
    private void renderActionBar(){
    	JuActionBar actionBar = getJuActionBar();
    	actionBar.setBackListener(new ActionBarBackListener(this));
    	actionBar.setTitle("商品详情 ");
    	// The back listener is simply replaced each call, but the share button is added once.
    	if (!shareButtonAdded) {
    		actionBar.addRightButton(R.drawable.icon_share, "分享", new ShareClickListener(this));
    		shareButtonAdded = true;
    	}
    }

    /**
     * 渲染ju商品信息
     */
    private void renderJuItem() {
        if (juItem != null) {
            if (!StringUtils.isEmpty(juItem.picWideUrl)) {
                // The box is screen-width wide with a minimum height of width/1.5, for example
                // 1080 pixels wide gives at least 720 high; with no wide picture URL the default
                // image set in initViews stays.
                rimgItemPic.setImageUrl(ImageUrlUtils.adjustImageUrl(juItem.picWideUrl));
                int w = DisplayUtils.getScreenWidth();
                rimgItemPic.setImageBoxSize(w, 0);
                rimgItemPic.setMinimumHeight((int) (w / 1.5));
                rimgItemPic.setDummyImageDrawable(null); // 设置缺省图片为无图片
                rimgItemPic.setLocalImage(R.drawable.pic_brand_default);
            
                rimgItemPic.setDisplayedChild(1);
                rimgItemPic.loadImage();
                
            }
            // render 文本性内容
            tvShortName.setText(juItem.shortName);
            // Discount text is empty when either price is missing or the original price is not
            // above zero.
            tv_itemDtlPriceOff.setText(computerPriceOff(juItem.activityPrice, juItem.originalPrice));
            tvSoldNum.setText(juItem.soldCount + "人购买");
            // Missing prices are shown as zero instead of leaving the previous text.
            if (juItem.originalPrice != null) {
                tvOriginalPrice.setText(PriceFormatter.formatOriginalPrice(juItem.originalPrice));
            } else {
                tvOriginalPrice.setText(PriceFormatter.formatOriginalPrice(0L));
            }
            if (juItem.activityPrice != null) {
                tvPrice.setText(PriceFormatter.formatActivityPrice(juItem.activityPrice));
            } else {
                tvPrice.setText(PriceFormatter.formatActivityPrice(0L));
            }
            // 依恋按钮
            if(null != btnItemLike && null != juItem.onlineEndTime && juItem.onlineEndTime > ServerClock.now()) {
                btnItemLike.setVisibility(View.VISIBLE);
                // Selected only for a logged-in user who already has this id in favourites.
                if(JuApp.getInstance().getLoginInfo().isLogin && JuApp.getInstance().isFavorite(itemId)) {
                    btnItemLike.setSelected(true);
                } else {
                    btnItemLike.setSelected(false);
                }
                btnItemLike.setOnClickListener(this);
            } else {
                btnItemLike.setVisibility(View.GONE);
            }
            
        }
    }

    /**
     * 折扣显示
     * @param snapPrice
     * @param reservePrice
     * @return
     */
    private CharSequence computerPriceOff(Long snapPrice, Long reservePrice) {
		//输出折扣
		if (snapPrice != null && reservePrice != null && reservePrice > 0) {
			// Gives the paid fraction in tenths, rounded: activity 5900 and original 9900 give
			// 5900000/9900 = 595, plus 5 is 600, divided by 10 is 60, shown as 6.0折 meaning about
			// 60 percent of the original price.
			long off = (long) (((snapPrice*1000/reservePrice)+5)/10);
			return (float)off/10+"折";
		}
		// Returning an empty string avoids dividing by a zero or negative original price.
		return "";
	}

	/**
     * 渲染ju商品状态，包括倒计时，价格背景等
     */
    final void renderJuItemStatus() {
        // Hides the loading spinner and shows the action button before the status branch sets its
        // text.
        showProgress(false);
        llTime.setVisibility(View.VISIBLE);

        // Missing fields get defaults: status 4 falls to the ended branch, and zero times make
        // every countdown target the epoch.
        if (juItem.itemStatus == null) {
            juItem.itemStatus = 4;
        }
        if (juItem.onlineStartTime == null) {
            juItem.onlineStartTime = 0l;
        }
        if (juItem.onlineEndTime == null) {
            juItem.onlineEndTime = 0l;
        }

        // Status 0 is before start, 1 is running, anything else goes to renderJuItemStatusOther.
        if (juItem.itemStatus.intValue() == 0) {
            tvTimeTitle.setText("距开团时间");
            boolean supportSch = isScheduleItem;
            // supportSch ends up as isScheduleItem and canSchedule both true.
            if (TimeUtils.canSchedule(juItem.onlineStartTime) && supportSch) {
                supportSch = true;
            } else {
                supportSch = false;
            }

            if (isZhDJu) {
                // More than ten minutes (600000 ms) before start offers a reminder; within ten
                // minutes shows the waiting button.
                if ((juItem.onlineStartTime.longValue() - ServerClock.now()) > 10*60*1000) {
                    renderJuItemStatusAlarm();
                } else {
                    renderJuItemStatusZhDJuWait();
                }
            } else {
                if (supportSch) {
                    renderJuItemStatusSchedule();
                } else {
                    renderJuItemStatusAlarm();
                }
            }
        } else if (juItem.itemStatus.intValue() == 1) {
            tvTimeTitle.setText("剩余时间");
            renderJuItemStatusStarted();
        } else {
            renderJuItemStatusOther();
        }
        // Starts only when the chosen branch built a counter; statuses other than 0 to 3 leave it
        // null.
        startTimeCounter();
        
        // 不支持手机交易时改变按钮
		renderBuySupport();
    }

    /**
     * Does nothing when no counter was built.
     */
    private void startTimeCounter() {
        if (timeCounter != null) {
            timeCounter.start();
        }
    }

    /**
     * Cancels and drops the counter so the next render builds a fresh one for the new target time.
     */
    final void stopTimeCounter() {
        if (timeCounter != null) {
            timeCounter.cancel();
        }
        timeCounter = null;
    }
    
    /**
     * 商品不支持手机交易时，渲染下一步按钮
     */
    private void renderBuySupport(){
		// Runs after the status branch so, once tbItem says buying is not supported, it overrides
		// whatever button that branch set; buySupport null counts as supported.
		if (tbItem != null && tbItem.trade != null && tbItem.trade.buySupport != null && tbItem.trade.buySupport == false) {
			
			btnNext.setBackgroundResource(0);
			btnNext.setTextColor(getResources().getColor(android.R.color.black));
			btnNext.setText("不支持手机交易");
			btnNext.setOnClickListener(new MobilePayUnsupportedListener(this));
			return;

			}       
    }

    /**
     * Pre-order state: yellow price, orange button, countdown to the start time.
     */
    private void renderJuItemStatusSchedule() {
        tvPrice.setBackgroundResource(R.drawable.bg_pro_price_yellow);

        btnNext.setText("预下单");
        btnNext.setBackgroundResource(R.drawable.bg_jubt_styleorange);
        btnNext.setTextColor(getResources().getColor(android.R.color.white));
        btnNext.setOnClickListener(new ScheduleOrderClickListener(this));

        if (null == timeCounter) {
            timeCounter = new PayLeftTimeCounter(this, juItem.onlineStartTime, 1000l, 1.0f, new ScheduleCountDownListener(this));
        }

    }

    private void renderJuItemStatusAlarm() {
        // Local itemId shadows the field; both this and onlineStart are the strings passed to
        // AlarmReminder and the toggle listener.
        String itemId = null;
        String onlineStart = null;
        // A missing id is stored back as 0 on the item itself.
        if (juItem.itemId == null) {
            juItem.itemId = 0L;
        }

        itemId = String.valueOf(juItem.itemId.longValue());
        onlineStart = String.valueOf(juItem.onlineStartTime.longValue() - 0);

        tvPrice.setBackgroundResource(R.drawable.bg_pro_price_green);

        // The button's tag holds true when a reminder already exists for this id and start time,
        // false otherwise, matching the text shown.
        if (AlarmReminder.getInstance(this).isAlarmSet(itemId, onlineStart)) {
            btnNext.setText("取消提醒");
            btnNext.setTag(true);
        } else {
            btnNext.setText("提醒我");
            btnNext.setTag(false);
        }

        btnNext.setBackgroundResource(R.drawable.bg_jubt_stylegreen);
        btnNext.setTextColor(getResources().getColor(android.R.color.white));

        btnNext.setOnClickListener(new AlarmToggleClickListener(this, itemId, onlineStart));

        if (null == timeCounter) {
            timeCounter = new PayLeftTimeCounter(this, juItem.onlineStartTime, 1000l, 1.0f, new AlarmCountDownListener(this));
        }
    }

    /**
     * Running state: red price and countdown to the end time; the button text depends on isZhDJu.
     */
    private void renderJuItemStatusStarted() {
        tvPrice.setBackgroundResource(R.drawable.bg_pro_price_red);

        if (isZhDJu) {
            btnNext.setText("马上抢购");
        } else {
            btnNext.setText("立即参团");
        }

        btnNext.setBackgroundResource(R.drawable.bg_jubt_stylered);
        btnNext.setTextColor(getResources().getColor(android.R.color.white));

        btnNext.setOnClickListener(new StartGroupClickListener(this));

        if (null == timeCounter) {
            timeCounter = new PayLeftTimeCounter(this, juItem.onlineEndTime, new StartedCountDownListener(this));
        }
    }

    /**
     * Status 2 gets a blue price and 3 and above gray; the click listener is removed so the button
     * is only a label.
     */
    private void renderJuItemStatusOther() {
        if (2 == juItem.itemStatus.intValue()) {
            tvPrice.setBackgroundResource(R.drawable.bg_pro_price_blue);
        } else {
            tvPrice.setBackgroundResource(R.drawable.bg_pro_price_gray);
        }

        btnNext.setOnClickListener(null);
        btnNext.setBackgroundResource(0);
        btnNext.setTextColor(getResources().getColor(android.R.color.black));

        tvTimeCount.setText(DisplayUtils.formatCountdown(0));

        // Statuses 2 and 3 still count down to the end time; any other status hides the time row
        // and shows the ended text.
        if (2 == juItem.itemStatus.intValue() || 3 == juItem.itemStatus.intValue()) {
            if (null == timeCounter) {
                timeCounter = new PayLeftTimeCounter(this, juItem.onlineEndTime, new OtherStatusCountDownListener(this));
            }

            if (2 == juItem.itemStatus.intValue()) {
                btnNext.setText("还有机会");
            } else {
                btnNext.setText("卖光了...");
            }
        } else {
            llTime.setVisibility(View.INVISIBLE);
            tvTimeCount.setText(DisplayUtils.formatCountdown(0));
            btnNext.setText("已结束");
        }
    }

    /**
     * Last ten minutes before a isZhDJu item opens: green button and countdown to the start time.
     */
    private void renderJuItemStatusZhDJuWait() {
        tvPrice.setBackgroundResource(R.drawable.bg_pro_price_green);

        btnNext.setText("即将开抢");
        btnNext.setBackgroundResource(R.drawable.bg_jubt_stylegreen);
        btnNext.setTextColor(getResources().getColor(android.R.color.white));

        btnNext.setOnClickListener(new ZhDJuWaitClickListener(this));

        if (null == timeCounter) {
            timeCounter = new PayLeftTimeCounter(this, juItem.onlineStartTime, new ZhDJuWaitCountDownListener(this));
        }
    }
    
    /**
	 * 构造服务动态tags，展枋商品闪电发货?货到付款等服务。
	 */
    final void renderJuService(HashMap<String, ItemTagMO> juService){
        // Lays tags four per row: slot starts at -1, so tags 1 to 4 fill slots 0 to 3 and tag 5
        // reaches 4 and opens a new row; six tags give rows of 4 and 2. A null tag or empty title
        // stops the method at once, leaving the rows as they are with no padding.
        tlJuService.removeAllViews();
        TableRow row ;
        int size = juService.size();
        int slot = -1;
        row = new TableRow(this);
        tlJuService.addView(row);
        // HashMap iteration order decides the tag order on screen.
        for(ItemTagMO tag : juService.values()) {
            if(tag == null || StringUtils.isEmpty(tag.title)) {
                return;
            }
            slot++;
            if(slot > 3) {
                row = new TableRow(this);
                tlJuService.addView(row);
                slot = 0;
            }
            View tagView = View.inflate(this, R.layout.tag_ju_service, null);
            TextView tvTag = (TextView) tagView.findViewById(R.id.tv_tag);
            tvTag.setText(tag.title);
            tvTag.setTextColor(this.getResources().getColor(R.color.body99));
            row.addView(tagView);
        }
        
        //占位
        int childCount = row.getChildCount();
        // Pads the last row with invisible copies of a tag so its cells match a full row of four;
        // two tags get two placeholders.
        if(childCount < 4){
            for(int i=0 ;i<(4 - childCount); i++){
                TextView tvPalceHold = new TextView(this);
                tvPalceHold.setText("闪电发货");
                tvPalceHold.setBackgroundResource(R.drawable.bg_tag);
                tvPalceHold.setVisibility(View.INVISIBLE);
                tvPalceHold.setTextSize(12);
                row.addView(tvPalceHold);
            }
        }
        // Writes the last row's child count to standard output.
        System.out.println("child"+row.getChildCount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_itemDtlPic:
             	// The gallery opens only after tbItem has loaded and has at least one picture
             	// path.
             	if(tbItem!=null&&tbItem.item!=null&&tbItem.item.picsPath!=null&&tbItem.item.picsPath.length>0) {
             		 Bundle bundle = new Bundle();
                     bundle.putStringArray("imgNames", tbItem.item.picsPath);
                     Intent intent = new Intent(this, Item3DGalleryActivity.class);
                     intent.putExtras(bundle);
                     startActivity(intent);
                 	}
            
            break;
        case R.id.btn_itemLike:
            // Not logged in or no item yet: prompt, then log in; a RESULT_OK from login calls
            // handleItemFav in onActivityResult.
            if(juItem != null && JuApp.getInstance().getLoginInfo().isLogin) {
                handleItemFav();
            } else {
                // 直接弹出登录
                MessageUtil.showShortToast(this, "登录才能添加喜欢哦");
                Intent intent = new Intent(this, LoginActivity.class);
                this.startActivityForResult(intent, REQUEST_FOR_ITEM_FAV);
            }
            break;
        }
    }

    /**
     * 处理收藏喜欢
     */
    private void handleItemFav() {
        // Toggles the favourite; adding needs a non-empty id and an end time, otherwise the button
        // stays unselected.
        if(JuApp.getInstance().isFavorite(itemId)) {
            JuApp.getInstance().removeFavorite(itemId);
            btnItemLike.setSelected(false);
        } else {
            if(!StringUtils.isEmpty(itemId) && null != juItem.onlineEndTime) {
                JuApp.getInstance().addFavorite(itemId,
                        DateFormatter.format(new Date(juItem.onlineEndTime), null));
                btnItemLike.setSelected(true);
            }
        }
    }

    /**
     * 获取ju商品信息
     * 
     * @param itemId
     */
    private void getJuItem(String itemId) {
        if (!StringUtils.isEmpty(itemId)) {
            // Runs on the parallel executor; an empty id starts nothing.
            new JuItemLoadTask(this, itemId).fireOnParallel(this);
        }
    }
    
    /**
     * 获取商品服务tag
     */
    private void getJuService(){
		// imageLabel holds comma-separated tag keys, and the whole list goes to JuServiceLoadTask;
		// a null label loads no tags.
		String imageLabel = juItem.imageLabel;
		if(imageLabel != null){
			String[] keys = imageLabel.split(",");
			List<String> keysList = Arrays.asList(keys);
			if(keysList == null || keysList.size() == 0) {
			    return;
			}

			new JuServiceLoadTask(this,keysList).fire(this);
		}
    }


    private View.OnClickListener detailTabClickListener = new DetailTabClickListener(this);
    
    /**
     * -1 means no tab shown yet; preFragIdx records the tab last committed by replaceFragment.
     */
    private int fragIdx = -1;
    private int preFragIdx = FRAG_TBDETAIL;

    final void clickTab(int fragIdx) {
        // Clicking the current tab again does nothing, so fragments are not replaced twice.
        if (fragIdx != this.fragIdx) {
            this.fragIdx = fragIdx;
            if (this.fragIdx == FRAG_TBDETAIL) {
                tvTbDetail.setSelected(true);
                tvItemComment.setSelected(false);
            } else {
                tvTbDetail.setSelected(false);
                tvItemComment.setSelected(true);
            }
            replaceFragment();
        }
    }

    /**
     * 替换fragment
     */
    private void replaceFragment() {
        // Both fragments are made on the first switch; the comments fragment gets the latest
        // tbItem on every switch since it may load after the first render.
        if (frags == null) {
            frags = new Fragment[2];
        }
        if (frags[FRAG_TBDETAIL] == null) {
            frags[FRAG_TBDETAIL] = TbDetailFragment.createInstance(juItem);
        }
        if (frags[FRAG_COMMENTS] == null) {
            frags[FRAG_COMMENTS] = ItemCommentsFragment.createInstance(new CommentsCallback(this));
        }
        ((ItemCommentsFragment)frags[FRAG_COMMENTS]).setTbItem(tbItem);
        
        Fragment fragToReplace = (fragIdx == FRAG_COMMENTS ? frags[FRAG_COMMENTS] : frags[FRAG_TBDETAIL]);
        // commitAllowingStateLoss lets the switch run even after the activity saved its state, at
        // the cost that it may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_itemMainContent, fragToReplace).commitAllowingStateLoss();

        preFragIdx = fragIdx;
    }

    @Override
    public void loaded(TbItemDetail detail) {
        // Stored even when null; the runnable posted for the UI thread runs only for a real
        // detail.
        this.tbItem = detail;
        
        if (tbItem != null) {
            runOnUiThread(new TbItemLoadedRunnable(this));
        }
    }

    /**
     * The spinner and button swap places; exactly one of them is visible.
     */
    final void showProgress(boolean show) {
        if (show) {
            btnNext.setVisibility(View.GONE);
            progLoading.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
            progLoading.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * Each join starts a new task bound to this activity; the three differ in task class only.
     */
    final void doNormalGroupJoin() {
        new NormalGroupJoinTask(this).fire(this);
    }

    final void doScheduleGroupJoin() {
        new ScheduleGroupJoinTask(this).fire(this);
    }

    final void doZhDJuGroupJoin() {
        new ZhDJuGroupJoinTask(this).fire(this);
    }

    /**
     * For mtop, code 5 means already bought; for any other api, code 9 means already pre-ordered;
     * otherwise the server message is used. An empty result falls back to the schedule failure
     * text for top and the join failure text for others.
     */
    final void handleResponseError(String apiName, int retCode, String msg) {
        String tip = null;
        if ("mtop".equals(apiName)) {
            switch(retCode) {
            case 5:
                tip = "亲，这个商品你已经买过了！请查看您的订单记录";
                break;
            default:
                tip = msg;
                break;
            }
        } else {
            if (9 == retCode) {
                tip = "亲，这个商品你已经下过单了！请查看您的预下单记录";
            } else {
                tip = msg;
            }
        }

        if (StringUtils.isEmpty(tip)) {
            if ("top".equals(apiName)) {
                tip = getString(R.string.tip_schedule_fail);
            } else {
                tip = getResources().getString(R.string.tip_joingroup_fail);
            }
        }
        CommonDialogs.showAlert(ItemDetailActivity.this, "提示", tip, null);
    }

    /**
     * Network absence is checked first, then a socket timeout as the cause; anything else keeps
     * the generic schedule failure text.
     */
    final void handleScheduleApiError(AkException e) {
        String tip = getString(R.string.tip_schedule_fail);
        if (!NetworkUtils.isNetworkAvailable()) {
            tip = "亲，没有网络连接，检查下您的网络吧";
        } else {
            if (e.getCause() != null && e.getCause() instanceof SocketTimeoutException) {
                tip = "亲，网络不给力，稍后再试试吧";
            }
        }
        CommonDialogs.showAlert(ItemDetailActivity.this, "提示", tip, null);
    }

    /**
     * Like handleScheduleApiError but without the offline check.
     */
    final void handleApiError(AkException e) {
        String tip = getResources().getString(R.string.tip_joingroup_fail);
        if (e.getCause() != null && e.getCause() instanceof SocketTimeoutException) {
            tip = "亲，网络不给力，稍后再试试吧";
        }
        CommonDialogs.showAlert(ItemDetailActivity.this, "提示", tip, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check-code screen must return a non-empty key; only then is the trade screen opened
        // with the item, key and detail.
        if (requestCode == REQUEST_FOR_MM_CHECKCODE) {
            switch (resultCode) {
            case RESULT_OK:
                if (data != null && !StringUtils.isEmpty(data.getStringExtra("key"))) {
                    String joinGroupKey = data.getStringExtra("key");

                    Intent intent = new Intent(ItemDetailActivity.this, BuildTradeActivity.class);
                    intent.putExtra("JU_ITEM", juItem);
                    intent.putExtra("ITEM_JOIN_TGKEY", joinGroupKey);
                    intent.putExtra("ITEM_DETAIL_INFO_EXTRA", tbItem);
                    startActivity(intent);
                } else {
                    MessageUtil.showShortToast(this, "无效的参数，请再试一次!");
                }
                break;
			case RESULT_CANCELED:
				// A cancel may carry a result code that changes the item state.
				handleShopingCanceled(data);
				break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_FOR_JOINGROUP_LOGIN) {
            // Only a successful login resumes the join, using the isZhDJu variant when set.
            if (resultCode == RESULT_OK) {
                if (isZhDJu) {
                    doZhDJuGroupJoin();
                } else {
                    doNormalGroupJoin();
                }
            }
        } else if (requestCode == REQUEST_FOR_SCHEDULE_JOINGROUP_LOGIN) {
            if(resultCode == RESULT_OK){
                doScheduleGroupJoin();
            }
        } else if (requestCode == REQUEST_FOR_ITEM_FAV) {
            if(resultCode == RESULT_OK) {
                handleItemFav();
            }
        }
    }
    
	/**
	 * Missing data or a missing or negative resultCode means nothing to do.
	 */
	private void handleShopingCanceled(Intent data){
		if(data == null){
			return;
		}
		int resultCode = data.getIntExtra("resultCode", -1);
		if(resultCode < 0){
			return;
		}
		String msg = data.getStringExtra("message");
		// Codes 4, 7 and 8 map to a new status; the counter is stopped first so renderJuItemStatus
		// builds one for the new state.
		int newStatus = getNewItemStatus(resultCode);
		if(newStatus > 0 && juItem != null){
			stopTimeCounter();
			juItem.itemStatus = newStatus;
			renderJuItemStatus();
		}
		// 5 warns about an unpaid order, 8 reloads the item after marking it sold out, and other
		// codes show the message or a default.
		if(resultCode == 5){
			String tip = "你已对此商品下单但未付款，请尽快付款，否则将失去购买到此宝贝的机会哟";
			CommonDialogs.showAlert(ItemDetailActivity.this, "提示", tip, null);
		}else if(resultCode == 8){
			refreshItemDetail();
		}else{
			if(StringUtils.isEmpty(msg)){
				msg = "对不起，亲，请求失败...";
			}
			CommonDialogs.showAlert(ItemDetailActivity.this, "提示", msg, null);
		}
	}
	/**
	 * Maps 4 to 4, 7 to 2 and 8 to 3; every other code gives -1, which the caller treats as no
	 * change.
	 */
	private int getNewItemStatus(int resultCode){
		int newStatus = -1;
		switch(resultCode){
		case 4:
			newStatus = 4;
			break;
		case 7:
			newStatus = 2;
			break;
		case 8:
			newStatus = 3;
			break;
		}
		return newStatus;
	}

    final Intent buildItemShareIntent(ItemMO item) {
        Intent itemShareIntent = null;
        // Returns null unless name, both prices and id are all present.
        if (item != null && !StringUtils.isEmpty(item.shortName)
                && item.originalPrice != null && item.activityPrice != null
                    && item.itemId != null) {
            StringBuilder moneyBuilder = new StringBuilder();
            moneyBuilder.append("【").append(item.shortName).append("】原价")
                    .append(PriceFormatter.format(item.originalPrice))
                    .append("，现在只要").append(PriceFormatter.format(item.activityPrice));
            String jumpUrl = item.itemUrl;
            // Without an item URL a fixed page address with the item id appended is used.
            if (jumpUrl == null) {
                jumpUrl = "http://groupbuy.example/tg/home.htm?item_id=" + item.itemId;
            }
            String text = "物价涨不涨，跟我没啥关系。它涨的再凶，咱学会省钱之道不就好了嘛。刚在团购网买了"
                    + moneyBuilder.toString() + "，省下来的钱，就等着进俺滴小金库噜！" + jumpUrl;
            // Tries shorter templates while the text exceeds 140 characters; the third one is used
            // even if still longer.
            if (text.length() > 140) {
                text = "刚在团购网买了" + moneyBuilder.toString() + "，省下来的钱，就等着进俺滴小金库噜！" + jumpUrl;
                if (text.length() > 140) {
                    text = "刚在团购网买了" + moneyBuilder.toString() + "。" + jumpUrl;
                }
            }
            itemShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            itemShareIntent.setType("text/plain");
            itemShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "好友分享");
            itemShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        }
        return itemShareIntent;
    }

	@Override
	public void finish() {
		// Every close, including the early one in onCreate, returns RESULT_OK with the current
		// item, so the caller sees any status change made here.
		Intent intent = new Intent();
		intent.putExtra("JU_ITEM", juItem);
		setResult(RESULT_OK, intent);
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through finish so the result is always set; returning true consumes the
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
