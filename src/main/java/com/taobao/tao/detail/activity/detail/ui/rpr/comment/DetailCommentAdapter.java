/*
 * List adapter that turns DetailCommentItem objects into comment rows. view2Holder stores a row's
 * child views in a CommentItemViewHolder, and bindView fills them. A row shows the nick, rank
 * icons through RankView, the trimmed text, the date with SKU, and strips of original and appended
 * pictures. It also shows the appended text with its day interval and two reply lines. Thumbnail
 * taps go through ImageClickListener or AppendedImageClickListener to the CommentImgListener given
 * to setImgListener. destroy walks the stored holders, detaches thumbnail listeners and clears the
 * views before the base class teardown runs.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr.comment;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.ViewHolder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.NumberUtil;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.tao.detail.business.DetailCommentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description: 评论的adapter
 *
 */
public class DetailCommentAdapter extends ListBaseAdapter {
    private final static String TAG = "DetailCommentAdapter";

    private Context mContext;
    
    private Application mApp;

    /**
     * Prefix placed before the reply and nextreply text, loaded once from resources in the
     * constructor.
     */
    private String mExplainStr;
    private String mAddStr;
    /**
     * Package-visible so that both image click listeners can read it when a tap happens; while it
     * is null, taps are ignored.
     */
    CommentImgListener mCommentImgListener;
    
