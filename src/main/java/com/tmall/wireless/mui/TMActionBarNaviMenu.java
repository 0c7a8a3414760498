/*
 * Builds a popup navigation menu of seven icon rows for an activity and routes row taps to
 * registered callbacks. The constructor inflates the layout, fills each icon text, attaches one
 * shared click listener to every row and prepares the PopupWindow. Because of this, the show, hide
 * and badge methods work on views that already exist. A tap notifies the OnMenuClicklistener and
 * the MenuClickAdapter, when set, and then closes the popup. The menu can be placed under the
 * action bar or at a position the caller gives.
 */
package com.tmall.wireless.mui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tmall.wireless.search.R;

public class TMActionBarNaviMenu {

	/**
	 * One constant per menu row, used by hideMenuItem and showMenuItem to pick the row view.
	 */
	public static enum MenuItem {
		MENU_REFRESH, MENU_SHARE, MENU_MSG, MENU_SEARCH, MENU_HOME, MENU_DESKTOP, MENU_WANGWANG
	}

	private View menuView;
	private Activity activity;
	private PopupWindow popupWindow;
	private View.OnClickListener clickListener;
	/**
	 * The two callback slots may both be set. For the five items the interface covers, both are
	 * notified, the listener first.
	 */
	private OnMenuClicklistener menuListener;
	private MenuClickAdapter menuAdapter;

