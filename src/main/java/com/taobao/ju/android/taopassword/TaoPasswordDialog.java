/*
 * Shows a dialog for a clipboard password in one of four states chosen at construction: loading,
 * loaded item, load failed or not found. Each state has its own layout and button text. The
 * watcher builds the dialog, calls setData with the item for the loaded state, and shows it. The
 * enter button opens the item URL or asks the watcher to reload. Each click and back press ends in
 * the same cleanup: dismiss, a close tracking event, a saved shown-flag, and emptying the
 * clipboard through the watcher.
 */
package com.taobao.ju.android.taopassword;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordItem;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 聚口令对话框
 */
public class TaoPasswordDialog extends Dialog implements View.OnClickListener {
    
    /**
     * Type values passed to the constructor; each one selects the layout, the enter button's text
     * and what that button does.
     */
    public static final int TKL_LOADING = 0; // loading dialog
    public static final int TKL_LOAD_SUCCESS = 1; // load success dialog
    public static final int TKL_LOAD_FAILED = 2; // 加载失败

    public static final int TKL_UNEXIST = 3; // password is not exist

	/**
	 * Fixed at construction; onClick branches on it.
	 */
	private int type;
	private Context context;
	private View view;
	/**
	 * Set by setData; onClick reads its url in the loaded state, so setData must run before the
	 * user can press enter there.
	 */
	private TaoPasswordItem item;
	private TaoPasswordWatcher watcher;
	/**
	 * Only sent with the open tracking event; stays null when the three-argument constructor is
	 * used.
	 */
	private String itemId;
	
	/**
	 * Exists only for TKL_LOAD_SUCCESS; setData checks these for null to know whether the loaded
	 * layout is in use.
	 */
	private TextView priceView;
	private TextView enterButton;
	private ImageView logoView;
	private ImageView closeButton;
	
	private TextView titleView;
	private JuImageView picView;
	
	/**
	 * Found only in the failed and not-found layouts, which share one layout file and differ only
	 * in the text set below.
	 */
	private TextView messageTitleView;
	private TextView messageBodyView;

	public TaoPasswordDialog(Context context, int type, TaoPasswordWatcher watcher) {
		super(context, R.style.JhsTPasswordDialog);
		this.context = context;
		this.type = type;
		this.watcher = watcher;
		
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
		
		if(type == TKL_LOAD_SUCCESS) {
			view = inflater.inflate(R.layout.jhs_dialog_tao_password, null);
			titleView = (TextView) view.findViewById(R.id.jkl_title);
			picView = (JuImageView) view.findViewById(R.id.jkl_pic);
			priceView = (TextView) view.findViewById(R.id.jkl_price);
		}else if(type == TKL_LOAD_FAILED || type == TKL_UNEXIST) {
			view = inflater.inflate(R.layout.jkl_dialog_failed, null);
			messageTitleView = (TextView) view.findViewById(R.id.jkl_title);
			messageBodyView = (TextView) view.findViewById(R.id.jkl_content);
		}else if(type == TKL_LOADING) {
			view = inflater.inflate(R.layout.jkl_dialog_loading, null);
		}
		setContentView(view);
		// Touches outside do not close it, so the user closes it with a button or the back key,
		// and both paths run the cleanup.
		setCanceledOnTouchOutside(false);
		
		// The loading layout has only a close button; every other layout also has an enter button
		// and a logo.
		if(type == TKL_LOADING) {
			closeButton = (ImageView) view.findViewById(R.id.jkl_close);
			closeButton.setOnClickListener(this);
	    }else {
			enterButton = (TextView) view.findViewById(R.id.jkl_enter);
			logoView = (ImageView) view.findViewById(R.id.jkl_logo);
			closeButton = (ImageView) view.findViewById(R.id.jkl_close);
			
			enterButton.setOnClickListener(this);
			closeButton.setOnClickListener(this);
			
			if(type == TKL_LOAD_SUCCESS) {
				enterButton.setText("立即查看");
			}else if(type == TKL_LOAD_FAILED) {
				messageTitleView.setText("亲，网络不给力哦...");
				messageBodyView.setText("聚口令加载失败，请检查下网络设置再试试看");
				enterButton.setText("重新加载");
			}else if(type == TKL_UNEXIST) {
				messageTitleView.setText("聚口令不存在");
				messageBodyView.setText("亲，很抱歉，未帮您找到这条聚口令哦");
				enterButton.setText("我知道了");
			}
		}
	}
	