    public DetailCommentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        mContext = context;
        mExplainStr = mContext.getString(R.string.jhs_detail_explain);
        mAddStr = mContext.getString(R.string.jhs_detail_additional);
    }

    @Override
    protected ViewHolder view2Holder(View view) {
        CommentItemViewHolder holder = new CommentItemViewHolder();

        holder.userNickView = (TextView) view.findViewById(R.id.jhs_detail_comment_nick);

        holder.userRankView = (RankView) view.findViewById(R.id.jhs_detail_comment_userrank);

        holder.contentTextView = (TextView) view.findViewById(R.id.jhs_detail_comment_content);

        holder.userImages = (LinearLayout) view.findViewById(R.id.jhs_detail_comment_images);

        holder.skuView = (TextView) view.findViewById(R.id.jhs_detail_comment_sku);
        
        holder.explainView = (TextView) view.findViewById(R.id.jhs_detail_comment_explain);

        holder.additionalexplainView = (TextView) view.findViewById(R.id.jhs_addtion_detail_comment_explain);

        holder.additionalImages = (LinearLayout) view.findViewById(R.id.jhs_detail_comment_additionalImages);

        holder.additionalOutView = (LinearLayout) view.findViewById(R.id.jhs_detail_comment_additionalView);
        
        holder.intervalDayView = (TextView) view.findViewById(R.id.jhs_detail_comment_additional_day);

        return holder;
    }

    @Override
    protected void bindView(ViewHolder vh, ItemDataObject iobject) {
        CommentItemViewHolder holder = (CommentItemViewHolder) vh;
        DetailCommentItem citem = (DetailCommentItem) iobject;
        
        String debugStr0 = "userheadurl is "+citem.userHeadPicUrl;
        String debugStr1 = "usernick is "+citem.userNick;

        holder.userNickView.setText(citem.userNick);

        String debugStr2 = "userrank is "+citem.userStar;
        // userStar is parsed to an int and RankView maps it to an icon type and count; for
        // example, 7 gives two yellow icons.
        holder.userRankView.setRankType(NumberUtil.parseInt(citem.userStar));

        holder.contentTextView.setText(citem.feedback.trim());

        if (!TextUtils.isEmpty(citem.feedback)) {
            // Dashes in the date become dots, so a yyyy-MM-dd string shows as yyyy.MM.dd.
            String feedbackDate = citem.feedbackDate.replace("-", ".");
            if (!TextUtils.isEmpty(citem.sku)) {
                holder.skuView.setVisibility(View.VISIBLE);
                // Only the part of the SKU before the first comma is shown after the date.
                holder.skuView.setText(feedbackDate + " " + citem.sku.split(",")[0]);
            } else {
                holder.skuView.setVisibility(View.VISIBLE);
                holder.skuView.setText(feedbackDate);
            }
        }

        if (citem.feedPicPathList != null && citem.feedPicPathList.length > 0) {
            String debugStr3 = "userpic has "+citem.feedPicPathList.length + " pics";
            
            // Thumbnails are built only on API level 11 and above.
            if (Build.VERSION.SDK_INT >= 11) {
                holder.userImages.setVisibility(View.VISIBLE);
                // The strip is cleared first, so a reused row does not keep the previous comment's
                // thumbnails.
                holder.userImages.removeAllViews();
                for (int i = 0; i < citem.feedPicPathList.length; i++) {

                    // The item layout is inflated only to reach its image view, which is then
                    // added directly to the strip.
                    View rl = View.inflate(mContext, R.layout.jhs_detail_comment_item_image, null);
                    JuImageView iv = (JuImageView) rl.findViewById(R.id.jhs_detail_comment_itemimg);
                    // Each thumbnail is 54.7 dp square with weight 1 and 5-pixel margins; at
                    // density 2.0 that is (int)(109.4+0.5) = 109 px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f),1);
                    params.setMargins(5, 5, 5, 5);
                    iv.setLayoutParams(params);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Requests the 60x60 variant of each picture URL for the thumbnail.
                    String tmURL = ImageUrlHelper.picUrlProcess(citem.feedPicPathList[i], "60x60",null);
                    iv.setImageUrl(tmURL);

                    holder.userImages.addView(iv);

                    // Each listener keeps its own index i and the item, so a tap reports which
                    // picture of the strip was pressed.
                    iv.setOnClickListener(new ImageClickListener(this, i,citem ));
                }
            }
        } else {
            holder.userImages.setVisibility(View.GONE);
        }
        // Empty appended feedback hides the whole appended section, including its pictures and the
        // interval line.
        if (TextUtils.isEmpty(citem.appendedFeedback)) {
            holder.additionalOutView.setVisibility(View.GONE);
            holder.additionalImages.setVisibility(View.GONE);
            holder.intervalDayView.setVisibility(View.GONE);
        } else {
            holder.additionalOutView.setVisibility(View.VISIBLE);
            holder.intervalDayView.setVisibility(View.VISIBLE);
            String interval = citem.intervalDay;
            // An interval of "0" reads as a same-day append; any other value n reads as appended n
            // days later, so "3" gives [3天后追加].
            if (!"0".equals(interval)) {
                interval = "["+interval+"天后追加]";
            }else {
                interval = "[当天追加]";
            }
            
            // The interval label and the appended text share one view, joined by a full-width
            // colon.
            holder.intervalDayView.setText(interval+"："+citem.appendedFeedback);
            if (citem.appendedfeedPicPathList != null && citem.appendedfeedPicPathList.length > 0) {
                String debugStr5 = "additionalImages has " + citem.appendedfeedPicPathList.length + " pics";
                if (Build.VERSION.SDK_INT >= 11) {
                    holder.additionalImages.setVisibility(View.VISIBLE);
                    holder.additionalImages.removeAllViews();
                    for (int i = 0; i < citem.appendedfeedPicPathList.length; i++) {
                        View rl = View.inflate(mContext, R.layout.jhs_detail_comment_item_image, null);
                        JuImageView iv = (JuImageView) rl.findViewById(R.id.jhs_detail_comment_itemimg);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f),1);
                        params.setMargins(5, 5, 5, 5);
                        iv.setLayoutParams(params);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String tmURL = ImageUrlHelper.picUrlProcess(citem.appendedfeedPicPathList[i], "60x60",null);
                        iv.setImageUrl(tmURL);
                        holder.additionalImages.addView(iv);
                        // Appended thumbnails report the appended picture list, not the original
                        // one.
                        iv.setOnClickListener(new AppendedImageClickListener(this, i,citem));
                    }
                }
            } else {
                holder.additionalImages.setVisibility(View.GONE);
            }
        }
        
        // Each reply line is shown only when its text is non-empty, prefixed with mExplainStr.
        if (TextUtils.isEmpty(citem.reply)) {
            holder.explainView.setVisibility(View.GONE);
        } else {
            holder.explainView.setVisibility(View.VISIBLE);
            holder.explainView.setText(mExplainStr + citem.reply);
        }

        if (TextUtils.isEmpty(citem.nextreply)) {
            holder.additionalexplainView.setVisibility(View.GONE);
        } else {
            holder.additionalexplainView.setVisibility(View.VISIBLE);
            holder.additionalexplainView.setText(mExplainStr + citem.nextreply);
        }
        
    }

    /**
     * Holds one row's child views; destroy clears every field.
     */
    class CommentItemViewHolder extends ViewHolder {
        TextView userNickView;

        RankView userRankView;

        TextView contentTextView;

        LinearLayout userImages;

        LinearLayout additionalImages;

        TextView skuView;
        
        TextView additionalView;

        TextView explainView;

        TextView additionalexplainView;

        LinearLayout additionalOutView;

        TextView intervalDayView;
    }

    @Override
    protected void destroy() {

        // holders comes from the base adapter, and each entry is cast back to the holder type that
        // view2Holder creates.
        if (holders != null && holders.size() > 0) {
            for (int n = 0; n < holders.size(); n++) {
                CommentItemViewHolder holder = (CommentItemViewHolder) holders.get(n);

                holder.userNickView = null;
                if (holder.userRankView != null) {
                    holder.userRankView.destroy();
                    holder.userRankView = null;
                }

                holder.contentTextView = null;

                if (holder.userImages != null) {
                    // Click listeners are detached from every thumbnail before the views are
                    // removed, so the thumbnails no longer reference this adapter or the comment
                    // item.
                    for (int i = 0; i < holder.userImages.getChildCount(); i++) {
                        ((ImageView) holder.userImages.getChildAt(i)).setOnClickListener(null);
                    }
                    holder.userImages.removeAllViews();
                    holder.userImages = null;
                }

                if (holder.additionalImages != null) {
                    for (int i = 0; i < holder.additionalImages.getChildCount(); i++) {
                        ((ImageView) holder.additionalImages.getChildAt(i)).setOnClickListener(null);
                    }
                    holder.additionalImages.removeAllViews();
                    holder.additionalImages = null;
                }

                holder.additionalOutView = null;
                holder.skuView = null;
                holder.additionalView = null;
                holder.explainView = null;
                holder.additionalexplainView = null;
                holder.intervalDayView = null;
            }

        }
        // The base class teardown runs only after every holder has been cleared.
        super.destroy();
    }

    /**
     * Wraps each URL, rewritten to its 100x100 variant, in an ItemDataObject, keeping the input
     * order.
     */
    private List<ItemDataObject> genListData(String[] urls) {
        List<ItemDataObject> list = new ArrayList<ItemDataObject>();
        for (int i = 0; i < urls.length; i++) {
            ItemDataObject i0 = new ItemDataObject();
            i0.setData(ImageUrlHelper.picUrlProcess(urls[i], "100x100",null));
            list.add(i0);
        }
        return list;
    }

    /**
     * Copies the array into a new ArrayList in the same order; an empty array gives an empty list.
     */
    final ArrayList<String> trans(String[] picarray) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < picarray.length; i++) {
            list.add(picarray[i]);
        }
        return list;
    }

    public void setImgListener(CommentImgListener commentImgListener) {
        this.mCommentImgListener = commentImgListener;
    }

    /**
     * Converts dp to px using the screen density, rounding half away from zero; for example, 54.7
     * dp at density 1.5 gives (int)(82.05+0.5) = 82.
     */
    private int convertDIP2PX(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        int px = (int) (density * dip + ((dip >= 0) ? 0.5f : -0.5f));
        return px;
    }

    /**
     * Receives the tapped index, the full list of picture paths for that strip, and the tapped
     * view.
     */
    public interface CommentImgListener {
        void onImgClick(int index, ArrayList<String> array, View imgView);
    }
}
