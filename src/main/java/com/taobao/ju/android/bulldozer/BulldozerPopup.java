/*
 * Shows an overlay menu that fades in and out, listing page titles, a search row and channel
 * images in one grid. toggle fills the list through update and shows it, or hides it when already
 * shown; tapping the background, a title, a channel or the search image hides it again. On its
 * first call update finds its RecyclerView and search image by id, so those children must already
 * be in the layout, then rebuilds a mixed list of titles, one SearchEntry marker and channels.
 * Title taps report their list position through OnItemClick, while channel and search taps
 * navigate on their own.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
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

import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.model.Channel;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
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
    private RecyclerView.Adapter mAdapter;
    /**
     * Mixed list: CharSequence titles first, then one SearchEntry, then Channel items; both span
     * size and view type are chosen by each element's class.
     */
    private List<Object> mData = new ArrayList<>();
    private TUrlImageView mSearch;

    /**
     * Set by BulldozerNav before each toggle; with no callback, a title tap only hides the popup.
     */
    private OnItemClick mItemClick;

    public void setOnItemClick(OnItemClick itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Runs from every constructor, so each instance gets the backdrop colour and a listener that
     * hides the popup when the background is tapped.
     */
    private void init() {
        setOrientation(VERTICAL);
        setHorizontalGravity(Gravity.CENTER);
        setBackgroundColor(0xCCFFFFFF);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Later calls skip the one-time setup and only refill mData, then notify the adapter so the
     * grid redraws.
     */
    public void update(List<CharSequence> menus, List<Channel> channels) {
        if (mMenus == null) {
            mMenus = (RecyclerView) findViewById(R.id.jhs_bulldozer_menus);
            int padding = (int) ColorParser.pixels(getContext(), "80");
            mMenus.setPadding(padding, 0, padding, 0);

            // Twelve spans let titles take 3 (four per row), channels 4 (three per row), and
            // anything else, such as the search marker, all 12.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 12);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mData != null && position >= 0 && position < mData.size()) {

                        Object o = mData.get(position);
                        if (o instanceof CharSequence) {
                            return 3;
                        }
                        if (o instanceof Channel) {
                            return 4;
                        }
                    }
                    return 12;
                }
            });
            mMenus.setLayoutManager(manager);
            mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    RecyclerView.ViewHolder holder;
                    // Type 1 inflates a title cell, type 2 a channel cell, and any other type,
                    // including the search marker's 3, gets an empty placeholder View.
                    if (viewType == 1) {
                        holder = new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.jhs_bulldozer_popup_menu
                                , parent, false));
                    } else if (viewType == 2) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.jhs_bulldozer_popup_channel, parent, false);
                        holder = new ChannelViewHolder(view);
                    } else {
                        holder = new RecyclerView.ViewHolder(new View(getContext())) {};
                    }
                    return holder;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    if (mData != null && position < mData.size()) {
                        Object o = mData.get(position);
                        if (o instanceof CharSequence && holder instanceof TitleViewHolder) {
                            ((TitleViewHolder) holder).bind((CharSequence) o, position);
                        } else if (o instanceof Channel) {
                            ((ChannelViewHolder) holder).bind((Channel) o, position);
                        }
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    if (mData != null && position < mData.size()) {
                        Object o = mData.get(position);
                        if (o instanceof CharSequence) {
                            return 1;
                        }
                        if (o instanceof Channel) {
                            return 2;
                        }
                    }
                    return 3;
                }

                @Override
                public int getItemCount() {
                    return mData == null ? 0 : mData.size();
                }
            };
            mMenus.setAdapter(mAdapter);

            mSearch = (TUrlImageView) findViewById(R.id.jhs_search);
            ViewGroup.LayoutParams layoutParams = mSearch.getLayoutParams();
            layoutParams.width = (int) ColorParser.pixels(getContext(), "615");
            layoutParams.height = (int) ColorParser.pixels(getContext(), "62");
            mSearch.setLayoutParams(layoutParams);
            mSearch.setImageUrl("https://static.example/search-bar.png");
            mSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds spm "<page spm>.search.1", passes it both in the search route's query
                    // and as next-page tracking properties, records the click, then hides the
                    // popup.
                    String spm = ContextInfoHelper.getPageSpm(BulldozerPopup.this.getContext()) + ".search.1";
                    String action = "jhs://go/ju/search?spm=" + spm;
                    JuNavigator.from(getContext()).toUri(action);
                    HashMap<String, String> extraMap = new HashMap<>();
                    extraMap.put("spm", spm);
                    UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(extraMap);

                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.JRT_BTN_QUICK_SEARCH), false);
                    hide();
                }
            });
        }

        // Clearing first means the list is rebuilt from scratch on every show.
        mData.clear();

        if (menus != null) {
            for (CharSequence cs : menus) {
                mData.add(cs);
            }
        }
        // The marker always sits between titles and channels, so titles occupy positions 0 to n-1
        // and match page indexes.
        mData.add(new SearchEntry());
        if (channels != null) {
            int s = channels.size();
            for (int i = 0; i < s; i++) {
                Channel channel = channels.get(i);
                // Writes the position within channels onto each passed Channel object; its click
                // handler uses it for the ".channel.d<index+1>" spm, so the third channel gives
                // d3.
                channel.index = i;
                mData.add(channel);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Visibility decides the branch: only a GONE popup is refreshed and shown, while a VISIBLE or
     * INVISIBLE one is hidden.
     */
    public void toggle(List<CharSequence> menus, List<Channel> channels) {
        if (this.getVisibility() == View.GONE) {
            update(menus, channels);

            show();
        } else {
            hide();
        }
    }

    /**
     * Alpha is reset to 0 before the view becomes visible so the 120 ms fade always starts from
     * transparent.
     */
    public void show() {
        this.setAlpha(0.f);
        this.setVisibility(VISIBLE);
        ViewCompat.animate(this).alpha(1.0f).setDuration(120).start();
    }

    /**
     * Visibility turns GONE only when the fade ends, so toggle called during the fade still treats
     * the popup as shown and hides it again.
     */
    public void hide() {
        ViewCompat.animate(this).alpha(0.f).setDuration(120).withEndAction(new Runnable() {
            @Override
            public void run() {
                BulldozerPopup.this.setVisibility(GONE);
            }
        }).start();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        private TextView mText;
        private int position;

        public TitleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mText = (TextView) itemView.findViewById(R.id.jhs_text);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ColorParser.pixels(BulldozerPopup.this.getContext(), "30"));
        }

        /**
         * The stored adapter position is what click reports; it equals a page index because titles
         * lead mData.
         */
        public void bind(CharSequence title, int position) {
            mText.setText(title);
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            if (mItemClick != null) {
                mItemClick.click(position);
            }
            hide();
        }
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        private TUrlImageView mImage;
        private Channel mChannel;
        private int position;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mImage = (TUrlImageView) itemView.findViewById(R.id.jhs_image);
            ViewGroup.LayoutParams lp = mImage.getLayoutParams();
            lp.width = (int) ColorParser.pixels(BulldozerPopup.this.getContext(), "178");
            lp.height = (int) ColorParser.pixels(BulldozerPopup.this.getContext(), "72");
            mImage.setLayoutParams(lp);
        }

        public void bind(Channel channel, int position) {
            mChannel = channel;

            mImage.setImageUrl(mChannel == null ? null : mChannel.imageURL);

            this.position = position;
        }

        /**
         * Adds spm as a query parameter to the channel's action before navigating; if parsing or
         * building the URI throws, the raw action is opened instead. With a null channel the tap
         * only hides the popup.
         */
        @Override
        public void onClick(View v) {
            if (mChannel != null) {
                String spm = ContextInfoHelper.getPageSpm(BulldozerPopup.this.getContext()) + ".channel.d" + (mChannel.index + 1);
                String action = mChannel.action;

                HashMap<String, String> extraMap = new HashMap<>();
                extraMap.put("spm", spm);
                UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(extraMap);

                try {
                    Uri.Builder builder = Uri.parse(action).buildUpon();
                    builder.appendQueryParameter("spm", spm);
                    Uri uri = builder.build();
                    JuNavigator.from(getContext()).toUri(uri);
                } catch (Exception e) {
                    JuNavigator.from(getContext()).toUri(action);
                }
            }
            hide();
        }
    }

    /**
     * Marker object with no state; its presence gives the search row a full-width span and the
     * placeholder view type.
     */
    private class SearchEntry {}

    /**
     * Receives the position of the tapped title; BulldozerNav maps it to a tab and a pager page.
     */
    interface OnItemClick {
        void click(int position);
    }
}
