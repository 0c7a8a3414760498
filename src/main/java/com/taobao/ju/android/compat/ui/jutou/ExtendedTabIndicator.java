/*
 * Combines an UnderLineTabPageIndicator tab row with a dropdown ListView that shows the
 * ViewPager's page titles over a dimming mask. setViewPager binds both the tabs and the list to
 * the pager, and setHeader takes the mask from a ScrollHideHeader. Both must run before
 * doAnimation, which reads the pager and the mask. doAnimation(true) opens the dropdown by fading
 * the tabs out and fading the list, footer and mask in while rotating the arrow;
 * doAnimation(false) reverses this. Clicks on the select view, the mask and the list items go
 * through listeners that receive this view.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 底部蒙层效果的下拉导航
 */
public class ExtendedTabIndicator extends RelativeLayout {

	/**
	 * Package-private like the other unmarked fields, which leaves them open to the listener
	 * classes in this package that receive this view.
	 */
	UnderLineTabPageIndicator mIndicator;
    View mSelect;
    ImageView mFolderMask;
    private ImageView mSelectImg;
    ListView mListItem;
    View mListItemFooter;

    ViewPager mViewPager;
    private Animation mFadeIn;
    Animation mFadeOut;

    ScrollHideHeader mHeader;
    View mMask;

    private Animation mScaleOut, mScaleIn;

    public ExtendedTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ExtendedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendedTabIndicator(Context context) {
        super(context);
        init();
    }

    public void setOnCustomTabClickListener(final UnderLineTabPageIndicator.OnCustomTabClickListener listener) {
        mIndicator.setOnCustomTabClickListener(listener);
    }

    private int getScreenHeight(){
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Refreshes only the tab row; the dropdown's list adapter is refreshed each time
     * doAnimation(true) opens it.
     */
    public void notifyDataSetChanged(){
        if(mIndicator != null)
            mIndicator.notifyDataSetChanged();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {

        mFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.jhs_jutou_fade_in);
        mFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.jhs_jutou_fade_out);

        // Inflated with this as parent and attached, so the views found below are children of this
        // layout.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.jhs_extended_tab_indicator, this, true);

        mIndicator = (UnderLineTabPageIndicator) parentView.findViewById(R.id.jhs_tab_indicator);
        mSelect = parentView.findViewById(R.id.jhs_nav_select);
        mSelectImg = (ImageView) parentView.findViewById(R.id.jhs_nav_select_img);
        mFolderMask = (ImageView) parentView.findViewById(R.id.jhs_nav_floder_mask);
        mListItem = (ListView) parentView.findViewById(R.id.jhs_list_item);
        mListItemFooter = parentView.findViewById(R.id.jhs_list_footer);

        mIndicator.setOnScrollChangedListener(new IndicatorScrollChangedListener(this));

        // 列表和占位view高度均为屏幕高度的3/5
        View foot = parentView.findViewById(R.id.jhs_fill_stub);
        // Integer math multiplies before dividing: a 1920-pixel screen gives 5760 / 5 = 1152
        // pixels. One LayoutParams object serves both views.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getScreenHeight() * 3 /5);
        mListItem.setLayoutParams(lp);
        foot.setLayoutParams(lp);

        mSelect.setOnClickListener(new SelectClickListener(this));
    }

    final void doAnimation(boolean fromInit) {
        // 更新箭头
        RotateAnimation scaleup = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Both rotations pivot on the arrow's centre and last 300 ms. fillAfter keeps the arrow at
        // its end angle instead of snapping back.
        scaleup.setDuration(300);
        scaleup.setFillAfter(true);
        RotateAnimation scaledown = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaledown.setDuration(300);
        scaledown.setFillAfter(true);

        // Needs setViewPager first; the mask used below needs setHeader first.
        int currentItem = mViewPager.getCurrentItem();
        // Opening marks the current page and scrolls to it, so the open list starts there. It then
        // shows the list, footer and mask and fades them in.
        if (fromInit) {
            // 更新列表选中状态
            mListItem.setItemChecked(currentItem, true);
            ((BaseAdapter) mListItem.getAdapter()).notifyDataSetChanged();
            mListItem.setSelection(currentItem);
            mListItem.setVisibility(View.VISIBLE);
            mListItemFooter.setVisibility(View.VISIBLE);
            mMask.setVisibility(View.VISIBLE);
            mIndicator.startAnimation(mFadeOut);

            mSelectImg.startAnimation(scaleup);

            mListItem.startAnimation(mFadeIn);
            mMask.startAnimation(mFadeIn);
            mListItemFooter.startAnimation(mFadeIn);

            LayoutAnimationController lac = new LayoutAnimationController(mFadeIn);
            lac.setDelay(0.5f);

        } else {
            mIndicator.startAnimation(mFadeIn);
            mListItem.startAnimation(mFadeOut);
            mMask.startAnimation(mFadeOut);
            mListItemFooter.startAnimation(mFadeOut);
            mSelectImg.startAnimation(scaledown);

            // mFadeOut is one shared instance, so this listener stays attached and also fires when
            // the open branch later fades the tabs out.
            mFadeOut.setAnimationListener(new FadeOutAnimationListener(this));
        }

    }

    /**
     * Page count and titles come straight from the pager's adapter, so the list follows it after
     * notifyDataSetChanged.
     */
    class ListItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mViewPager.getAdapter().getCount();
        }

        @Override
        public Object getItem(int position) {
            // Callers cast this to String, so getPageTitle must return a String or null.
            return mViewPager.getAdapter().getPageTitle(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. The inflated layout's root must be a TextView, because the
            // next line casts it.
            convertView = convertView == null ? LayoutInflater.from(getContext()).inflate(R.layout.jhs_jutou_category_listitem, null) : convertView;
            ((TextView) convertView).setText((String) getItem(position));
            return convertView;
        }

    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        mIndicator.setViewPager(pager);
        final ListItemAdapter adapter = new ListItemAdapter();
        mListItem.setAdapter(adapter);
        mListItem.setItemChecked(0, true);
        adapter.notifyDataSetChanged();
        mListItem.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mListItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls the list back to the top, checks the tapped row and moves the tab
                // indicator. It then clicks the select view to run that view's handler, and
                // finally logs the position and title.
                mListItem.setSelection(0);
                mListItem.setItemChecked(position, true);
                adapter.notifyDataSetChanged();
                mIndicator.setCurrentItem(position);
                mSelect.performClick();
                final String title = (String) mListItem.getAdapter().getItem(position);
                UTExtSender.click(view,
                        JParamBuilder.make(UTCtrlParam.JT_BTN_QUICK_CATEGORY)
                                .addParam(ParamType.PARAM_POS.getName(), position)
                                .addParam(ParamType.PARAM_TITLE.getName(), title));
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mIndicator.setOnPageChangeListener(listener);
    }

    public void setHeader(ScrollHideHeader header) {
        mHeader = header;
        // The mask is found inside the header, not in this layout, so doAnimation cannot show it
        // until this runs.
        mMask = mHeader.findViewById(R.id.jhs_mask);
        mMask.setOnClickListener(new MaskClickListener(this));
    }

}