	/**
	 * 聚口令展示内容附属商品ID
	 */
	public TaoPasswordDialog(Context context, int type, TaoPasswordWatcher watcher, String itemId) {
		this(context, type, watcher);
		// Stored after the shared setup so the id can go into the open tracking event.
		this.itemId = itemId;
	}
	
	public void setData(TaoPasswordItem item) {
		this.item = item;
		// Only the loaded layout has these views, so for other types the item is just stored; item
		// must be non-null when they exist.
		if (priceView != null && picView != null && titleView != null) {
		    if (!TextUtils.isEmpty(this.item.price)) {
		        priceView.setVisibility(View.VISIBLE);
                // A one-character currency sign is prepended at index 0. For price "12.50" the
                // string is 6 chars and the dot is at 3: char 0 gets 12dp, "12" (1..3) gets 16dp,
                // ".50" (3..6) gets 12dp.
                String priceStr =  "\uffe5" + this.item.price;
                int begin = 0;
                int end = priceStr.indexOf(".");
                SpannableString stringSpan = new SpannableString(priceStr);
                stringSpan.setSpan(new AbsoluteSizeSpan(12, true), begin, begin+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no dot (end is -1) only the sign is resized and the digits keep the view's
                // size; with a trailing dot, as in "12.", the last span is skipped because end
                // equals length minus one.
                if(end > 0) {
                    stringSpan.setSpan(new AbsoluteSizeSpan(16, true), begin+1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(end < priceStr.length()-1) {
                        stringSpan.setSpan(new AbsoluteSizeSpan(12, true), end, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                priceView.setText(stringSpan);
            }
		    // Picture and title are set even when the price is empty and the price view keeps its
		    // layout visibility.
		    picView.setImageUrl(this.item.picUrl);
		    titleView.setText(this.item.content);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.jkl_enter) {
			 if (type == TKL_LOAD_SUCCESS) {
				 // NEW_TASK lets navigation start from the dialog's context even when it is not an
				 // activity; an empty url only records the tracking event.
				 if (!TextUtils.isEmpty(item.url)) {
					 JuNavigator.from(context)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .toUri(item.url);
				 }
				 JuUserTrack.click(v, TrackBuilder2.make(
				         UTCtrlParam.JKL_OPEN)
                         .add(ParamType.PARAM_URL.getName(), item.url)
                         .add(ParamType.PARAM_ITEM_ID.getName(), itemId),
                         false);
			 } else if (type == TKL_LOAD_FAILED) {
				 dismiss();
				 // Re-runs the clipboard check through the watcher, which may show a new failed,
				 // not-found or item dialog.
				 watcher.prepareData();
			 } else if (type == TKL_UNEXIST) {
				 dismiss();
			 }
	    }else if(id == R.id.jkl_close) {
	    	dismiss();
	    }
		// Reached on every click, whatever the branch above did.
		dismiss();
		JuUserTrack.click(v, TrackBuilder2.make(
		        UTCtrlParam.JKL_CLOSE),
		        true);
		//该Activity上已显示过dialog
		PrefsUtil.save(AppHolder.getApplication().getApplicationContext(), "dialog_has_showed", "hasShown", true);
		//聚口令的文案置空
		TaoPasswordWatcher.instance().setPrimaryClip("");
		Log.e("TAG", "clipboard content: " + ((ClipboardManager)AppHolder.getApplication().getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().toString());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
		// Tracks with the dialog's context instead of a view, then repeats the same cleanup as
		// onClick.
		JuUserTrack.click(context, TrackBuilder2.make(
				UTCtrlParam.JKL_CLOSE),
				true);
		//该Activity上已显示过dialog
		PrefsUtil.save(AppHolder.getApplication().getApplicationContext(), "dialog_has_showed", "hasShown", true);
		//聚口令的文案置空
		TaoPasswordWatcher.instance().setPrimaryClip("");
		Log.e("TAG", "clipboard content: " + ((ClipboardManager)AppHolder.getApplication().getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().toString());
	}
}
