/*
 * A full-screen popup that lists a menu model's options as rows, one per entry in mMenus, in list
 * order. The selected row is marked with an icon and its selected state set. Tapping the selected
 * row only closes the popup. Tapping another row clears every option in the model and then reports
 * the row's index to the registered listener. Below the rows, a translucent dark area fills the
 * rest of the screen and closes the popup when tapped.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;

public class MenuDropDownWindow extends PopupWindow {

    MenuModel menuModel;

    OnItemClickedListener listener;

    public MenuDropDownWindow(Context context, MenuModel menuModel){
        // The content is a LinearLayout sized to match the parent in both directions. The last
        // argument makes the popup focusable.
        super(new LinearLayout(context), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        this.menuModel = menuModel;
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A fully transparent background is set, so the popup draws nothing of its own around the
        // rows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.Animations_GrowFromTopShrinkFromBottom);
        LinearLayout contentView = (LinearLayout) this.getContentView();
        contentView.setOrientation(LinearLayout.VERTICAL);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(43));
        for (int i = 0; i < menuModel.mMenus.size(); i++){
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setLayoutParams(layoutParams);
            container.setPadding(ScreenUtil.dip2px(15), 0 , ScreenUtil.dip2px(15), 0);
            // View.setBackground exists only from API 16; older versions use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT >= 16){
                container.setBackground(MenuStyles.addStateDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(0xFFEEEEEE)));
            }else{
                container.setBackgroundDrawable(MenuStyles.addStateDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(0xFFEEEEEE)));
            }
            // Each row is 43 dp high with 15 dp side padding.
            MenuItem item = new MenuItem(context).init(menuModel.mMenus.get(i).name,menuModel.mMenus.get(i).fontSize,menuModel.mMenus.get(i).imgUrl,menuModel.mMenus.get(i).fontColor);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(43)));
            container.addView(item);

            // The tag stores the row index, which the shared click logic reads back to find the
            // option.
            container.setTag(i);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, tapping an unselected row does nothing: options are not
                    // cleared and the popup stays open.
                    if(MenuDropDownWindow.this.menuModel.mMenus.get((Integer) v.getTag()).isSelected){
                        dismiss();
                    }else if(listener != null) {
                        MenuDropDownWindow.this.menuModel.unselectAllOptions();
                        listener.onItemClicked((Integer) v.getTag());
                    }
                }
            });
            // A zero-based-width spacer with weight 1 takes the remaining width, pushing the
            // selected icon to the right end of the row.
            View space = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            space.setLayoutParams(params);
            container.addView(space);
            // Only selected options get the icon and the selected view state, which the row's
            // state background and the icon's color list can react to.
            if (menuModel.mMenus.get(i).isSelected){
                LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TMIconFontTextView icon = new TMIconFontTextView(context);
                icon.setLayoutParams(iconLayoutParams);
                icon.setGravity(Gravity.CENTER_VERTICAL);
                icon.setText("\ue6bb");
                icon.setTextColor(MenuStyles.createColorStateList());
                container.addView(icon);
                container.setSelected(true);
            }
            contentView.addView(container);
        }
        // The filler has weight 1, so it takes all the height the rows leave. It is black with
        // alpha 127, dimming the content behind the popup.
        View space = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.weight = 1;
        space.setBackgroundColor(Color.argb(127,0,0,0));
        space.setLayoutParams(params);
        contentView.addView(space);
        // Rows consume their own clicks, so this handler fires only for taps that land on the
        // filler area below them.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int index);
    }
}
