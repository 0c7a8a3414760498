/*
 * Builds a back-cover overlay for a video with replay, share, shop and goods buttons. renderView
 * asks the DWContext for content detail with this object as the listener. onSuccess parses the
 * response, and initView creates only the buttons the data supports, then lays them out by screen
 * type. The goods button creates a HivPopGoodsController on first use, and that controller's show
 * and dismiss callbacks hide and restore the other buttons. onError does nothing, so a failed
 * query leaves the root frame empty.
 */
package com.taobao.avplayer.component.client;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.ContentDetailParser;
import com.taobao.avplayer.interactivelifecycle.hiv.request.ContentDetailData;
import com.taobao.avplayer.playercontrol.hiv.HivPopGoodsController;
import com.taobao.avplayer.playercontrol.hiv.HivUTTracker;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.interactive.res.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HivBackCoverView implements IDWNetworkListener{

  private Context context;
  private DWContext dwContext;
  private DWVideoScreenType screenType;

  private ViewGroup rootView;

  /**
   * These stay null until initView runs; share and shop also stay null when their data is missing,
   * which is why the show and hide helpers null-check each one.
   */
  private ImageView replayView,shareView,shopView;
  private TextView goodsView;

  /**
   * Set only when initView receives non-null data; the click listeners use the final parameter
   * instead.
   */
  private ContentDetailData detailData;

  private HivPopGoodsController goodsController;

  /**
   * The context is the activity, and the share click later casts it back to Activity; the screen
   * type passed here only picks the button layout.
   */
  public HivBackCoverView(DWContext dwContext,DWVideoScreenType screenType){
    this.dwContext = dwContext;
    context = dwContext.getActivity();
    this.screenType = screenType;

    rootView = new FrameLayout(context);
    rootView.setBackgroundColor(context.getResources().getColor(R.color.dw_interactive_sdk_gray_a));
  }

  /**
   * The result comes back through onSuccess or onError on this object, not as a return value.
   */
  public void renderView(){
    dwContext.queryInteractiveDataFromHiv(this,false);
  }

  public View getView(){return rootView;}

  /**
   * Null data, for example when parsing fails, returns before anything is added to rootView.
   */
  public void initView(final ContentDetailData detailData){
    if(detailData == null){
      return;
    }
    this.detailData = detailData;

    LinearLayout linearLayout = new LinearLayout(context);
    FrameLayout.LayoutParams backCoverLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    backCoverLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    rootView.addView(linearLayout,backCoverLp);
    // A clickable root consumes touches, so taps on empty parts of the cover are not delivered to
    // views underneath it.
    rootView.setClickable(true);

    /**
     * 初始化组件
     */
    List<View> btnList = new ArrayList<View>();

    //回放
    replayView = new ImageView(context);
    replayView.setImageResource(R.drawable.dw_hiv_backcover_replay);
    replayView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Replay restarts playback through the video object and then logs the click with the
        // shared tracking parameters.
        if(dwContext!=null && dwContext.getVideo()!=null){
          dwContext.getVideo().startVideo();
          Map<String,String> utParams = HivUTTracker.getExtraUTParams(dwContext,detailData);
          HivUTTracker.commitButtonUT(dwContext,"fullCoverRepaly",utParams);
        }
      }
    });
    btnList.add(replayView);
    //分享
    if(!TextUtils.isEmpty(detailData.shareUrl)){
      shareView = new ImageView(context);
      shareView.setImageResource(R.drawable.dw_hiv_backcover_goshare);
      shareView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(dwContext!=null && dwContext.mSharedapter!=null){
            // Outside portrait full screen, handleKeyBack is called first, and then the video is
            // paused before the share sheet opens.
            if(dwContext.screenType() != DWVideoScreenType.PORTRAIT_FULL_SCREEN){
              dwContext.handleKeyBack();
            }
            dwContext.getVideo().pauseVideo();
            dwContext.mSharedapter.shareVideoByType((Activity)context,detailData.videoTitle,"",detailData.videoCoverImgUrl,detailData.videoUrl,"2017zaowu-live");
            Map<String,String> utParams = HivUTTracker.getExtraUTParams(dwContext,detailData);
            HivUTTracker.commitButtonUT(dwContext,"fullCoverShare",utParams);
          }
        }
      });
      btnList.add(shareView);
    }
    //进店
    if(detailData.shopInfo!=null && !TextUtils.isEmpty(detailData.shopInfo.shopUrl)){
      shopView = new ImageView(context);
      shopView.setImageResource(R.drawable.dw_hiv_backcover_goshop);
      shopView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(dwContext!=null && dwContext.getDWEventAdapter()!=null){
            dwContext.getDWEventAdapter().openUrl(detailData.shopInfo.shopUrl);
            Map<String,String> utParams = HivUTTracker.getExtraUTParams(dwContext,detailData);
            // The map returned by getExtraUTParams must be mutable, because the seller id is added
            // to it for this button only.
            utParams.put("seller_id",detailData.shopInfo.sellerId);
            HivUTTracker.commitButtonUT(dwContext,"fullCoverGoShop",utParams);
          }
        }
      });
      btnList.add(shopView);
    }
    // The goods button appears only for a non-empty list, and its label shows the count; three
    // items give "宝贝 (3)".
    List<?> relatedItems = detailData.getShopOrTalentRelatedItems();
    //商品
    if(relatedItems!=null && relatedItems.size()>0){
      goodsView = new TextView(context);
      goodsView.setText("宝贝 ("+relatedItems.size()+")");
      goodsView.setGravity(Gravity.CENTER);
      goodsView.setTextColor(Color.parseColor("#FFFFFF"));
      goodsView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_hiv_backcover_goods));
      goodsView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The controller is created on the first tap and reused after that. Its parent is
          // rootView's grandparent, so rootView must already sit two levels deep in a hierarchy
          // when the button is first tapped.
          if(goodsController==null){
            goodsController = new HivPopGoodsController(dwContext,detailData);
            goodsController.setParentView((ViewGroup)rootView.getParent().getParent());
            goodsController.setGoodsOperate(new HivPopGoodsController.IGoodsOperate() {
              @Override
              public void goodsDismiss() {
                showOperateViews();
              }
              @Override
              public void goodsShow() {
                hideOperateViews();
              }
            });
          }
          goodsController.show();
          Map<String,String> utParams = HivUTTracker.getExtraUTParams(dwContext,detailData);
          HivUTTracker.commitButtonUT(dwContext,"fullCoverItemClick",utParams);
        }
      });
      btnList.add(goodsView);
    }

    // Every button gets a fixed size of 90 by 30 dp in all layouts.
    int btnW = DWScreenUtils.dip2px(context,90);
    int btnH = DWScreenUtils.dip2px(context,30);
    // Landscape puts all buttons in one row, with a 16 dp gap after each button except the last;
    // three buttons give two gaps.
    if(screenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN){
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      int spacing = DWScreenUtils.dip2px(context,16);
      int size = btnList.size();
      for(int i=0;i<size;i++){
        View v = btnList.get(i);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(btnW,btnH);
        if(i!=size-1){
          btnLp.setMargins(0,0,spacing,0);
        }
        linearLayout.addView(v,btnLp);
      }
    }else{
      // Replay is always added first, so four buttons means every optional one is present. The
      // grid is then replay and share on the first row and shop and goods on the second, with a 30
      // dp gap after the left button and 30 dp above the second row.
      if(btnList.size()==4){
        // four buttons: two rows of two
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int hSpacing = DWScreenUtils.dip2px(context,30);
        int vSpacing = DWScreenUtils.dip2px(context, 30);
        LinearLayout firstLayout = new LinearLayout(context);
        firstLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams replayShareLp = new LinearLayout.LayoutParams(btnW,btnH);
        replayShareLp.setMargins(0,0,hSpacing,0);
        firstLayout.addView(btnList.get(0),replayShareLp);
        LinearLayout.LayoutParams shopGoodsLp = new LinearLayout.LayoutParams(btnW,btnH);
        firstLayout.addView(btnList.get(1),shopGoodsLp);

        LinearLayout secondLayout = new LinearLayout(context);
        secondLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams replayShareLp2 = new LinearLayout.LayoutParams(btnW,btnH);
        replayShareLp2.setMargins(0,0,hSpacing,0);
        secondLayout.addView(btnList.get(2),replayShareLp2);
        LinearLayout.LayoutParams shopGoodsLp2 = new LinearLayout.LayoutParams(btnW,btnH);
        secondLayout.addView(btnList.get(3),shopGoodsLp2);

        linearLayout.addView(firstLayout);
        LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        secondLp.setMargins(0,vSpacing,0,0);
        linearLayout.addView(secondLayout,secondLp);

      }else{
        // One to three buttons use the same single row as landscape.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        int spacing = DWScreenUtils.dip2px(context,16);
        int size = btnList.size();
        for(int i=0;i<size;i++){
          View v = btnList.get(i);
          LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(btnW,btnH);
          if(i!=size-1){
            btnLp.setMargins(0,0,spacing,0);
          }
          linearLayout.addView(v,btnLp);
        }
      }

    }

  }

  /**
   * The parameter shadows the field: NORMAL hides the cover, and every other screen type shows it.
   */
  public void showComponentView(DWVideoScreenType screenType){
    if(screenType == DWVideoScreenType.NORMAL){
      rootView.setVisibility(View.GONE);
    }else{
      rootView.setVisibility(View.VISIBLE);
    }
  }

  public void hideComponentView(){
    if(rootView!=null){
      rootView.setVisibility(View.GONE);
    }
  }

  /**
   * Called when the goods popup is dismissed; buttons that were never created are skipped.
   */
  public void showOperateViews(){
    if(replayView!=null)replayView.setVisibility(View.VISIBLE);
    if(shareView!=null)shareView.setVisibility(View.VISIBLE);
    if(goodsView!=null)goodsView.setVisibility(View.VISIBLE);
    if(shopView!=null)shopView.setVisibility(View.VISIBLE);
  }

  /**
   * Called when the goods popup shows, so the popup is not drawn on top of the cover buttons.
   */
  public void hideOperateViews(){
    if(replayView!=null)replayView.setVisibility(View.GONE);
    if(shareView!=null)shareView.setVisibility(View.GONE);
    if(goodsView!=null)goodsView.setVisibility(View.GONE);
    if(shopView!=null)shopView.setVisibility(View.GONE);
  }

  /**
   * Checks only rootView's own visibility flag, not whether its parents are shown.
   */
  public boolean isShowing(){return rootView.getVisibility()== View.VISIBLE?true:false;}

  @Override
  public void onSuccess(DWResponse dwResponse) {
    // The parser's result goes straight to initView, which ignores null.
    initView(ContentDetailParser.parseContentDetailData(dwResponse));
  }

  @Override
  public void onError(DWResponse dwResponse) {

  }
  
}
