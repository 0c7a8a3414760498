/*
 * Manages a category popup: expand and collapse rotate a tab icon and show or hide a popup view
 * that lists categories, quick links and a search entry. The constructor finds both views in the
 * given root, binds every popup listener, then builds the two rotation animations. A tapped
 * category is stored in selectedCategory and the popup collapses. The registered listener is told
 * only later, when the popup reports an animation end, not at tap time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.widget.PopupScrollView;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryMenuController {

    public Context context;
    private TextView tabView;
    private PopupScrollView popupView;
    /**
     * Set by expand and collapse only, so it reflects the most recent of those calls.
     */
    public boolean expanded;
    private final RotateAnimation expandAnimation;
    private final RotateAnimation collapseAnimation;
    /**
     * Both animations use this angle: expand goes from 0 to 180 degrees and collapse from 180 back
     * to 0.
     */
    private final int rotationAngle;
    /**
     * Holds the last tapped category. Nothing here clears it after the listener is notified.
     */
    public CategoryMO selectedCategory;
    public CategorySelectListener listener = null;
    
    public interface CategorySelectListener {
        public void onCategorySelected(CategoryMO categoryMO);
    }
    
    public void setCategorySelectListener(CategorySelectListener listener) {
        this.listener = listener;
    }



    public void setCategoryMenuData(ArrayList<CategoryMO> categoryList){
        this.popupView.setCategoryMenuData(categoryList);
    }

    public CategoryMenuController(Context context, View rootWrapper){
        rotationAngle = 180;
        this.context = context;
        // rootWrapper must contain both views. tabView is used right away, and popupView is used
        // in bindListeners.
        tabView = (TextView) rootWrapper.findViewById(HomepageR.IdRes.jhs_home_select_more_tab);
        tabView.setTypeface(IconFontManager.getInstance().getTypeface(this.context));
        // The tab shows an icon-font glyph looked up by the name unfold. It needs the typeface set
        // on the line above to appear as an icon.
        tabView.setText(IconFontManager.getInstance().mapIcons(context, "unfold"));
        popupView = (PopupScrollView) rootWrapper.findViewById(HomepageR.IdRes.jhs_home_category_pop_container);
        // Listeners are bound before initCategoryPopup, so they are already in place when the
        // popup is initialised.
        this.bindListeners();
        popupView.initCategoryPopup();

        // Rotates about the tab's centre (0.5 of its own width and height) over 300 ms. fillAfter
        // keeps the icon flipped after the animation ends.
        expandAnimation = new RotateAnimation(
                0, rotationAngle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setDuration(300);
        expandAnimation.setFillAfter(true);

        collapseAnimation = new RotateAnimation(
                rotationAngle, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setDuration(300);
        collapseAnimation.setFillAfter(true);
    }
    
    public void expand() {
        expanded = true;
        popupView.showCategoryPopup();
        // clearAnimation stops any rotation still running, so the new one starts from its own
        // first frame.
        tabView.clearAnimation();
        tabView.startAnimation(expandAnimation);
    }

    public void collapse() {
        expanded = false;
        // The tab starts rotating back before the popup is hidden.
        tabView.clearAnimation();
        tabView.startAnimation(collapseAnimation);
        popupView.hideCategoryPopup();
    }

    public void bindListeners() {
        // 总览分类页面点击搜索按钮
        popupView.setCategoryPopSearchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same builder feeds the click event and the spm extras given to the search
                // page, so both carry the same values.
                TrackBuilder trackParam = TrackBuilder.make(UTCtrlParam.JRT_BTN_QUICK_SEARCH);
                TrackHelper.trackViewClick(v, trackParam, false);
                Bundle bundle = new Bundle();
                SpmBundleHelper.addSpmToBundle(bundle, trackParam);
                JuNavigator.create(context).setExtras(bundle).navigate("tmall://go/ju/search");
                collapse();
            }
        });
        
        popupView.setCategoryItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are read from the adapter by position. A null item is ignored, with no
                // collapse and no tracking.
                CategoryMO category = (CategoryMO) parent.getItemAtPosition(position);
                if (category != null) {
                    // The category is stored before collapse, so it is already set when the
                    // popup's animation-end callback fires.
                    selectedCategory = category;
                    collapse();
                    JuSdkManager.getInstance().recordCategoryClick(category.name);
                    TrackHelper.trackClickForPage(
                            null,
                            view,
                            TrackBuilder.make(UTCtrlParam.JRT_BTN_QUICK_CATEGORY)
                                    .add(ParamType.PARAM_POS.name, position)
                                    .addParams(TrackHelper.trackDetailClick(category.trackParams))
                    );
                }
            }
        });

        popupView.setLinkMenuItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EachIcon dataItem = (EachIcon) parent.getItemAtPosition(position);
                if (dataItem != null) {
                    JTrackParams trackParams = dataItem.trackParams;
                    // Links without track params get an empty set, so trackDetailClick still
                    // receives an object.
                    if (trackParams == null) {
                        trackParams = new JTrackParams();
                    }
                    TrackBuilder trackParam = TrackBuilder.make(UTCtrlParam.JRT_BTN_QUICK_LINK)
                            .add(ParamType.PARAM_POS.name, position)
                            .add(ParamType.PARAM_URL.name, dataItem.action)
                            .addParams(TrackHelper.trackDetailClick(trackParams));
                    TrackHelper.trackViewClick(view, trackParam, false);
                    collapse();

                    // The built spm URL goes into the extras, and the helper then adds the same
                    // builder's spm data before navigating to the link's action.
                    Map<String, Object> args = new HashMap<>();
                    args.put(ParamType.PARAM_SPM_URL.name, trackParam.getSpmUrl());
                    Bundle bundle = BundleUtil.toBundle(args);
                    SpmBundleHelper.addSpmToBundle(bundle, trackParam);
                    JuNavigator.create(context).setExtras(bundle).navigate(dataItem.action);
                }
            }
        });

        popupView.setCategoryPopupClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the popup itself collapses it and is tracked with the hide action and a
                // true flag.
                collapse();
                TrackHelper.trackViewClick(
                        v,
                        TrackBuilder.make(UTCtrlParam.JRT_BTN_QUICK)
                                .add(ParamType.PARAM_ACTION.name, "hide"),
                        true);
            }
        });
        
        popupView.setCategoryPopupAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // This fires on any popup animation end once a category has been chosen. Because
                // selectedCategory is never reset, later animation ends report the same category
                // again.
                if (listener != null && selectedCategory != null) {
                    listener.onCategorySelected(selectedCategory);
                }
            }
        });
    }
}
