/*
 * Binds a list row that shows one product's image, title, question line and answer line, all taken
 * from the first entry of productInfoDOs. findView caches the views and takes the event trigger
 * from mManager, so it must run before bindData. bindData fills those views, tags the row with the
 * product, attaches a click listener and fires event 3102 with the item. Each text line is HTML
 * with a leading img tag, so an image getter can put an icon before the text.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class SingleProductQaAdapter extends BaseItemAdapter<FunnySearchPageItem> {

    View itemView;
    CSImageView image;
    TextView title;
    TextView askText;
    TextView answerText;
    protected SingleProductQaAdapter(Context context) {
        super(context);
    }

    FunnySearchPageItem bean;

    protected ITMUIEventListener trigger;

    @Override
    public void findView(View view) {
        trigger = mManager.getTriger(ITMUIEventListener.class);
        itemView = view;
        image = (CSImageView)view.findViewById(R.id.tm_search_funny_posts_img);//初始化
        title = (TextView)view.findViewById(R.id.tm_search_funny_posts_title);
        askText = (TextView)view.findViewById(R.id.tm_search_funny_posts_description_ask);
        answerText = (TextView)view.findViewById(R.id.tm_search_funny_posts_description_ask_2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_single_product_qa;//布局文件
    }

    @Override
    public void bindData(FunnySearchPageItem data, int position) {
        try{


            this.bean = data;

            // productInfoDOs needs at least one entry. If it has none, this access throws, the
            // catch stops the binding here, and the views keep their old content.
            ImageLoader.loadImage(mContext,image,bean.funnyBean.productInfoDOs[0].img,300,300);

            title.setText(bean.funnyBean.productInfoDOs[0].title);


            StringBuffer stringBuffer = new StringBuffer();
            // The src carries the drawable id only as text. AskImageGetter ignores it and supplies
            // the icon itself. The space keeps the icon apart from the question text.
            stringBuffer.append("<img src=\"")
                    .append(R.drawable.tm_search_funny_ask)
                    .append("\"/>")
                    .append(" ")
                    .append(bean.funnyBean.productInfoDOs[0].content);

            askText.setText(Html.fromHtml(stringBuffer.toString(),new AskImageGetter(SingleProductQaAdapter.this),null));

            StringBuffer stringBuffer2 = new StringBuffer();
            stringBuffer2.append("<img src=\"")
                    .append(R.drawable.tm_search_funny_answer)
                    .append("\"/>")
                    .append(" ")
                    .append(bean.funnyBean.productInfoDOs[0].contentAdd);

            answerText.setText(Html.fromHtml(stringBuffer2.toString(),new AnswerImageGetter(SingleProductQaAdapter.this),null));

            //绑定itemView的Tag为第一个商品信息
            itemView.setTag(bean.funnyBean.productInfoDOs[0]);

            // A new listener is attached on each bind, replacing the one from the row's earlier
            // use.
            itemView.setOnClickListener(new InventoryClickListener(SingleProductQaAdapter.this));

            // Fires only after every view is filled, and passes the whole page item rather than
            // the product.
            trigger.onTrigger(3102, this.bean);
        }catch (Throwable e){

        }
        
    }
}
