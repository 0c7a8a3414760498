/*
 * List adapter that renders each message category as a row with an icon, name, latest summary and
 * a new-message marker. getView inflates a row only for a new view, caches its child views in a
 * holder stored as the view tag, and reuses that holder for recycled rows. setupView then fills
 * the holder from the item at the given position.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.msgbox.MsgTypeData.MsgTypeItem;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

/**
 * 消息Adapter
 */
public class MsgBoxTypeAdapter extends BaseListAdapter<MsgTypeItem>{

     public MsgBoxTypeAdapter(Context context) {
          super(context);
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          ViewHolder viewHolder = null;
          // A recycled view already carries its holder in its tag, so the findViewById lookups run
          // only for freshly inflated rows.
          if (convertView == null) {
               viewHolder = new ViewHolder();
               convertView = LayoutInflater.from(this.mContext).inflate(R.layout.jhs_rl_msgbox_type, null);
               viewHolder.titleView=(TextView) convertView.findViewById(R.id.jhs_item_name);
               viewHolder.summaryView=(TextView) convertView.findViewById(R.id.jhs_item_summary);
               viewHolder.iconView=(JuImageView) convertView.findViewById(R.id.jhs_item_icon);
               viewHolder.newMaskView=(ImageView) convertView.findViewById(R.id.jhs_iv_newsmask);
               convertView.setTag(viewHolder);
          } else {
               viewHolder = (ViewHolder) convertView.getTag();
          }

          setupView(viewHolder,position);

          return convertView;
     }

     private void setupView(ViewHolder viewHolder, int position) {
          MsgTypeItem item = getItem(position);
          // Returns without binding when the item or holder is null, so the row keeps whatever it
          // showed before.
          if(item == null || viewHolder==null){
               return;
          }

          viewHolder.iconView.setImageUrl(item.icon);
          viewHolder.titleView.setText(item.name);
          viewHolder.summaryView.setText(item.lastMessageSummary);
          // The marker is reset to hidden first because a recycled row may still show it from an
          // earlier item. It turns visible when the pull and push unread counts sum above zero;
          // for example, 0 pull and 2 push gives 2.
          viewHolder.newMaskView.setVisibility(View.GONE);
          int pullMsgCount =  item.unReadPullMessageCount;
          int pushMsgCount =  item.unReadPushMessageCount;
          int sumMsgCount =  pushMsgCount + pullMsgCount;
          if(sumMsgCount>0){
               viewHolder.newMaskView.setVisibility(View.VISIBLE);
          }
     }

     class ViewHolder{
          public TextView titleView;
          public TextView summaryView;
          public JuImageView iconView;
          public ImageView newMaskView;
     }
}
