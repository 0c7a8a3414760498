/*
 * Builds a custom dialog on one inflated base layout that holds a title bar, a divider, a content
 * container and, once added, a row of up to three buttons. Callers either configure a TMDialog
 * directly through its setDialog* methods or fill a Builder, whose create() applies the stored
 * settings in one pass. The stock setContentView and setTitle are blocked, so all content goes
 * through the base layout. Button clicks go through one shared internal listener, which reports
 * the button's index to the caller's DialogInterface listener. show() hides an empty title bar and
 * only displays for a live Activity, and isShow records whether a show actually happened.
 */
package com.tmall.wireless.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class TMDialog extends Dialog {

	/**
	 * True only after show() has really displayed the dialog, and reset by dismiss();
	 * Builder.isShow reads it.
	 */
	public boolean isShow = false;
	private Context mContext = null;
	private LayoutInflater mInflater = null;
	private Resources mResources = null;
	private LinearLayout mBaseView = null;
	private ImageView mTitleIcon = null;
	public TextView mTitleText = null;
	private Button mTitleBtn = null;
	private LinearLayout mTitle = null;
    private View divider=null;
	private LinearLayout mContentContainer = null;
	private LinearLayout mButtonArea = null;
	private Object mTag = null;
	
	/**
	 * Colour codes that addBtn reads for each button; 0 and any value not listed here fall back to
	 * the default recommend and unrecommend layouts.
	 */
	public static final int DEFAULT_BUTTON = 0;
	public static final int RED_BUTTON = 2;
	public static final int GRI_BUTTON = 3;
	public static final int WHITE_BUTTON = 1;
	/**
	 * Caller listener stored by setDialogButtons; it receives the clicked button's index (0 to 2)
	 * as which.
	 */
	public DialogInterface.OnClickListener mButtonsListener = null;
	/**
	 * Listener for the single close button: any click just dismisses the dialog.
	 */
	private DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();				
				}
			};

    /**
     *  用于判断 点击屏幕是否结束dialog
     */
    private Rect bounds=new Rect();
    /**
     * onTouchEvent 是否结束dialog
     */
    private boolean disabled = false;

	/**
	 * The base view is set through super because this class's own setContentView overloads throw;
	 * all later content is placed inside it.
	 */
	protected TMDialog(Context context) {
		super(context, R.style.TmallDialogStyle);
		mContext = context;		
		mInflater = LayoutInflater.from(mContext);
		mResources = mContext.getResources();
		
		mBaseView = (LinearLayout) mInflater.inflate(R.layout.tm_dialog_base, null);
		mTitleIcon = (ImageView) mBaseView.findViewById(R.id.tmDialog_titleIcon);
		mTitleText = (TextView) mBaseView.findViewById(R.id.tmDialog_titleText);
		mTitleBtn = (Button)mBaseView.findViewById(R.id.tmDialog_titleBtn);
		mTitle = (LinearLayout) mBaseView.findViewById(R.id.tmDialog_titleBar);
        divider=mBaseView.findViewById(R.id.tmDialog_divider);
		mContentContainer = (LinearLayout) mBaseView.findViewById(R.id.tmDialog_contentView);

		super.setContentView(mBaseView);
	}

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared whenever dismiss() runs, including when Dialog.cancel() ends in dismiss().
        isShow=false;
    }

	public void show() {
		CharSequence text = mTitleText.getText();
		// A null or empty title hides both the title bar and its divider, and nothing here makes
		// them visible again, so they stay hidden on later shows.
		if (text == null || text.length() == 0) {
			mTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
		}
        // Seeds bounds from the base view's layout position; onTouchEvent recomputes it from the
        // global visible rect before each check.
        bounds.set(mBaseView.getLeft(),mBaseView.getTop(),mBaseView.getRight(),mBaseView.getBottom());
		// Shows only when the context is an Activity that is not finishing; with any other context
		// the call does nothing and isShow stays false.
		if (mContext != null
				&& (mContext instanceof Activity)
				&& !((Activity) mContext).isFinishing()){
            super.show();
            isShow=true;
        }
	}

    /**
     *  disabled 为 true 时，点击在 dialog 区域外则关闭 dialog
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only when disabled is set: the base view's on-screen rect is refreshed, and a touch
        // outside it dismisses the dialog. For example, with bounds from 40 to 680 horizontally, a
        // touch at x 20 closes it. The event is passed on to Dialog in either case.
        if(disabled) {
            mBaseView.getGlobalVisibleRect(bounds);
            float x=event.getX();
            float y=event.getY();
            if (x<bounds.left||x>bounds.right||
                    y<bounds.top||y>bounds.bottom)
                dismiss();
        }
        return super.onTouchEvent(event);
    }

    public View getBaseView() {
		return mBaseView;
	}

	@Override
	public void setContentView(View view) {
		// Blocked so that nothing can replace the base layout; content goes through
		// setDialogContentView or setDialogMessage instead.
		throw new UnsupportedOperationException("this method is not support");
	}

	@Override
	public void setContentView(int layoutResID) {
		throw new UnsupportedOperationException("this method is not support");
	}

	public void setTitle(int titleId) {
		// Titles go through setDialogTitle, which writes into the title bar inside the base
		// layout.
		throw new UnsupportedOperationException("this method is not support");
	}

	public void setTitle(CharSequence title) {
		throw new UnsupportedOperationException("this method is not support");
	}

	public void setDialogTitleIcon(int iconType) {
		// Icon types map through TMWidgetBase.getIconRes, and other values are treated as resource
		// ids. ICON_NONE still loads the default image before the view is hidden, and nothing here
		// makes it visible again.
		mTitleIcon.setImageResource(TMWidgetBase.getIconRes(iconType));
		if (iconType == TMWidgetBase.ICON_NONE)
			mTitleIcon.setVisibility(View.GONE);
	}
	
	public void setDialogTitle(CharSequence charseq) {
		// A null title is ignored and the current text is kept.
		if (charseq != null)
			mTitleText.setText(charseq);
	}
	
	public void setDialogTitleBtn(CharSequence btnText, View.OnClickListener clickListener) {
		// Null or empty text hides the button, and the listener is not attached.
		if (null != btnText && btnText.length() != 0) {
			mTitleBtn.setVisibility(View.VISIBLE);
			mTitleBtn.setText(btnText);
			mTitleBtn.setOnClickListener(clickListener);
		} else {
			mTitleBtn.setVisibility(View.GONE);
		}
	}

	public void setDialogTitleBtn(int btnTextResId, View.OnClickListener clickListener) {
		// Resource id 0 means no button.
		if (btnTextResId == 0) {
			mTitleBtn.setVisibility(View.GONE);
		} else {
			mTitleBtn.setVisibility(View.VISIBLE);
			mTitleBtn.setText(mResources.getString(btnTextResId));
			mTitleBtn.setOnClickListener(clickListener);
		}
	}
	
	public void setDialogMessage(CharSequence msg) {
		// Reuses the message TextView already in the content container, found by its id; otherwise
		// a fresh one replaces whatever content was there. A null msg changes nothing.
		if (msg != null) {
			TextView textView = (TextView) mContentContainer.findViewById(R.id.tm_dialog_messageText);
			if (null == textView) {
				textView = (TextView) mInflater.inflate(R.layout.tm_dialog_message, null);
				setDialogContentView(textView, null);
			}
			
			textView.setText(msg);
		}
	}
	
	/**设置内容文本区显示位置*/
	public void setDialogMessageGravity(int iGravity)
	{
		TextView textView = (TextView) mContentContainer.findViewById(R.id.tm_dialog_messageText);
		// If no message view is present, an empty one is inserted so the gravity has a view to
		// apply to; this replaces any custom content view.
		if (null == textView)
		{
			textView = (TextView) mInflater.inflate(R.layout.tm_dialog_message, null);
			setDialogContentView(textView, null);
		}
		
		textView.setGravity(iGravity);
	}
	
	public void setDialogContentView(View view, LinearLayout.LayoutParams params) {
		if (view != null) {
			// Content holds a single view: each call first removes the earlier children. A null
			// view leaves the container unchanged.
			mContentContainer.removeAllViews();
			if (params != null) {
				// When params are given, the view is added filling the container, and params apply
				// to the base view as the window content rather than to the view itself.
				mContentContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				super.setContentView(mBaseView, params);
			} else {
				mContentContainer.addView(view);
			}
		}
	}

	/**
	 * 为 true 时，点击在 dialog 区域外即关闭 dialog
	 */
	public TMDialog setDisabled(boolean disable) {
		// Returns this so the call can be chained.
		disabled = disable;
        return this;
	}
	
	/**只显示一个关闭按钮*/
	public void setSingleDismissButton(CharSequence charseq){
		// One button whose click only dismisses the dialog; this replaces any earlier
		// mButtonsListener.
		setDialogButtons(new CharSequence[]{charseq}, null, dismissListener);
	}
	
	public void setDialogButtons(CharSequence[] buttonsText, int[] buttonsColor, DialogInterface.OnClickListener listener) {
		// A null or empty array leaves any existing button row and listener untouched.
		if (buttonsText != null) {
			// At most three buttons are built and extra texts are ignored. For example, four texts
			// with colours {2} give three buttons: the first red and the other two in the default
			// style.
			int size = buttonsText.length;
			if (size > 3)
				size = 3;
			
			if (size > 0) {
				LinearLayout buttonsArea = (LinearLayout) mInflater.inflate(R.layout.tm_dialog_button_area, null);
				this.mButtonsListener = listener;
				for (int i = 0; i < size; i++) {
					int btncolor = 0;
					// A missing colour entry defaults to 0, the default style.
					if (buttonsColor != null && buttonsColor.length > i) {
						btncolor = buttonsColor[i];
					}
					addBtn(buttonsText[i], btncolor, i, size, buttonsArea);
				}
				// Replaces any earlier row, so repeated calls do not stack button areas.
				if (mButtonArea != null)
					mBaseView.removeView(mButtonArea);
				
				this.mButtonArea = buttonsArea;
				mBaseView.addView(buttonsArea);
			}
		} //end if (buttonsText != null)
	}

	/**
	 * These match the ids that addBtn gives the buttons, which are passed as which to
	 * mButtonsListener.
	 */
	public static final int BUTTON0_ID = 0;
	public static final int BUTTON1_ID = 1;
	public static final int BUTTON2_ID = 2;
	
	/**
	 * Inflates one button into buttonsArea in the style chosen by its colour, then sets its index
	 * as id, its text and the shared click listener.
	 */
	private void addBtn(CharSequence buttonsText, int buttoncolor, int i, int size, LinearLayout buttonsArea) {
		Button btn = null;

		if (buttoncolor == WHITE_BUTTON) {
			// inflate with a root attaches the layout to buttonsArea and returns buttonsArea, so
			// findViewById searches the whole row. Every earlier button was renamed to its index
			// by setId below, so only the newly inflated button still carries btnId.
			btn = (Button) ((mInflater.inflate(R.layout.tm_dialog_button, buttonsArea)).findViewById(R.id.btnId));
		} else if (buttoncolor == RED_BUTTON) {
			btn = (Button) ((mInflater
					.inflate(R.layout.tm_dialog_red_button, buttonsArea))
					.findViewById(R.id.btnId));
			btn.setTextColor(Color.WHITE);
		}  else if (buttoncolor == GRI_BUTTON) {
			btn = (Button) ((mInflater .inflate(R.layout.tm_dialog_gri_button, buttonsArea)).findViewById(R.id.btnId));
			btn.setTextColor(Color.WHITE);
		} 
		else
			btn = null;

		// Default style: a lone button is the recommended one; with two or three buttons, the
		// first is unrecommended and the rest are recommended.
		if (btn == null) {
			if (size == 1) {
				btn = (Button) ((mInflater.inflate(R.layout.tm_dialog_button_recommend, buttonsArea)).findViewById(R.id.btnId));
			} else {
				if (i == 0)
					btn = (Button) ((mInflater.inflate(R.layout.tm_dialog_button_unrecommend, buttonsArea)).findViewById(R.id.btnId));
				else
					btn = (Button) ((mInflater.inflate(R.layout.tm_dialog_button_recommend, buttonsArea)).findViewById(R.id.btnId));
			}
		}

		btn.setId(i);
		btn.setText(buttonsText);
		btn.setOnClickListener(handleBtnClickListener);
		// With three buttons, each gets weight 1 and no padding so they share the row width; the
		// cast means the row must be a LinearLayout.
		if (size == 3) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
			params.weight = 1;
			btn.setPadding(0, 0, 0, 0);
		}
	}

	private View.OnClickListener handleBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clicks are ignored when there is no caller listener, and the dialog is not dismissed
			// here.
			if (mButtonsListener != null) {
				mButtonsListener.onClick(TMDialog.this, v.getId());
			}
		}
	};
	
	/**
	 * Free slot for caller data; the dialog itself never reads it.
	 */
	public void setTag(Object object){
		mTag=object;
	}
	
	public Object getTag(){
		return mTag;
	}

	/**
	 * Collects settings in fields and applies them in create(); no dialog is touched before then.
	 */
	public static class Builder {
		
		private Context mContext = null;
		private LayoutInflater mInflater = null;
		private Resources mResources = null;
		
		/** Title */
		private int iconType = 0;
		private boolean singleLine=true;
		private CharSequence title = null;
		private OnDismissListener onDismissListener=null;
		//标题栏右侧添加button
		private CharSequence titleBtnText = null;
		private View.OnClickListener titleBtnListener = null;
		
		
		/** content */
		// 设定了text message字段的话，就不能再设置contentView了
		private CharSequence message = null; // 内容
		private View contentView = null;
		private LinearLayout.LayoutParams params = null;
		
		
		/** buttons */
		private CharSequence[] buttonsText = null; // 按钮名
		private int[] buttonsColor = null; // buttons style
		private OnClickListener btnsListener = null;
		private boolean cancellable = true; // dialog 是否可以点击back退出或是点击区域外取消显示
		private boolean singleDismissButton = false;
		private int mMsgTextViewGravity = Gravity.LEFT;
		/**
		 * The last dialog made by create(); show(), dismiss() and isShow() act on it.
		 */
		public TMDialog dialog = null;
		
		public Builder(Context context) {
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mResources = mContext.getResources();
		}

		public void dismiss() {
			if (dialog != null)
				dialog.dismiss();
		}

		/**
		 * Accepts a TMWidgetBase icon type or a drawable resource id, because getIconRes passes
		 * unknown values through unchanged.
		 */
		public Builder setTitleIcon(int iconIdOrType) {
			this.iconType = iconIdOrType;
			return this;
		}

		public Builder setSingleLine(boolean isSingleLine) {
			singleLine=isSingleLine;
            return this;
		}

		public Builder setTitle(CharSequence titleText) {
			this.title = titleText;
			return this;
		}
		
		public void setDialogTitleBtn(CharSequence btnText, View.OnClickListener clickListener) {
			titleBtnText = btnText;
			titleBtnListener = clickListener;
		}

		public void setDialogTitleBtn(int btnTextResId, View.OnClickListener clickListener) {
			// Id 0 clears the text, which later hides the title button; the earlier listener is
			// kept but not used.
			if (btnTextResId == 0) {
				titleBtnText = null;
			} else {
				titleBtnText = mResources.getString(btnTextResId);
				titleBtnListener = clickListener;
			}
		}

        public void setOnDissmissListener(DialogInterface.OnDismissListener onDismissListener){
            this.onDismissListener=onDismissListener;
        }

		public Builder setTitle(int titleTextResId) {
			return setTitle(mResources.getString(titleTextResId));
		}

		public Builder setMessage(CharSequence messageText) {
			// Message and content view exclude each other: whichever of setMessage and
			// setContentView is called last wins.
			contentView = null;
			this.message = messageText;
			return this;
		}

		public Builder setMessage(int messageTextResId) {
			return setMessage(mResources.getString(messageTextResId));
		}

		public Builder setContentView(View content,	LinearLayout.LayoutParams params) {
			message = null;
			this.contentView = content;
			this.params = params;
			return this;
		}

		public Builder setContentView(int contentResId,	LinearLayout.LayoutParams params) {
			return setContentView(mInflater.inflate(contentResId, null), params);
		}

		public Builder setDialogButtons(CharSequence[] buttonsText,	OnClickListener listener) {
			singleDismissButton = false;
			this.buttonsText = buttonsText;
			btnsListener = listener;
			return this;
		}

		/**
		 * Also replaces the click listener, so the later of this call and setDialogButtons decides
		 * it.
		 */
		public Builder setDialogButtonsColor(int[] buttonsColor, OnClickListener listener) {
			singleDismissButton = false;
			this.buttonsColor = buttonsColor;
			btnsListener = listener;
			return this;
		}

		public Builder setDialogButtons(int[] buttonsTextResIds, OnClickListener listener) {
			// The strings are resolved at this call, so the resource ids must already be valid
			// here.
			int allCount = buttonsTextResIds.length;
			String[] btnsText = new String[allCount];
			for (int i = 0; i < allCount; i++) {
				btnsText[i] = mResources.getString(buttonsTextResIds[i]);
			}
			return setDialogButtons(btnsText, listener);
		}

		public Builder setDialogButtons(int[] buttonsTextResIds, int[] buttonsColor, OnClickListener listener) {
			int allCount = buttonsTextResIds.length;
			String[] btnsText = new String[allCount];
			for (int i = 0; i < allCount; i++) {
				btnsText[i] = mResources.getString(buttonsTextResIds[i]);
			}
			this.buttonsColor = buttonsColor;
			return setDialogButtons(btnsText, listener);
		}

		public Builder setSingleDismissButton(CharSequence charseq) {
			// Colours are ignored in this mode; a later setDialogButtons or setDialogButtonsColor
			// turns the mode off again.
			buttonsText = new CharSequence[] { charseq };
			singleDismissButton = true;
			return this;
		}
		
		public Builder setSingleDismissButton(int btnTextResId) {
			return setSingleDismissButton(mResources.getString(btnTextResId));
		}

		public Builder setCancellable(boolean isCancellable) {
			cancellable = isCancellable;
			return this;
		}

		public TMDialog create() {
			// Each call builds a new dialog and replaces the stored one.
			dialog = new TMDialog(mContext);
			dialog.setDialogTitle(title);
			dialog.setDialogTitleIcon(iconType);
			dialog.setDialogTitleBtn(titleBtnText, titleBtnListener);
			dialog.setCancelable(cancellable);
			
			if(!singleLine){ //标题多行显示
				dialog.mTitleText.setSingleLine(false);
			}
			// When cancellable is false, the BACK and SEARCH keys are consumed so the keyboard
			// cannot close the dialog.
			if (!cancellable) {
				dialog.setOnKeyListener(new OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
						case KeyEvent.KEYCODE_SEARCH:
							return true;
						}
						return false;
					}
				});
			}
			if (singleDismissButton) {
				// buttonsText holds exactly the one entry that setSingleDismissButton put there.
				dialog.setSingleDismissButton(buttonsText[0]);
			} else
				dialog.setDialogButtons(buttonsText, buttonsColor, btnsListener);
			// A message becomes a TextView with clickable web links, in the gravity set by
			// setDialogMessageGravity (left by default). Otherwise the content view is used, and a
			// null content view leaves the content empty.
			if (message != null) {
				TextView msgView = (TextView) mInflater.inflate(R.layout.tm_dialog_message, null);
				msgView.setText(message);
				dialog.setDialogContentView(msgView, null);
				msgView.setGravity(mMsgTextViewGravity);
				msgView.setAutoLinkMask(Linkify.WEB_URLS);
				msgView.setMovementMethod(LinkMovementMethod.getInstance());
				dialog.setDialogContentView(msgView, null);
			} else {
				dialog.setDialogContentView(contentView, params);
			}
            if (onDismissListener!=null){
                dialog.setOnDismissListener(onDismissListener);
            }

			return dialog;
		}

		public void show() {
			// Reuses the dialog created earlier, so Builder changes made after create() or show()
			// do not reach it unless create() is called again.
			if (dialog == null)
				dialog = create();
			dialog.show();
		}
		
		public boolean isShow(){
			
			// False until a dialog exists.
			return dialog != null ? dialog.isShow : false;
		}
		
		public Builder setDialogMessageGravity(int iGravity){
			mMsgTextViewGravity = iGravity;
			return this;
		}
        

	}

}
