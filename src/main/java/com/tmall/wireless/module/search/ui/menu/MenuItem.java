/*
 * Builds one tappable cell of a menu bar: a FrameLayout holding a centered horizontal row of a
 * title TextView and an optional icon-font glyph, with a CSImageView stacked on top that loads an
 * optional image. init must run before the selection and enabled methods, because those read the
 * title field that init assigns. Selected and enabled state are kept on the title and glyph rather
 * than on this frame, so their color state lists react, while the background state list reacts to
 * presses on the whole cell. dropDownWindow opens a MenuDropDownWindow right below the cell and
 * turns a pick into a new title, a parent relayout and two notifications.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.concurrent.Callable;

/**
 * 下拉菜单里的item
 */

public class MenuItem extends FrameLayout {

    /**
     * Assigned by init and null before it runs, so isMenuSelected and the state setters throw if
     * called earlier.
     */
    protected TextView title;
    /**
     * Set only when init runs with hasDropDown true and null otherwise, which is why the state
     * setters check it.
     */
    protected View icon;
    public static final String TRIANGLE_ICON_TEXT = "\ue648";
    public static final float SCALE_Y = 0.7f;

    public MenuItem(Context context) {
        super(context);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * WRAP_CONTENT width with CENTER gravity keeps the title and glyph row centered both ways
     * inside the frame.
     */
    public LinearLayout genLinearWrap() {
        LinearLayout ll = new LinearLayout(getContext());
        FrameLayout.LayoutParams llLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llLP.gravity = Gravity.CENTER;
        ll.setLayoutParams(llLP);
        return ll;
    }

    /**
     * Fills the whole frame, and because it is added after the text row it is drawn over it.
     */
    public CSImageView genLinearWrapImage() {
        CSImageView imageView = new CSImageView(getContext());
        FrameLayout.LayoutParams llLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llLP.gravity = Gravity.CENTER;
        imageView.setLayoutParams(llLP);
        imageView.defaultBackground(false);
        return imageView;
    }

    public MenuItem init(String title, int titleHeight, int fontColor, String imgUrl, boolean hasDropDown) {
        LinearLayout linearLayout = genLinearWrap();
        TextView titleTV = new TextView(getContext());

        CSImageView imageView = genLinearWrapImage();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        titleTV.setLayoutParams(lp);

        // With an image URL the title is blanked and the image alone labels the item; a
        // titleHeight of -1 falls back to 14dp, and any other value is used as the dip size.
        if (TextUtils.isEmpty(imgUrl)) {
            titleTV.setText(title);
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleHeight == -1 ? 14 : titleHeight);
        } else {
            titleTV.setText(null);
        }
        // -1 selects the shared selected, enabled and disabled color list; as an int, -1 is also
        // opaque white 0xFFFFFFFF, so white cannot be passed as a fixed color.
        if (fontColor == -1) {
            titleTV.setTextColor(MenuStyles.createColorStateList());
        } else {
            titleTV.setTextColor(fontColor);
        }
        titleTV.setGravity(Gravity.CENTER);

        linearLayout.addView(titleTV);
        this.title = titleTV;

        // The glyph sits after the title in the same row, so it shares the centering and moves
        // when the title width changes.
        if (hasDropDown) {
            View iconView = getIconView(titleHeight, fontColor);
            linearLayout.addView(iconView);
            this.icon = iconView;
        }

        addView(linearLayout);
        addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is requested at 200 by 200 and center-cropped to the frame; this call is made
        // even when imgUrl is empty.
        ImageLoader2.loadImage(getContext(), imageView, imgUrl, 200, 200);

        // setBackground exists only from API 16, so older devices use the deprecated setter; both
        // show light grey 0xFFEEEEEE while pressed and white otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(MenuStyles.addStateDrawable(new ColorDrawable(Color.WHITE),
                    new ColorDrawable(0xFFEEEEEE)));
        } else {
            setBackgroundDrawable(MenuStyles.addStateDrawable(new ColorDrawable(Color.WHITE),
                                                       new ColorDrawable(0xFFEEEEEE)));
        }
        return this;
    }

    /**
     * Shorthand without a drop-down glyph; note that imgUrl and fontColor swap places compared
     * with the full init.
     */
    public MenuItem init(String title, int titleHeight, String imgUrl, int fontColor) {
        return init(title, titleHeight, fontColor, imgUrl, false);
    }

    protected View getIconView(int titleHeight, int fontColor) {
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TMIconFontTextView iconTV = new TMIconFontTextView(getContext());
        // 3dp gap between the title and the glyph.
        iconLp.leftMargin=ScreenUtil.dip2px(3);
        iconTV.setLayoutParams(iconLp);
        iconTV.setText(TRIANGLE_ICON_TEXT);
        if (fontColor == -1) {
            iconTV.setTextColor(MenuStyles.createColorStateList());
        } else {
            iconTV.setTextColor(fontColor);
        }

        // The glyph is drawn at a fixed 9dp regardless of titleHeight, then squashed vertically to
        // 70% by SCALE_Y.
        iconTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        iconTV.setGravity(Gravity.CENTER);
        iconTV.setScaleY(SCALE_Y);
        return iconTV;
    }

    /**
     * 设置item选中状态
     */
    public void setMenuItemSelected(boolean selected){
        // Changes the title and glyph rather than this frame, so their color lists switch while
        // the frame's own selected flag is left as it was.
        title.setSelected(selected);
        title.invalidate();
        if (null != icon){
            icon.setSelected(selected);
        }
    }

    /**
     * Reports the frame's own flag, which the menu methods never change; isMenuSelected reads the
     * title instead.
     */
    @Override
    @Deprecated
    public boolean isSelected() {
        return super.isSelected();
    }

    /**
     * 获取Item的选中状态
     */
    public boolean isMenuSelected() {
        return title.isSelected();
    }

    @Override
    @Deprecated
    public boolean isEnabled() {
        return super.isEnabled();
    }

    /**
     * 设置Item的enabled状态
     */
    public void setMenuEnabled(boolean enabled){
        title.setEnabled(enabled);
        title.invalidate();
        if (null != icon) {
            icon.setEnabled(enabled);
        }
    }

    /**
     * Reads the title's enabled flag as set through setMenuEnabled.
     */
    public boolean isMenuEnable(){
        return title.isEnabled();
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * 设置排序规则等下拉选项的popupwindow，在item下面自动生成，并响应item的点击事件
     */
    public void dropDownWindow(final MenuModel menuModel, final MenuBarController.OnMenuModelChangeListener onMenuModelChangeListener,
                                    final Callable callback) {
        // The window runs from the cell's bottom edge to the bottom of the screen: a cell with its
        // top at 300px and a height of 100px on a 1920px screen gives a window at y 400 that is
        // 1520px tall.
        final MenuDropDownWindow listWindow = new MenuDropDownWindow(getContext(), menuModel);

        int[] location = new int[2];
        getLocationOnScreen(location);
        listWindow.setHeight(ScreenUtil.getScreenHeight() - (location[1] + getHeight()));
        listWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + getHeight());

        listWindow.setOnItemClickedListener(new MenuDropDownWindow.OnItemClickedListener() {
            @Override
            public void onItemClicked(int pos) {
                // Marks the picked option selected without clearing the others, then shows
                // headName when it is set and name otherwise.
                MenuModel.MenuOption option = menuModel.mMenus.get(pos);

                menuModel.mMenus.get(pos).isSelected = true;
                if (!TextUtils.isEmpty(option.headName)) {
                    setTitle(option.headName);
                } else {
                    setTitle(option.name);
                }

                // 标题改变后刷新菜单栏布局
                ViewParent parent = getParent();
                if (null != parent){
                    parent.requestLayout();
                }

                listWindow.dismiss();

                // The listener receives the option with false as its second argument; the callback
                // runs last, and any exception it throws is caught and printed.
                if (onMenuModelChangeListener != null) {
                    onMenuModelChangeListener.onMenuModelChanged(option, false);
                }
                try {
                    if (callback != null) {
                        callback.call();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
