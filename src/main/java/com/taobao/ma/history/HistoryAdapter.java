/*
 * Binds each ScanDo to a history row and routes taps on rows. Binding picks an icon from the
 * entry's image and type values, shows either the link or the product title and price, shows the
 * age in whole days, and shows the description only when the entry is marked offline. Each row
 * root carries its ScanDo as a view tag, and the adapter itself is the shared click listener that
 * reads that tag back. A tap opens web-like links through Nav, hands .apk links to the system as a
 * VIEW intent, and otherwise shows the text in a dialog.
 */
package com.taobao.ma.history;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.nav.Nav;
import com.taobao.android.scancode.common.util.Scancode;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.NormalTextViewHolder> implements View.OnClickListener {

    private final Context mContext;
    /**
     * Held as passed in, so later changes to this list show up only after the adapter is notified.
     */
    private List<ScanDo> mDatas;
    private final LayoutInflater mLayoutInflater;

    public HistoryAdapter(Context context,List<ScanDo> datas){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.jhs_scan_history_listitem,parent,false);
        return new NormalTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalTextViewHolder holder, int position) {

        // Null entries are skipped, and their holder receives no new data.
        ScanDo dataObject = mDatas.get(position);
        if(dataObject != null){
            holder.root.setTag(R.id.jhs_mascan_history_item_data,dataObject);
            holder.root.setOnClickListener(this);

            // image 0, 1 and 2 choose the base icon, and other values leave the icon unchanged;
            // text entries allow up to three link lines and get no mark icon. Any exception here
            // is swallowed so the text fields below still bind.
            try {
                if(dataObject.image == 0) {
                    holder.imgv_image.setImageResource(R.drawable.jhs_history_item_tao);
                } else if(dataObject.image == 1) {
                    holder.imgv_image.setImageResource(R.drawable.jhs_history_item_earth);
                } else if(dataObject.image == 2){
                    holder.imgv_image.setImageResource(R.drawable.jhs_history_item_text);
                    holder.tv_link.setSingleLine(false);
                    holder.tv_link.setMaxLines(3);
                }
                if(dataObject.image != 2) {
                    holder.imgv_mark.setImageResource(dataObject.icon);
                }
            } catch (Exception e) {
            }

            holder.tv_title.setText(dataObject.title);
            holder.tv_link.setText(dataObject.link);
            holder.tv_desc.setText(dataObject.desc);

            // Age in whole days: elapsed milliseconds are divided by 86,400,000 and truncated. For
            // example, 30 hours is 1.25, which shows as 1 day, while 23 hours is 0, which uses the
            // "today" string, as does a future timestamp.
            long time = new Date().getTime() - dataObject.time;
            int day = (int)((float)time/1000f/(float)60/(float)60/(float)24);
            if(day>0){
                holder.tv_time.setText(mContext.getResources().getString(R.string.jhs_scancode_history_item_time_before,String.valueOf(day)));
            }else {
                holder.tv_time.setText(mContext.getResources().getString(R.string.jhs_scancode_history_item_time_today));
            }

            // A product replaces the title with its own, shows the price row and hides the link;
            // without a product, the price row is hidden and the link is shown.
            Product product = dataObject.product;
            if(product != null){
                holder.tv_title.setText(product.title);

                holder.ll_price.setVisibility(View.VISIBLE);
                if(product != null){
                    if(holder.tv_price != null){
                        holder.tv_price.setText(product.price);
                    }
                }
                holder.tv_link.setVisibility(View.GONE);

            } else {
                holder.ll_price.setVisibility(View.GONE);
                holder.tv_link.setVisibility(View.VISIBLE);
            }

            if(!dataObject.networkAvailable){
                holder.tv_desc.setVisibility(View.VISIBLE);
            } else {
                holder.tv_desc.setVisibility(View.GONE);
            }

            // For type 1, the icon chosen above is overridden. Merchant products (product type 1)
            // get the tao icon, other products get the drug icon with the price hidden, and
            // entries without a product are classed by checking the link as a medicine code.
            if(dataObject.type == 1){
                if(dataObject.product != null){
                    // 商家
                    if(dataObject.product.type == 1){
                        holder.imgv_image.setImageResource(R.drawable.jhs_history_item_tao);
                    } else {
                        // 药品
                        holder.ll_price.setVisibility(View.GONE);
                        holder.imgv_image.setImageResource(R.drawable.jhs_history_item_drugs);

                    }
                } else {
                    // 判断是否为药品
                    if(Scancode.isMedicneCode(dataObject.link)){
                        holder.ll_price.setVisibility(View.GONE);
                        holder.imgv_image.setImageResource(R.drawable.jhs_history_item_drugs);
                    } else {
                        // 否则就是普通商品的淘口令和二维码
                        holder.imgv_image.setImageResource(R.drawable.jhs_history_item_tao);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    @Override
    public void onClick(View v) {
        // The tag was set in onBindViewHolder, so only bound rows reach here; an empty link does
        // nothing, and with no network a toast is shown and nothing opens.
        ScanDo scanDo = (ScanDo) v.getTag(R.id.jhs_mascan_history_item_data);
        Product product = scanDo.product;
        String link = scanDo.link;
        if (!StringUtil.isEmpty(link)){
            if (!NetworkUtil.isNetWorkAvailable()) {
                Toast.makeText(mContext, R.string.jhs_mascan_network_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // For type 1, the link is shown as text only when the entry's networkAvailable flag is
            // true; otherwise the tap has no visible effect.
            if(scanDo.type == 1){
                if(product == null){
                    Scancode.isMedicneCode(scanDo.link);
                }

                // 判断网络状态
                if(scanDo.networkAvailable){
                    showOnlyTextDialogInHistory(link);
                }


            } else {
                // A link is treated as navigable if it starts with one of these five prefixes. One
                // ending in .apk goes to the system VIEW intent, anything else goes to Nav, and
                // failures are swallowed.
                if(link.startsWith("http://") || link.startsWith("https://") || link.startsWith("www.") || link.startsWith("wap.") || link.startsWith("jhs://")){
                    try{
                        if(link.endsWith(".apk")) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        } else {
                            Nav.from(mContext).toUri(link);
                        }
                    }catch(Exception e){
                    }
                }else {
                    showOnlyTextDialogInHistory(link);
                }
            }

        }
    }

    /**
     * Shows the link as the dialog's message with no buttons; it closes with the back key or a
     * touch outside.
     */
    private void showOnlyTextDialogInHistory(String link){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setCancelable(true);
        builder.setMessage(link);
        AlertDialog ad = builder.create();
        ad.setCanceledOnTouchOutside(true);
        ad.show();
    }

    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgv_image;
        public ImageView imgv_mark;
        public TextView tv_title;
        public TextView tv_link;
        public TextView tv_desc;
        public TextView tv_price;
        public TextView tv_time;
        public View ll_price;
        public View root;

        /**
         * Looks each child view up once per inflated row, so binding reuses these references
         * instead of searching again.
         */
        NormalTextViewHolder(View view) {
            super(view);
            imgv_image = (ImageView) view.findViewById(R.id.jhs_history_imgv_image);
            imgv_mark = (ImageView) view.findViewById(R.id.jhs_history_imgv_mark);
            tv_title = (TextView) view.findViewById(R.id.jhs_history_tv_title);
            tv_link = (TextView) view.findViewById(R.id.jhs_history_tv_link);
            tv_desc = (TextView) view.findViewById(R.id.jhs_history_tv_desc);
            tv_time = (TextView) view.findViewById(R.id.jhs_history_tv_time);
            ll_price = view.findViewById(R.id.jhs_history_ll_price);
            root = view.findViewById(R.id.jhs_history_item_root);

        }
    }

}