	public TMActionBarNaviMenu(Activity activity) {
		this.activity = activity;
		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		// A single listener serves all rows and dispatches on the tapped view's id.
		clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int id = view.getId();
				if (id == R.id.menu_item_refresh) {
					if (menuListener != null) {
						menuListener.onRefreshMenuClicked();
					}
					if (menuAdapter != null) {
						menuAdapter.onRefreshMenuClicked();
					}
				} else if (id == R.id.menu_item_share) {
					if (menuListener != null) {
						menuListener.onShareMenuClicked();
					}
					if (menuAdapter != null) {
						menuAdapter.onShareMenuClicked();
					}
				} else if (id == R.id.menu_item_message) {
					if (menuListener != null) {
						menuListener.onMessageMenuClicked();
					}
					if (menuAdapter != null) {
						menuAdapter.onMessageMenuClicked();
					}
				} else if (id == R.id.menu_item_search) {
					if (menuListener != null) {
						menuListener.onSearchMenuClicked();
					}
					if (menuAdapter != null) {
						menuAdapter.onSearchMenuClicked();
					}
				} else if (id == R.id.menu_item_home) {
					if (menuListener != null) {
						menuListener.onHomeMenuClicked();
					}
					if (menuAdapter != null) {
						menuAdapter.onHomeMenuClicked();
					}
				} else if (id == R.id.menu_item_desktop) {
					if (menuAdapter != null) {
						menuAdapter.onDeskTopMenuClicked();
					}
				} else if (id == R.id.menu_item_wangwang) {
					if (menuAdapter != null) {
						menuAdapter.onWangwangMenuClicked();
					}
				}
				// Runs after every tap, matched or not, so the popup closes once the callbacks
				// return.
				popupWindow.dismiss();
			}
		};

		// Inflated without a parent because the view becomes the popup's content. Each icon text
		// is a string resource passed through Html.fromHtml into a TMIconFontTextView.
		View view = activity.getLayoutInflater().inflate(R.layout.tm_mui_actionbar_navi_menu, null);
		((TMIconFontTextView) view.findViewById(R.id.menu_refresh_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_refresh)));
		((TMIconFontTextView) view.findViewById(R.id.menu_share_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_share)));
		((TMIconFontTextView) view.findViewById(R.id.menu_message_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_message)));
		((TMIconFontTextView) view.findViewById(R.id.menu_search_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_search)));
		((TMIconFontTextView) view.findViewById(R.id.menu_home_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_home)));
		((TMIconFontTextView) view.findViewById(R.id.menu_desktop_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_baocundaozhuomian)));
		((TMIconFontTextView) view.findViewById(R.id.menu_wangwang_icon)).setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_wangwang)));

		view.findViewById(R.id.menu_item_refresh).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_share).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_message).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_search).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_home).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_desktop).setOnClickListener(clickListener);
		view.findViewById(R.id.menu_item_wangwang).setOnClickListener(clickListener);
		// menuView is kept so later show, hide and badge calls can find rows without going through
		// the popup.
		menuView = view;

		popupWindow = new PopupWindow(activity);
		popupWindow.setContentView(menuView);
		// WRAP_CONTENT on both axes lets the popup fit the rows left visible after hideMenuItem.
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Focusable and outside-touchable, together with a background drawable, let a tap outside
		// the popup close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.TMPopWindowAnimation);
	}

	/**
	 * 显示MUIActionBar下的导航菜单
	 */
	@SuppressLint("NewApi")
	public void showNavigationMenu() {
		// With no action bar there is nothing to anchor under, so nothing is shown.
		if (activity.getActionBar() == null) {
			return;
		}

		try {
			int statusBarTop = getVisibleFrameTop();
			// The y offset is the bottom of the status bar plus the action bar height: a visible
			// frame top of 75 and a bar height of 168 put the popup top at 243. The popup uses
			// right gravity, offset mui_m01 from the right edge.
			int height = statusBarTop + activity.getActionBar().getHeight();

			View parent = activity.getWindow().getDecorView();
			// Shows only when the decor view is attached to a window with a token; otherwise the
			// call is skipped silently.
			if (parent != null && parent.getWindowToken() != null) {
				int r_m01 = activity.getResources().getDimensionPixelSize(R.dimen.mui_m01);
				popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, r_m01, height);
			}
		} catch (Exception e) {
			Log.e(TMActionBarNaviMenu.class.getSimpleName(), e.getMessage());
		}
	}

	/**
	 * 以状态栏底部作为y的初始值
	 * @return
	 */
	private int getVisibleFrameTop() {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is where the status bar ends, which serves as the
		// starting y.
		return frame.top;
	}

	/**
	 * 显示浮动菜单
	 * @param x
	 * @param y
	 */
	public void showNavigationMenu(int gravity, int x, int y) {
		// There is no window-token check here; a failure to show is caught and logged instead.
		try {
			View parent = activity.getWindow().getDecorView();
			popupWindow.showAtLocation(parent, gravity, x, y);
		} catch (Exception e) {
			Log.e(TMActionBarNaviMenu.class.getSimpleName(), e.getMessage());
		}
	}

	/**
	 * GONE removes the row from layout, so the wrap-content popup shrinks. A null or unmatched
	 * item changes nothing.
	 */
	public void hideMenuItem(MenuItem item) {
		if (item == MenuItem.MENU_REFRESH) {
			menuView.findViewById(R.id.menu_item_refresh).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_SHARE) {
			menuView.findViewById(R.id.menu_item_share).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_MSG) {
			menuView.findViewById(R.id.menu_item_message).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_SEARCH) {
			menuView.findViewById(R.id.menu_item_search).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_HOME) {
			menuView.findViewById(R.id.menu_item_home).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_DESKTOP) {
			menuView.findViewById(R.id.menu_item_desktop).setVisibility(View.GONE);
		} else if (item == MenuItem.MENU_WANGWANG) {
			menuView.findViewById(R.id.menu_item_wangwang).setVisibility(View.GONE);
		}
	}

	/**
	 * Restores a row hidden by hideMenuItem; a null or unmatched item changes nothing.
	 */
	public void showMenuItem(MenuItem item) {
		if (item == MenuItem.MENU_REFRESH) {
			menuView.findViewById(R.id.menu_item_refresh).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_SHARE) {
			menuView.findViewById(R.id.menu_item_share).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_MSG) {
			menuView.findViewById(R.id.menu_item_message).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_SEARCH) {
			menuView.findViewById(R.id.menu_item_search).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_HOME) {
			menuView.findViewById(R.id.menu_item_home).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_DESKTOP) {
			menuView.findViewById(R.id.menu_item_desktop).setVisibility(View.VISIBLE);
		} else if (item == MenuItem.MENU_WANGWANG) {
			menuView.findViewById(R.id.menu_item_wangwang).setVisibility(View.VISIBLE);
		}
	}

	public void showMsgHintView(int count) {
		final String text;
		// Counts of 100 or more are shown as 99+, e.g. 7 shows 7 and 250 shows 99+.
		if (count < 100) {
			text = String.valueOf(count);
		} else if (count >= 100) {
			text = "99+";
		} else {
			text = "";
		}
		TextView msgHint = (TextView) menuView.findViewById(R.id.menu_message_count);
		msgHint.setText(text);
		// The badge is made visible on every call, and nothing in this class hides it again.
		if (!msgHint.isShown()) {
			msgHint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Independent of the adapter slot; setting one does not clear the other.
	 */
	public void setOnMenuClicklistener(OnMenuClicklistener listener) {
		menuListener = listener;
	}
	
	public void setOnMenuClicklistenerAdapter(MenuClickAdapter adapter) {
		menuAdapter = adapter;
	}

	public static interface OnMenuClicklistener {
		public void onRefreshMenuClicked();

		public void onShareMenuClicked();

		public void onMessageMenuClicked();

		public void onSearchMenuClicked();

		public void onHomeMenuClicked();
	}
	
	/**
	 * Empty defaults let a subclass override only the items it needs. It also adds the desktop and
	 * wangwang callbacks that the interface lacks.
	 */
	public static abstract class MenuClickAdapter implements OnMenuClicklistener {

		@Override
		public void onRefreshMenuClicked() {
		}

		@Override
		public void onShareMenuClicked() {
		}

		@Override
		public void onMessageMenuClicked() {
		}

		@Override
		public void onSearchMenuClicked() {
		}

		@Override
		public void onHomeMenuClicked() {
		}
		
		public void onDeskTopMenuClicked() {
		}
		
		public void onWangwangMenuClicked() {
		}
		
	}
}
