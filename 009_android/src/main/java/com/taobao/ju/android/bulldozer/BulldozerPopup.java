/*
 * Shows a semi-transparent vertical overlay with a four-column grid of page titles and a search
 * image. toggle() shows the overlay and then calls update() to fill the grid. The first update()
 * call finds the child views, attaches the adapter and sets up the search image, so the children
 * must already be inflated by then. Tapping a title reports its position to the OnItemClick
 * listener and hides the overlay. Tapping the search image or the bare background also hides it.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.homepage.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class BulldozerPopup extends LinearLayout {
    public BulldozerPopup(@NonNull Context context) {
        super(context);
        init();
    }

    public BulldozerPopup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulldozerPopup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BulldozerPopup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private RecyclerView mMenus;
    private TUrlImageView mSearch;
    private RecyclerView.Adapter mAdapter;
    List<CharSequence> mTitles;
    private BulldozerPopup.OnItemClick mItemClick;

    public void setOnItemClick(OnItemClick click) {
        mItemClick = click;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setHorizontalGravity(Gravity.CENTER);
        // ARGB value with alpha 0xcc (204 of 255) over white, so the content underneath shows
        // faintly through.
        setBackgroundColor(0xccffffff);
        // Clicks that land on the background hide the popup. Titles and the search image have
        // their own listeners and handle their own clicks.
        setOnClickListener(new PopupHideListener(this));
    }

    /**
     * The adapter reads mTitles on every bind and count, so swapping the reference here and
     * notifying at the end is enough to refresh the grid.
     */
    public void update(List<CharSequence> titles) {
        this.mTitles = titles;
        // One-time setup on the first call; later calls only replace the titles and notify.
        if (this.mMenus == null) {
            this.mMenus = (RecyclerView) findViewById(R.id.jhs_bulldozer_menus);
            // Four columns per row, so six titles fill one row of four and then a second row of
            // two.
            this.mMenus.setLayoutManager(new GridLayoutManager(getContext(), 4));
            this.mAdapter = new RecyclerView.Adapter<BulldozerPopup.TitleViewHolder>() {

                @Override
                public BulldozerPopup.TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View view = LayoutInflater.from(getContext()).inflate(R.layout.jhs_bulldozer_popup_menu, parent, false);
                    return new TitleViewHolder(view);
                }

                @Override
                public void onBindViewHolder(BulldozerPopup.TitleViewHolder holder, int position) {
                    // A position past the end of the current list binds nothing instead of
                    // throwing.
                    if (mTitles != null && position < mTitles.size()) {
                        holder.bind(mTitles.get(position), position);
                    }
                }

                @Override
                public int getItemCount() {
                    return mTitles == null ? 0 : mTitles.size();
                }
            };
            this.mMenus.setAdapter(this.mAdapter);

            mSearch = (TUrlImageView) findViewById(R.id.jhs_search);
            ViewGroup.LayoutParams layoutParams = mSearch.getLayoutParams();
            layoutParams.width = (int) ViewUtils2.pixels(getContext(), "615");
            layoutParams.height = (int) ViewUtils2.pixels(getContext(), "62");
            mSearch.setLayoutParams(layoutParams);
            mSearch.setImageUrl("https://images.example/search_bar.png");
            mSearch.setOnClickListener(new SearchClickListener(this));
        }
        this.mAdapter.notifyDataSetChanged();
    }


    public void toggle(List<CharSequence> titles) {
        // The popup is shown before update so the grid fills while visible. Both VISIBLE and
        // INVISIBLE fall to the else branch and hide it.
        if (getVisibility() == View.GONE) {
            show();
            update(titles);
        } else {
            hide();
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mText;
        /**
         * Position captured at bind time and reported on click; it is only as current as the last
         * bind.
         */
        private int position;

        public TitleViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            mText = (TextView) view.findViewById(R.id.jhs_text);
            // Size is set in raw pixels from ViewUtils2.pixels, so the user's font scale does not
            // change it.
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ViewUtils2.pixels(getContext(), "30"));
        }

        public void bind(CharSequence title, int position) {
            mText.setText(title);
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            // The listener is optional; without one a tap still hides the popup.
            if (mItemClick != null) {
                mItemClick.click(this.position);
            }
            hide();
        }
    }

    interface OnItemClick {
        void click(int position);
    }
}
