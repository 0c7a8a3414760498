/*
 * Binds message items to list rows that show a title, content, an unread marker, a day label, a
 * time and an optional sender icon. The constructor captures the strings for today and yesterday
 * once. getView formats each message's day with the same pattern and compares it with those
 * strings to swap in a relative label. Row views are reused through a holder stored as the view
 * tag.
 */
package com.taobao.ju.android.compat.adapter.msgbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.akita.ui.adapter.AkBaseAdapter;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.ui.UiUtils;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.msgbox.MsgData;

import java.text.SimpleDateFormat;

public class MsgListAdapterNew extends AkBaseAdapter<MsgData.MsgItem> {

    /**
     * Shown instead of the month-day date when a message's day string equals the cached today
     * value; YESTORYDAY plays the same role for the cached yesterday value.
     */
    private final String TODAY="今天";
    private final String YESTORYDAY="昨天";
    private String today;
    private String yestorday;
    /**
     * The constructor's cached strings and the per-row day in getView must use this same pattern,
     * or the equality checks never match and no relative label appears.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");


    public MsgListAdapterNew(Context mContext) {
        super(mContext);

        // Captured only here and never refreshed, so every later getView call compares against
        // these fixed strings.
        this.today = UiUtils.getToday(sdf);
        this.yestorday = UiUtils.getDateOfYesterday(sdf);
    }

    @Override
    public View  getView(int pos, View convertView, ViewGroup parent) {
        MsgViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_li_message, null);
            holder = new MsgViewHolder();
            holder.title =(TextView)convertView.findViewById(R.id.jhs_tv_msg_title);
            holder.content =(TextView)convertView.findViewById(R.id.jhs_tv_msg_content);
            holder.time =  (TextView)convertView.findViewById(R.id.jhs_tv_msg_time);
            holder.day = (TextView)convertView.findViewById(R.id.jhs_tv_msg_day);
            holder.senderIcon =(JuImageView) convertView.findViewById(R.id.jhs_riv_sender);

            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (MsgViewHolder) convertView.getTag();
        }

        MsgData.MsgItem resultDo= getItem(pos);

        if (resultDo != null) {
            /*
             * 消息未读标记
             */
            if (resultDo.isRead.equals("y")) {
                // Read items clear the drawable explicitly because a recycled row may still carry
                // the unread icon from an earlier item.
                holder.title.setCompoundDrawables(null, null, null, null);
            } else {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jhs_ic_status_unread, 0,
                        0, 0);
            }

            // The result can be null. A null day skips the relative-label check and is passed
            // straight to setText.
            String day =UiUtils.strToDateLong(resultDo.time,"MM月dd日");

            holder.title.setText(resultDo.title);
            holder.content.setText(resultDo.content);


            // For example, if the day string equals the cached yesterday string, the row shows
            // YESTORYDAY; any other day keeps the formatted month-day text.
            if (day != null) {
                if (day.equals(today)) {
                    day = TODAY;
                } else if (day.equals(yestorday)) {
                    day = YESTORYDAY;
                }
            }
            holder.day.setText(day);

            holder.time.setText(UiUtils.strToDateLong(resultDo.time,"HH:mm"));

            // When the icon URL is null, the image view is left as it is.
            if (resultDo.sednerUserIcon != null) {
                holder.senderIcon.setImageUrl(resultDo.sednerUserIcon);
            }

        }

        return convertView;
    }

    public class MsgViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;
        public TextView day;
        public JuImageView senderIcon;
    }

}
