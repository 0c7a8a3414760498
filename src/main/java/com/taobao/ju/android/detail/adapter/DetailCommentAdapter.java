/*
 * Binds one product review (a RateItem) to a reused row holder. view2Holder looks up the row's
 * views once, and bindView fills them with the nickname, rank, text, date with the first sku,
 * picture thumbnails, an appended review and seller replies. Each thumbnail gets a
 * FeedImageClickListener or AppendedImageClickListener, which forwards taps with the index and
 * full URL list to the CommentImgListener given to setImgListener. destroy walks the base class's
 * holders, removes those thumbnail listeners and nulls every view reference, then calls
 * super.destroy.
 */
package com.taobao.ju.android.detail.adapter;


import com.taobao.ju.android.detail.R;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.model.comment.ItemState;
import com.taobao.ju.android.detail.model.comment.RateItem;
import com.taobao.ju.android.detail.taosdk.BaseDetailComponent;
import com.taobao.ju.android.detail.taosdk.ListBaseAdapter;
import com.taobao.ju.android.detail.widget.RankView;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailCommentAdapter extends ListBaseAdapter {

    private static final String TAG = "DetailCommentAdapter";

    private Context mContext;
    private Application mApp;
    /**
     * Prefix placed before both the first and the follow-up seller reply.
     */
    private String mExplainStr;
    private String mAddStr;

    /**
     * mWidth is only passed on to the base adapter; both label strings are resolved once here
     * rather than on each bind.
     */
    public DetailCommentAdapter(Context context, int mWidth) {
        super(context, mWidth);
        mContext = context;
        mExplainStr = mContext.getString(R.string.jhs_detail_explain);
        mAddStr = mContext.getString(R.string.jhs_detail_additional);
    }

    @Override
    protected BaseDetailComponent view2Holder(View root) {
        CommentHolder holder = new CommentHolder();
        holder.nickText = (TextView) root.findViewById(R.id.jhs_detail_comment_nick);
        holder.rankView = (RankView) root.findViewById(R.id.jhs_detail_comment_userrank);
        holder.contentText = (TextView) root.findViewById(R.id.jhs_detail_comment_content);
        holder.imagesLayout = (LinearLayout) root.findViewById(R.id.jhs_detail_comment_images);
        holder.skuText = (TextView) root.findViewById(R.id.jhs_detail_comment_sku);
        holder.explainText = (TextView) root.findViewById(R.id.jhs_detail_comment_explain);
        holder.additionalExplainText = (TextView) root
                .findViewById(R.id.jhs_addtion_detail_comment_explain);
        holder.additionalImagesLayout = (LinearLayout) root
                .findViewById(R.id.jhs_detail_comment_additionalImages);
        holder.additionalLayout = (LinearLayout) root.findViewById(R.id.jhs_detail_comment_additionalView);
        holder.additionalDayText = (TextView) root.findViewById(R.id.jhs_detail_comment_additional_day);
        return holder;
    }

    @Override
    protected void bindView(BaseDetailComponent holder, ItemState data) {
        CommentHolder comHolder = (CommentHolder) holder;
        RateItem rateItem = (RateItem) data;
        String msg = "userheadurl is " + rateItem.userHeadPicUrl;
        String nickMsg = "usernick is " + rateItem.userNick;
        comHolder.nickText.setText(rateItem.userNick);
        String rankStr = "userrank is " + rateItem.userStar;
        // The userStar string is turned into a number by NumberUtil.parseInt and used as the
        // RankView's rank type.
        comHolder.rankView.setRankType(NumberUtil.parseInt(rateItem.userStar));
        // Null feedback shows as empty text; otherwise leading and trailing whitespace is trimmed.
        comHolder.contentText.setText(rateItem.feedback == null ? "" : rateItem.feedback.trim());
        // The date line is only filled when there is feedback text.
        if (!TextUtils.isEmpty(rateItem.feedback)) {
            // Dashes become dots, so a yyyy-MM-dd value reads yyyy.MM.dd.
            String temp = rateItem.feedbackDate.replace("-", ".");
            if (!TextUtils.isEmpty(rateItem.sku)) {
                // Only the first comma-separated sku part is shown: sku "red,XL" gives the
                // converted date, a space, then "red".
                String[] skus = rateItem.sku.split(",");
                comHolder.skuText.setVisibility(View.VISIBLE);
                comHolder.skuText.setText(temp + " " + skus[0]);
            } else {
                comHolder.skuText.setVisibility(View.VISIBLE);
                comHolder.skuText.setText(temp);
            }
        }

        if (rateItem.feedPicPathList != null && rateItem.feedPicPathList.length > 0) {
            String picNumberStr = "userpic has " + rateItem.feedPicPathList.length + " pics";
            // Thumbnails are only built on API 11 and above; below that the layout keeps whatever
            // visibility and children it had.
            if (Build.VERSION.SDK_INT >= 11) {
                comHolder.imagesLayout.setVisibility(View.VISIBLE);
                // Rows are reused, so thumbnails from the previous bind are cleared before new
                // ones are added.
                comHolder.imagesLayout.removeAllViews();
                // Any exception here is logged and ends the loop, leaving only the thumbnails
                // added so far.
                try {
                    for (int i = 0; i < rateItem.feedPicPathList.length; i++) {
                        JuImageView imageView = (JuImageView) View.inflate(mContext,
                                R.layout.jhs_detail_comment_item_image, null).findViewById(
                                R.id.jhs_detail_comment_itemimg);
                        // Each thumbnail is 54.7dp square with weight 1; at density 2 that is
                        // (int)(109.4 + 0.5) = 109px.
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                                convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f), 1);
                        // These margins are raw pixels, not dp.
                        imgParams.setMargins(5, 5, 5, 5);
                        imageView.setLayoutParams(imgParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // gif
                        if (rateItem.feedPicPathList[i].toLowerCase().endsWith(".gif")) {
                            // The suffix is written back into the RateItem array, so the click
                            // listener later hands out the same URL. A later bind of the same item
                            // does not append it twice, because the path then no longer ends in
                            // ".gif".
                            rateItem.feedPicPathList[i] = rateItem.feedPicPathList[i] + "_200x200";
                        }
                        imageView.setImageUrl(rateItem.feedPicPathList[i]);
                        comHolder.imagesLayout.addView(imageView);
                        final int position = i;
                        // The listener keeps the RateItem and the index i, and reads the picture
                        // list only when tapped.
                        imageView.setOnClickListener(new FeedImageClickListener(this,position,rateItem));
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }
            }

        } else {
            // With a null or empty picture array the thumbnail strip is hidden.
            comHolder.imagesLayout.setVisibility(View.GONE);
        }

        // Without appended text the whole appended block is hidden, including its pictures, even
        // if appendedfeedPicPathList has entries.
        if (TextUtils.isEmpty(rateItem.appendedFeedback)) {
            comHolder.additionalLayout.setVisibility(View.GONE);
            comHolder.additionalImagesLayout.setVisibility(View.GONE);
            comHolder.additionalDayText.setVisibility(View.GONE);
        } else {
            comHolder.additionalLayout.setVisibility(View.VISIBLE);
            comHolder.additionalDayText.setVisibility(View.VISIBLE);
            String strDayex = "";
            // An intervalDay of "0" gives the same-day label; any other value, e.g. "3", gives
            // "[3天后追加]".
            if (!"0".equals(rateItem.intervalDay)) {
                strDayex = "[" + rateItem.intervalDay + "天后追加]";

            } else {
                strDayex = "[当天追加]";
            }
            // The label and the appended text are joined by a full-width colon.
            comHolder.additionalDayText.setText(strDayex + "：" + rateItem.appendedFeedback);
            if (rateItem.appendedfeedPicPathList == null
                    || rateItem.appendedfeedPicPathList.length <= 0) {
                comHolder.additionalImagesLayout.setVisibility(View.GONE);
            } else {
                String ripandNumberStr = "additionalImages has " + rateItem.appendedfeedPicPathList.length
                        + " pics";
                // Unlike the main pictures, this loop has no try/catch, so an exception here
                // leaves bindView.
                if (Build.VERSION.SDK_INT >= 11) {
                    comHolder.additionalImagesLayout.setVisibility(View.VISIBLE);
                    comHolder.additionalImagesLayout.removeAllViews();
                    for (int i = 0; i < rateItem.appendedfeedPicPathList.length; i++) {
                        JuImageView imageView = (JuImageView) View.inflate(mContext,
                                R.layout.jhs_detail_comment_item_image, null).findViewById(
                                R.id.jhs_detail_comment_itemimg);
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                                convertDIP2PX(mContext, 54.7f), convertDIP2PX(mContext, 54.7f), 1);
                        imgParams.setMargins(5, 5, 5, 5);
                        imageView.setLayoutParams(imgParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // gif
                        if (rateItem.appendedfeedPicPathList[i].toLowerCase().endsWith(".gif")) {
                            // Same gif suffix rule as for the main pictures, written back into
                            // appendedfeedPicPathList.
                            rateItem.appendedfeedPicPathList[i] = rateItem.appendedfeedPicPathList[i]
                                    + "_200x200";
                        }
                        imageView.setImageUrl(rateItem.appendedfeedPicPathList[i]);
                        comHolder.additionalImagesLayout.addView(imageView);
                        final int position = i;
                        // AppendedImageClickListener reports the appended list, so the index
                        // refers to that list, not to feedPicPathList.
                        imageView.setOnClickListener(new AppendedImageClickListener(this,position,rateItem));
                    }
                }
            }
        }

        // Each reply text view is hidden when its reply is null or empty, and otherwise shows the
        // mExplainStr prefix followed by the reply.
        if (TextUtils.isEmpty(rateItem.reply)) {
            comHolder.explainText.setVisibility(View.GONE);
        } else {
            comHolder.explainText.setVisibility(View.VISIBLE);
            comHolder.explainText.setText(mExplainStr + rateItem.reply);
        }

        if (TextUtils.isEmpty(rateItem.nextreply)) {
            comHolder.additionalExplainText.setVisibility(View.GONE);
        } else {
            comHolder.additionalExplainText.setVisibility(View.VISIBLE);
            comHolder.additionalExplainText.setText(mExplainStr + rateItem.nextreply);
        }

    }

    /**
     * Caches one row's views; destroy nulls every field, so a holder cannot be bound again
     * afterwards.
     */
    class CommentHolder extends BaseDetailComponent {
        TextView nickText;
        RankView rankView;
        TextView contentText;
        LinearLayout imagesLayout;
        LinearLayout additionalImagesLayout;
        LinearLayout additionalLayout;
        TextView skuText;
        TextView unusedText;
        TextView explainText;
        TextView additionalExplainText;
        TextView additionalDayText;

    }

    @Override
    public void destroy() {
        if(holders!=null && holders.size()>0){
            for(int i=0;i<holders.size();i++){
                CommentHolder h = (CommentHolder)holders.get(i);
                h.nickText = null;
                if(h.rankView!=null){
                    h.rankView.destroy();
                    h.rankView = null;
                }
                h.contentText = null;
                if(h.imagesLayout != null){
                    int num = h.imagesLayout.getChildCount();
                    for(int j = 0; j < num; j++){
                        // Children are the thumbnails bindView added. Clearing each listener drops
                        // its reference to this adapter and its RateItem.
                        ImageView imageView = (ImageView) h.imagesLayout.getChildAt(j);
                        imageView.setOnClickListener(null);
                    }
                    h.imagesLayout.removeAllViews();
                    h.imagesLayout = null;
                }
                if(h.additionalImagesLayout != null){
                    int num = h.additionalImagesLayout.getChildCount();
                    for(int j = 0; j < num; j++){
                        ImageView imageView = (ImageView) h.additionalImagesLayout.getChildAt(j);
                        imageView.setOnClickListener(null);
                    }
                    h.additionalImagesLayout.removeAllViews();
                    h.additionalImagesLayout = null;
                }
                h.additionalLayout = null;
                h.skuText = null;
                h.unusedText = null;
                h.explainText = null;
                h.additionalExplainText = null;
                h.additionalDayText = null;
            }
        }

        super.destroy();
    }

    /**
     * Builds one ItemState per string, in array order, via setData; an empty array gives an empty
     * list.
     */
    private List<ItemState> genListData(String[] datas) {
        List<ItemState> list = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            ItemState state = new ItemState();
            state.setData(datas[i]);
            list.add(state);
        }
        return list;
    }
    
    /**
     * Copies the array into a new ArrayList on each call, so a listener can change the list
     * without touching the RateItem's array.
     */
    final ArrayList<String> trans(String[] ss) {
        ArrayList<String> tmp = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            tmp.add(ss[i]);
        }
        return tmp;
    }

    // listener
    public interface CommentImgListener {
        void onImgClick(int postion, ArrayList<String> urls, View view);
    }

    /**
     * Null until setImgListener is called. The click listeners check it on each tap, so it can be
     * set or replaced after rows are bound.
     */
    CommentImgListener mCommentImgListener;

    public void setImgListener(CommentImgListener lister) {
        mCommentImgListener = lister;
    }

    /**
     * Rounds half away from zero. For example, 54.7dp at density 1.5 gives 82.05 + 0.5 = 82.55,
     * truncated to 82. A negative dip subtracts 0.5 instead.
     */
    private int convertDIP2PX(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f * sign(dip));
    }

    /**
     * Zero counts as positive, so 0dp adds 0.5 and still truncates to 0px.
     */
    private int sign(float f) {
        return f >= 0 ? 1 : -1;
    }

}
