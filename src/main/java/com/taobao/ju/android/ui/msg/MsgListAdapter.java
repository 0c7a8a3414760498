/*
 * Binds MsgData.MsgItem rows for the message list. getView inflates a row once and caches its
 * views in a ViewHolder stored as the view's tag; setupView then fills the title, a relative time,
 * one of two content layouts and the expired marker. The items come from BaseListAdapter's data
 * list, which the list activity appends to page by page.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.model.msgbox.MsgData;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;
import com.taobao.ju.android.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgListAdapter extends BaseListAdapter<MsgData.MsgItem> {

    /**
     * mOriginFormat parses msg.time, and mTodayFormat formats times from today. Both are created
     * once per adapter and shared by all rows.
     */
    SimpleDateFormat mOriginFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat mTodayFormat = new SimpleDateFormat("HH:mm");

    public MsgListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.jhs_li_message, null);

            viewHolder = new ViewHolder();
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.jhs_tv_time);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.jhs_tv_title);//标题

            viewHolder.bigPicLayout = convertView.findViewById(R.id.jhs_ll_pic_big);
            viewHolder.bigContentText = (TextView) convertView.findViewById(R.id.jhs_tv_big_content);
            viewHolder.bigImage = (JuImageView) convertView.findViewById(R.id.jhs_iv_pic_big);

            viewHolder.defaultPicLayout = convertView.findViewById(R.id.jhs_ll_pic_default);
            viewHolder.defaultContentText = (TextView) convertView.findViewById(R.id.jhs_tv_default_content);
            viewHolder.defaultImage = (JuImageView) convertView.findViewById(R.id.jhs_iv_pic_default);

            viewHolder.moreText = (TextView) convertView.findViewById(R.id.jhs_tv_more);
            viewHolder.overdueView = convertView.findViewById(R.id.jhs_iv_overdue);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setupView(viewHolder, position);

        return convertView;
    }


    class ViewHolder {
        public TextView timeText;
        public TextView titleText;
        public View bigPicLayout;
        public TextView bigContentText;
        public JuImageView bigImage;

        public View defaultPicLayout;
        public TextView defaultContentText;
        public JuImageView defaultImage;

        public TextView moreText;
        public View overdueView;

    }


    private void setupView(ViewHolder vh, int pos){
        MsgData.MsgItem msg = getItem(pos);

        //标题
        vh.titleText.setText(msg.title);

        //时间
        Date date = null;
        // An unparseable or missing time is logged and date stays null, so timeText is not set for
        // this row.
        try {
            date = mOriginFormat.parse(msg.time);
        } catch (Exception e) {
            Logger.e("MsgListAdapter",e);
        }
        String formatTime = null;
        // A time from today shows as "HH:mm", for example 09:05; a time from yesterday shows the
        // yesterday label; anything older goes through formatYMDTime.
        if(date != null){
            long longTime = date.getTime();
            if(TimeFormatUtils.isToday(longTime)){
                formatTime = mTodayFormat.format(date);
            }else if(TimeFormatUtils.isYesterday(longTime)){
                formatTime = "昨天";
            }else{
                formatTime = TimeFormatUtils.formatYMDTime(longTime);
            }
            vh.timeText.setText(formatTime);
        }



        //内容
        if(msg.isBigPic()){
            vh.bigPicLayout.setVisibility(View.VISIBLE);
            vh.defaultPicLayout.setVisibility(View.GONE);
            vh.bigImage.setImageUrl(msg.sednerUserIcon);

            //设置图片高度，为屏幕宽的0.4倍
            int height = (int)(DisplayUtils.getScreenWidth(mContext) * 0.4);
            LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams)vh.bigImage.getLayoutParams();
            parm.height = height;
            vh.bigImage.setLayoutParams(parm);

            // Message content is rendered as HTML in both layouts.
            vh.bigContentText.setText(Html.fromHtml(msg.content));
        }else{
            vh.bigPicLayout.setVisibility(View.GONE);
            vh.defaultPicLayout.setVisibility(View.VISIBLE);
            vh.defaultImage.setImageUrl(msg.sednerUserIcon);
            vh.defaultContentText.setText(Html.fromHtml(msg.content));

        }

        //more

        if(!msg.isValid()){
            vh.overdueView.setVisibility(View.VISIBLE);
            vh.moreText.setText("失效啦");
        }else{
            vh.overdueView.setVisibility(View.GONE);
            vh.moreText.setText("查看详情");
        }

    }
}
