/*
 * Binds comment records to list-row views, showing for each row the nick, star rank, trimmed
 * feedback text, a date-and-sku line, thumbnail rows for the feedback and appended-feedback
 * photos, and the reply texts. view2Holder looks up a row's subviews once and keeps them in a
 * CommentHolder. bindView casts each item to CommentDetail and fills that holder. destroy walks
 * the inherited holders list to detach thumbnail click listeners and drop view references before
 * calling the parent's destroy. A thumbnail click is forwarded to the listener set through
 * setImgListener, with the thumbnail's index and a fresh copy of its photo list.
 */
package com.taobao.ju.android.detail.adapter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.model.comment.CommentDetail;
import com.taobao.ju.android.detail.model.comment.CommentItem;
import com.taobao.ju.android.detail.taosdk.ListBaseAdapter;
import com.taobao.ju.android.detail.taosdk.ViewHolder;
import com.taobao.ju.android.detail.widget.RankView;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailCommentAdapter extends ListBaseAdapter {

    private static final String TAG = "DetailCommentAdapter";

    /**
     * Loaded once from resources in the constructor and prefixed to both reply texts in bindView.
     */
    private String mExplainStr;
    private String mAddStr;//追评
    private Context mContext;
    private Application mApp;
    /**
     * May be null; the click handlers read it at click time, so a listener set after binding still
     * receives clicks from rows that are already bound.
     */
    private CommentImgListener mCommentImgListener;

    public DetailCommentAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
        mExplainStr = context.getString(DetailResources.StringResource.jhs_detail_explain);
        mAddStr = context.getString(DetailResources.StringResource.jhs_detail_additional);

    }

    @Override
    protected ViewHolder view2Holder(View convertView) {
        // Every lookup uses an ID from DetailResources; dateText is never looked up, so it stays
        // null in holders built here.
        CommentHolder holder = new CommentHolder();
        holder.nickText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_nick);
        holder.rankView = (RankView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_userrank);
        holder.contentText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_content);
        holder.imagesLayout = (LinearLayout) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_images);
        holder.skuText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_sku);
        holder.explainText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_explain);
        holder.additionalExplainText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_addtion_detail_comment_explain);
        holder.additionalImagesLayout = (LinearLayout) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_additionalImages);
        holder.additionalLayout = (LinearLayout) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_additionalView);
        holder.additionalDayText = (TextView) convertView.findViewById(DetailResources.IdResource.jhs_detail_comment_additional_day);
        return holder;
    }

    /**
     * 填充内容
     * @param mholder
     * @param itemData
     */
    @Override
    protected void bindView(ViewHolder mholder, CommentItem itemData) {
        // Assumes every item bound through this adapter is a CommentDetail; any other CommentItem
        // type throws ClassCastException here.
        CommentHolder holder = (CommentHolder) mholder;
        final CommentDetail detail = (CommentDetail) itemData;
        TaoLog.Logd(TAG, "userheadurl is " + detail.userHeadPicUrl);
        TaoLog.Logd(TAG, "usernick is " + detail.userNick);
        holder.nickText.setText(detail.userNick);

        TaoLog.Logd(TAG, "userrank is " + detail.userStar);
        RankView rankView = holder.rankView;
        // The star value arrives as a string and is converted to the int rank type that RankView
        // expects.
        rankView.setRankType(NumberUtils.parseInt(detail.userStar));

        // A null feedback shows as empty text; otherwise leading and trailing whitespace is
        // removed.
        holder.contentText.setText(detail.feedback == null ? "" : detail.feedback.trim());


        //买了什么，属性
        if (!TextUtils.isEmpty(detail.feedback)) {
            // Dashes become dots, so a "yyyy-MM-dd" value is shown as "yyyy.MM.dd".
            String date = detail.feedbackDate.replace("-", ".");
            if (!TextUtils.isEmpty(detail.sku)) {
                holder.skuText.setVisibility(View.VISIBLE);
                // Only the first comma-separated part of the sku is shown, so "A,B" is displayed
                // as the date followed by " A".
                holder.skuText.setText(date + " " + detail.sku.split(",")[0]);
            } else {
                holder.skuText.setVisibility(View.VISIBLE);
                holder.skuText.setText(date);
            }

        }

        if (detail.feedPicPathList != null && detail.feedPicPathList.length > 0) {
            TaoLog.Logd(TAG, "userpic has " + detail.feedPicPathList.length + " pics");
            // Thumbnails are only built on API level 11 and above; on older levels the layout is
            // left untouched.
            if (Build.VERSION.SDK_INT >= 11) {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                // Rows are reused, so the previous binding's thumbnails are removed first; without
                // this, thumbnails would pile up across bindings.
                holder.imagesLayout.removeAllViews();
                try {
                    for (int i = 0; i < detail.feedPicPathList.length; i++) {
                        View picItemView = View.inflate(mContext, DetailResources.LayoutResource.jhs_detail_comment_item_image, null);
                        JuImageView pic = (JuImageView) picItemView.findViewById(DetailResources.IdResource.jhs_detail_comment_itemimg);
                        // Each thumbnail is a 54.7 dip square with weight 1; at density 2.0 this
                        // gives 109 px per side.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f), 1);
                        // These margins are raw pixels, not dip.
                        lp.setMargins(5, 5, 5, 5);
                        pic.setLayoutParams(lp);
                        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // gif images are loaded as a 200x200 variant
                        if (detail.feedPicPathList[i].toLowerCase().endsWith(".gif")) {
                            detail.feedPicPathList[i] = detail.feedPicPathList[i] + "_200x200";
                        }
                        pic.setImageUrl(detail.feedPicPathList[i]);
                        holder.imagesLayout.addView(pic);
                        // Copied into a final local so the click handler reports the index of this
                        // particular thumbnail.
                        final int position = i;
                        pic.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mCommentImgListener != null) {
                                    // trans builds a new list on every click, so the listener gets
                                    // its own copy of the current paths.
                                    mCommentImgListener.onImgClick(position, trans(detail.feedPicPathList), v);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }
            }
        } else {
            holder.imagesLayout.setVisibility(View.GONE);
        }

        //追加点评
        if (TextUtils.isEmpty(detail.appendedFeedback)) {
            holder.additionalLayout.setVisibility(View.GONE);
            holder.additionalImagesLayout.setVisibility(View.GONE);
            holder.additionalDayText.setVisibility(View.GONE);

        } else {
            holder.additionalLayout.setVisibility(View.VISIBLE);
            holder.additionalDayText.setVisibility(View.VISIBLE);
            String addStr = "";
            // Compared as a string: exactly "0" selects the fixed prefix, and any other value is
            // placed inside the brackets.
            if (!"0".equals(detail.intervalDay)) {
                addStr = "[" + detail.intervalDay + "\u5929\u540e\u8ffd\u52a0]";
            } else {

                addStr = "[\u5f53\u5929\u8ffd\u52a0]";
            }
            // The bracketed prefix and a separator character are placed before the appended text,
            // all in one TextView.
            holder.additionalDayText.setText(addStr + "\uff1a" + detail.appendedFeedback);

            //追加照片集
            if (detail.appendedfeedPicPathList != null && detail.appendedfeedPicPathList.length > 0) {
                TaoLog.Logd(TAG, "additionalImages has " + detail.appendedfeedPicPathList.length + " pics");
                if (Build.VERSION.SDK_INT >= 11) {
                    holder.additionalImagesLayout.setVisibility(View.VISIBLE);
                    holder.additionalImagesLayout.removeAllViews();
                    // Unlike the main-photo loop, this loop has no try/catch, so a failure here
                    // propagates to the caller.
                    for (int i = 0; i < detail.appendedfeedPicPathList.length; i++) {
                        View picItemView = View.inflate(mContext, DetailResources.LayoutResource.jhs_detail_comment_item_image, null);
                        JuImageView pic = (JuImageView) picItemView.findViewById(DetailResources.IdResource.jhs_detail_comment_itemimg);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f), 1);
                        lp.setMargins(5, 5, 5, 5);
                        pic.setLayoutParams(lp);
                        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // gif images are loaded as a 200x200 variant
                        if (detail.appendedfeedPicPathList[i].toLowerCase().endsWith(".gif")) {
                            detail.appendedfeedPicPathList[i] = detail.appendedfeedPicPathList[i] + "_200x200";
                        }
                        pic.setImageUrl(detail.appendedfeedPicPathList[i]);
                        holder.additionalImagesLayout.addView(pic);
                        final int position = i;
                        pic.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mCommentImgListener != null) {
                                    mCommentImgListener.onImgClick(position, trans(detail.appendedfeedPicPathList), v);
                                }
                            }
                        });
                    }
                }
            } else {
                holder.additionalImagesLayout.setVisibility(View.GONE);
            }

        }
        //店家回复
        if (!TextUtils.isEmpty(detail.reply)) {
            // The reply is shown behind the same resource prefix used for the follow-up reply
            // below.
            holder.explainText.setVisibility(View.VISIBLE);
            holder.explainText.setText(mExplainStr + detail.reply);
        } else {
            holder.explainText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.nextreply)) {//追评回复
            holder.additionalExplainText.setVisibility(View.VISIBLE);
            holder.additionalExplainText.setText(mExplainStr + detail.nextreply);
        } else {
            holder.additionalExplainText.setVisibility(View.GONE);
        }

    }

    @Override
    public void destroy() {
        // holders is inherited from the parent; every entry is assumed to be a CommentHolder built
        // by view2Holder.
        if (holders != null && holders.size() > 0) {
            for (int i = 0; i < holders.size(); i++) {
                CommentHolder holder = (CommentHolder) holders.get(i);
                holder.nickText = null;
                if (holder.rankView != null) {
                    holder.rankView.destroy();
                    holder.rankView = null;
                }

                holder.contentText = null;
                if (holder.imagesLayout != null) {
                    // Children are assumed to be ImageViews, which the JuImageView thumbnails
                    // added in bindView are. Clearing their listeners releases the handlers that
                    // capture the comment and this adapter.
                    for (int n = 0; n < holder.imagesLayout.getChildCount(); n++) {
                        ImageView imageView = (ImageView) holder.imagesLayout.getChildAt(n);
                        imageView.setOnClickListener(null);
                    }
                    holder.imagesLayout.removeAllViews();
                    holder.imagesLayout = null;
                }

                if (holder.additionalImagesLayout != null) {
                    for (int n = 0; n < holder.additionalImagesLayout.getChildCount(); n++) {
                        ImageView imageView = (ImageView) holder.additionalImagesLayout.getChildAt(n);
                        imageView.setOnClickListener(null);
                    }
                    holder.additionalImagesLayout.removeAllViews();
                    holder.additionalImagesLayout = null;
                }
                holder.additionalLayout = null;

                holder.skuText = null;
                holder.dateText = null;
                holder.explainText = null;
                holder.additionalExplainText = null;
                holder.additionalDayText = null;
            }
        }
        // The parent's cleanup runs last, after each holder's references have been cleared.
        super.destroy();
    }

    /**
     * Caches the row subviews so bindView does not repeat findViewById on every binding.
     */
    class CommentHolder extends ViewHolder {
        TextView nickText;
        RankView rankView;
        TextView contentText;
        LinearLayout imagesLayout;
        LinearLayout additionalImagesLayout;
        LinearLayout additionalLayout;
        TextView skuText;
        TextView dateText;
        TextView explainText;
        TextView additionalExplainText;
        TextView additionalDayText;

    }

    /**
     * Wraps each path in a new CommentItem through setData, keeping the order of the array.
     */
    private List<CommentItem> genListData(String[] picArray) {
        List<CommentItem> resultList = new ArrayList<CommentItem>();
        for (int i = 0; i < picArray.length; i++) {
            CommentItem item = new CommentItem();
            item.setData(picArray[i]);
            resultList.add(item);
        }
        return resultList;
    }

    /**
     * Copies the array in order into a new ArrayList; the array must be non-null.
     */
    private ArrayList<String> trans(String[] array) {
        ArrayList<String> list = new ArrayList<String>();

        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    public void setImgListener(CommentImgListener listener) {
        mCommentImgListener = listener;
    }

    /**
     * Receives the clicked thumbnail's index within picList, the full path list for that photo
     * group, and the clicked view.
     */
    public interface CommentImgListener {
        void onImgClick(int position, ArrayList<String> picList, View view);
    }

    /**
     * Converts dip to pixels using the display density, despite the variable's name.
     */
    private int convertDIP2PX(Context context, float dipValue) {
        float fontScale = context.getResources().getDisplayMetrics().density;

        // round half away from zero
        Float tempFloat = dipValue * fontScale + (dipValue >= 0 ? 0.5f : -0.5f);

        // The cast truncates toward zero, so together with the ±0.5 offset the result is rounded
        // to the nearest integer; 82.55 becomes 82.
        return (int) tempFloat.floatValue();
    }

}
