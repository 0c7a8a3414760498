/*
 * Shows a rate summary inside a detail page: a layout inflated into the given parent, at most one
 * rate item in a list, up to six keyword tags and a total count. setDataObject fills these from a
 * RateNode. Clicks on the list, tags, more button or count area go through notifyListener to the
 * inherited eventHandler, and are also tracked with the item and ju ids stored by the
 * three-argument setDataObject. destroy drops the data and listeners, and the object must not be
 * bound again after it.
 */
package com.taobao.tao.detail.activity.detail.ui.mainpage;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.log.LogUtil;
import com.taobao.ju.android.utils.IconFont;
import com.taobao.ju.track.param.ParamBuilder;
import com.taobao.tao.detail.activity.detail.ui.comm.BaseDetailView;
import com.taobao.tao.detail.activity.detail.ui.rpr.comment.RankView;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.RateNode;
import com.taobao.tao.detail.node.RateNode.RateItem;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class MainRateInfoView extends BaseDetailView implements View.OnClickListener{

    Context context;
    
    private RelativeLayout rootView; 
    
    List<RateNode.RateItem> rateItems = null;
    private List<RateNode.RateKeyword> keywords = null;
    MyListView listView = null;
    private TextView moreButton = null;
    private View firstDivider = null;
    private View secondDivider = null;
    /**
     * The tagViews array, the tagIds array and tagViewList share one index order, and onClick uses
     * that index as the tag position.
     */
    private TextView[] tagViews = new TextView[6];
    private int[] tagIds = {R.id.jhs_detail_top_comment_tx1,R.id.jhs_detail_top_comment_tx2,R.id.jhs_detail_top_comment_tx3,
    		     							R.id.jhs_detail_top_comment_tx4,R.id.jhs_detail_top_comment_tx5,R.id.jhs_detail_top_comment_tx6};
    private List<TextView> tagViewList = null;
    
    /**
     * skuView, nickView, contentView and rankView are reassigned each time the adapter binds a
     * row, so they hold the last bound row's views; destroy uses rankView from here.
     */
    TextView skuView;
    TextView nickView;
    TextView contentView;
    RankView rankView;
    private TextView countView;
	private View detailCountLayout;

	private TextView expandView;

    Long itemId;
    Long juId;
    
    /**
     * The layout is inflated without a parent, so layout params come from addView. A LinearLayout
     * parent gets full width and wrap-content height, any other parent gets its default params,
     * and a null parent leaves the view unattached.
     */
    public MainRateInfoView(Application application, ViewGroup viewGroup){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        context = application.getApplicationContext();
        
        rootView = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.jhs_detail_main_yellow_diamond_comment, null);
        rootView.setTag("Detail_YellowDiamondComment");
        
        if (viewGroup != null) {
            if (viewGroup instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewGroup.addView(rootView, params);
            } else {
                viewGroup.addView(rootView);
            }
        }
        
        initViews();
    }
    
    private void initViews() {
        listView = (MyListView) rootView.findViewById(R.id.jhs_yellowcommentListView);
        
        firstDivider = rootView.findViewById(R.id.jhs_detail_comment_divider_3);
        secondDivider = rootView.findViewById(R.id.jhs_detail_comment_divider_2);
        
        // Tapping the list row sends a null object to the listener and tracks the comment button
        // with the row position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	notifyListener(null);
                TrackFacade.initClickStatusAndClick(v, null, ParamBuilder
                        .make(UTCtrlParam.ITEMDETAIL_BTN_Comment).add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                        .add(ParamType.PARAM_JU_ID.getName(), juId)
                        .add(ParamType.PARAM_POS.getName(), position));
            }
        });
        tagViewList = new ArrayList<TextView>();
        // Each of the six tag views is looked up by its id and given this class as click listener.
        for (int i = 0; i < tagViews.length; i++){
        	tagViews[i] = (TextView)rootView.findViewById(tagIds[i]);
        	tagViews[i].setOnClickListener(this);
        	tagViewList.add(i, tagViews[i]);
        }

        countView = (TextView)rootView.findViewById(R.id.jhs_detail_comment_count);
        expandView = (TextView)rootView.findViewById(R.id.jhs_detail_comment_expend);
        expandView.setTypeface(IconFont.getInstance().getTypeface(context));
        expandView.setText(IconFont.getInstance().get(context, "right"));
        moreButton = (TextView) rootView.findViewById(R.id.jhs_goto_alldetail_comment_bnt);
        moreButton.setOnClickListener(this);
        detailCountLayout = rootView.findViewById(R.id.jhs_detail_comment_detail_count_layout);
        detailCountLayout.setOnClickListener(this);
        
    }

    /**
     * With no data, or no rate items, the list, more button and both dividers are hidden. Nothing
     * here makes them visible again, except the list, which getView shows when it binds an item.
     */
    public void setDataObject(RateNode data) {
        if (data == null){
            listView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        } else {
            if (data.rateList == null){
                rateItems = null;
            } else {
                // The rate list is copied into a new list, so clear() in destroy leaves
                // data.rateList untouched.
                rateItems = new ArrayList<RateItem>(data.rateList);
            }
            if (rateItems == null || rateItems.size() == 0){
                listView.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                firstDivider.setVisibility(View.GONE);
                secondDivider.setVisibility(View.GONE);
            } else {
                listView.setAdapter(adapter);
            }
            // This runs even when the adapter was not set this call, updating a list bound by an
            // earlier call.
            adapter.notifyDataSetChanged();
            keywords = data.keywords;
            //设置标签
            if (keywords != null && keywords.size() != 0){
                // Only the first min(keywords, 6) tags are set. For example, with 3 keywords tags
                // 0–2 are filled and tags 3–5 keep their current state; a null word hides its tag.
                for (int i = 0; i < Math.min(keywords.size(), tagViewList.size()); i++) {
                    if (keywords.get(i).word != null){
                        //加个括号
                        String text = keywords.get(i).word + "(" + keywords.get(i).count + ")";
                        tagViewList.get(i).setTextColor(Color.rgb(153, 153, 153));
                        tagViewList.get(i).setBackgroundResource(R.drawable.jhs_tag_nonpress);
                        tagViewList.get(i).setVisibility(View.VISIBLE);
                        tagViewList.get(i).setText(text);
                    } else {
                        tagViewList.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                secondDivider.setVisibility(View.GONE);
            }

            //设置评论总数
            String count = "";
            // The string from "" + totalCount is never empty, so only the > 0 test decides: 35
            // gives "35条评价", and 0 or less gives "暂无评价".
            if (!TextUtils.isEmpty("" + data.totalCount) && data.totalCount > 0){
                count = data.totalCount + "条评价";
            } else {
                count = "暂无评价";
            }
            countView.setText(count);
        }
    }
    
    @Override
    public void destroy() {
        if (rateItems != null) {
            rateItems.clear();
            rateItems = null;
        }
        if (keywords != null) {
            keywords.clear();
            keywords = null;
        }
        if (tagViewList != null) {
            tagViewList.clear();
            tagViewList = null;
        }
        // The adapter is notified once before being dropped, so the list sees its final state.
        // After destroy, setDataObject cannot be called, because listView is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }
        if (listView != null){
            listView.setAdapter(null);
            listView.setOnItemClickListener(null);
            listView = null;
        }
        if (rankView != null){
        	rankView.destroy();
        	rankView = null;
        }
        for (int i = 0; i < tagViews.length; i++){
        	tagViews[i].setOnClickListener(null);
        }
        moreButton.setOnClickListener(null);
        detailCountLayout.setOnClickListener(null);
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // Clearing the handler makes any later notifyListener call a no-op.
        eventHandler = null;
    }
    
    /**
     * Reads rateItems from the outer view and shows only its first element.
     */
    private BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    if(rateItems==null){
                        return 0;
                    }else{
                        // The count is capped at 1, so only the first rate item is ever shown.
                        return Math.min(rateItems.size(), 1);
                    }
                }
                
                @Override
                public Object getItem(int position) {
                    if (rateItems == null) {
                        return null;
                    }
                    return rateItems.get(position);
                }
                
                @Override
                public long getItemId(int position) {
                    return position;
                }
                
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        try {
                        	convertView = LayoutInflater.from(context).inflate(
                                    R.layout.jhs_detail_main_yellow_diamond_comment_list, null);
                        } catch (InflateException e) {
                			LogUtil.e(
                                    "Detail_YellowDiamondComment", e);
                        }
                    }
                    // An item present makes the list visible; a null item hides it.
                    RateItem item = (RateItem) getItem(position);
                    if (item != null) {
                        listView.setVisibility(View.VISIBLE);
                        nickView = (TextView) convertView.findViewById(R.id.jhs_detail_comment_nick);
                        rankView = (RankView) convertView
                                .findViewById(R.id.jhs_detail_comment_userrank);
                        contentView = (TextView) convertView.findViewById(R.id.jhs_detail_comment_content);
                        skuView = (TextView) convertView.findViewById(R.id.jhs_detail_comment_content_sku);
                        
                        String text = (item.skuInfo == null ? "" : item.skuInfo);
                        skuView.setText(text);
                        // An absent sku text hides its view, but a later non-null sku does not
                        // make it visible again here.
                        if (item.skuInfo == null){
                            skuView.setVisibility(View.GONE);
                        }
                        
                        nickView.setText(item.username == null ? "" : item.username);
                        rankView.setRankType(getRankType(item.taobaoLevel, item.tmallLevel));
                        contentView.setText(item.content == null ? "" : item.content);
                    }else{
                        listView.setVisibility(View.GONE);
                    }
                    return convertView;
                }
                
                // The Taobao level is preferred, and the Tmall level is tried only when the Taobao
                // level is empty. A non-numeric value gives 0: "3" gives 3, ("", "5") gives 5, and
                // "abc" gives 0 without trying Tmall.
                private int getRankType(String taobaoLevel, String tmallLevel) {
                    int type = 0;
                    if (!TextUtils.isEmpty(taobaoLevel)) {
                        try{
                        	type = Integer.parseInt(taobaoLevel);
                        }catch(NumberFormatException e){}
                    } else if (!TextUtils.isEmpty(tmallLevel)) {
                        try{
                        	type = Integer.parseInt(tmallLevel);
                        }catch(NumberFormatException e){}
                    }
                    return type;
                }
            };
    
    @Override
    public void setDataObject(NodeBundle data) {
        // A null bundle changes nothing.
        if (data != null) {
            setDataObject(data.rateNode);
        }
    }
    
 

    @Override
    public void onInvisible() {
    }

    @Override
    public void onVisible() {
    }

    /**
     * The ids are stored only when the bundle is non-null, and they are read only when a click is
     * tracked.
     */
    public void setDataObject(NodeBundle data, Long itemId, Long juId) {
        if (data != null){
            setDataObject(data.rateNode);
            this.itemId = itemId;
            this.juId = juId;            
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        UTCtrlParam ctrl = null;
        Integer param = null;
        boolean find = false;
        // A tag counts only if a keyword exists at its index. For example, with 5 keywords, the
        // third tag gives param 2; with 2 keywords, the fifth tag does not match.
        for (int i = 0; i < tagIds.length; i++){
        	if (id == tagIds[i] && keywords != null && keywords.size() > i){
                param = i;
                find = true;
                break;
        	}
        }
        if (!find){
            if (id == R.id.jhs_goto_alldetail_comment_bnt){
                ctrl = UTCtrlParam.ITEMDETAIL_BTN_CommentMore;
            } else if (id == R.id.jhs_detail_comment_detail_count_layout){
                ctrl = UTCtrlParam.ITEMDETAIL_BTN_Comment;
            }
        }
        
        // For a tag, the listener gets its index as a string and tracking uses the tag control
        // with that position. Otherwise the object is null and the control comes from the more
        // button or count area, and stays null for any other view.
        notifyListener(param == null ? null : String.valueOf(param));
        TrackFacade.initClickStatusAndClick(v, null, ParamBuilder
                .make(param != null ? UTCtrlParam.ITEMDETAIL_BTN_CommentTag : ctrl).add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                .add(ParamType.PARAM_JU_ID.getName(), juId)
                .add(ParamType.PARAM_POS.getName(), param));
    }
    
    /**
     * Sends three events in a fixed order: 9 and 27 carry the object, and 24 carries null.
     */
    final void notifyListener(Object object) {
        if (eventHandler != null){
            eventHandler.notify(9, object);
            eventHandler.notify(24, null);
            eventHandler.notify(27, object);
        }
    }
}
