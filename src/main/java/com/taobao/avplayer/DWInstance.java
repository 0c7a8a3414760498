/*
 * Wraps a video player view and an interactive overlay behind one object that callers configure,
 * place and control. Builder setters fill a Params object, and the constructor copies it, builds
 * tracking parameters, then creates either a DWContainer inside rootLayout for on-demand video or
 * a LiveController for live mode, which is why most video calls test isLive first. The container
 * reports playback events back to this instance, which records stability data and fans each event
 * out to the registered lifecycle listeners. Interactive data is requested at most once through
 * the network adapter. applyInteractiveParams runs once the response has arrived (dataReady) and a
 * start has been asked for (interactiveStarted), whichever happens second, after which interactive
 * components and logo views are attached, shown and hidden according to the hidden flag.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.common.IDWEventAdapter;
import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWImageAdapter;
import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.common.IDWStabilityAdapter;
import com.taobao.avplayer.component.weex.DWGoodsListComponent;
import com.taobao.avplayer.component.weex.DWLiveComponent;
import com.taobao.avplayer.component.weex.DWWXComponent;
import com.taobao.avplayer.component.weex.DWWXLabelComponent;
import com.taobao.avplayer.component.weex.WeexInteractiveComponent;
import com.taobao.avplayer.util.ComponentType;
import com.taobao.avplayer.util.ScreenUtils;
import com.taobao.avplayer.ui.DipUtils;
import com.taobao.avplayer.core.ComponentLayout;
import com.taobao.avplayer.core.DWAbstractInstance;
import com.taobao.avplayer.core.IDWActivityListener;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.component.ComponentRegistry;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.DWComponentManager;
import com.taobao.avplayer.core.model.DWError;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.InteractiveProtocolParser;
import com.taobao.avplayer.core.view.NotifyBar;
import com.taobao.avplayer.interactive.InteractiveItem;
import com.taobao.avplayer.interactive.goodslist.GoodsListInteractive;
import com.taobao.avplayer.interactive.helper.InteractiveHelper;
import com.taobao.avplayer.interactive.live.LiveController;
import com.taobao.avplayer.interactive.shop.GoShopView;
import com.taobao.avplayer.interactive.lifecycle.InteractiveLifecycleListener;
import com.taobao.avplayer.interactive.logo.LogoController;
import com.taobao.avplayer.interactive.navigation.AnchorController;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.ju.android.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the container's playback callbacks, the network listener that receives the
 * interactive query response, and activity callbacks whose bodies here are empty.
 */
public class DWInstance
  extends DWAbstractInstance
  implements IDWVideoPlayerLifecycleListener, IDWNetworkListener, IDWActivityListener
{
  /**
   * Shared by all instances; supportWeex returns it and it starts false.
   */
  public static boolean sIsSupportWeex = false;
  private GoShopView goShopView;
  /**
   * Guards startInteractive so its body runs once per instance, however often it is called.
   */
  private boolean interactiveStartedOnce;
  InteractiveHelper interactiveHelper;
  LogoController logoController;
  /**
   * Logo views tracked for bulk show and hide; an entry stays here while the interactive layer is
   * hidden so it can be shown again later.
   */
  private List<View> logoViews;
  IDWCloseViewClick closeViewClick;
  private AnchorController anchorController;
  private DWComponentManager componentManager;
  protected FrameLayout rootLayout;
  protected DWContainer container;
  ImageView closeButton;
  private FrameLayout layerView;
  /**
   * Set by onSuccess once the query response is parsed; together with interactiveStarted it
   * decides when applyInteractiveParams may run.
   */
  private boolean dataReady;
  /**
   * Set when a caller has asked for interactive content; onSuccess applies the data at once only
   * if this is already true.
   */
  private boolean interactiveStarted;
  // Registers the weex components used by the interactive layer
  static
  {
    try
    {
      // A WXException here is swallowed so that the component registrations below still run.
      WXSDKEngine.registerComponent("dwinteractive", WeexInteractiveComponent.class);
    }
    catch (WXException localWXException) {}
    ComponentRegistry.registerComponent(ComponentType.WEEX, DWWXComponent.class);
    ComponentRegistry.registerComponent(ComponentType.LABEL_WEEX, DWWXLabelComponent.class);
    ComponentRegistry.registerComponent(ComponentType.LIVE_WEEX, DWLiveComponent.class);
    ComponentRegistry.registerComponent(ComponentType.GOODSLIST_WEEX, DWGoodsListComponent.class);
  }
  
  private int width;
  private int height;
  private boolean isLive;
  private boolean portrait;
  private IDWLiveRenderListener liveRenderListener;
  protected Context context;
  private String videoUrl;
  /**
   * -1 means no interactive video; every request path checks for it before sending the query.
   */
  private long interactiveId = -1L;
  private long userId = -1L;
  private int videoMode;
  protected IDWImageAdapter imageAdapter;
  protected IDWUserTrackAdapter userTrackAdapter;
  protected IDWNetworkAdapter networkAdapter;
  protected IDWFileUploadAdapter fileUploadAdapter;
  protected IDWNetworkFlowAdapter networkFlowAdapter;
  protected IDWEventAdapter eventAdapter;
  protected IDWStabilityAdapter stabilityAdapter;
  protected IDWConfigAdapter configAdapter;
  private String from;
  private Map<String, String> utParams;
  DWInteractiveVideoObject interactiveVideoObject;
  /**
   * Listeners notified, in registration order, of each playback event the container reports.
   */
  protected ArrayList<IDWVideoPlayerLifecycleListener> lifecycleListeners;
  protected InteractiveLifecycleListener interactiveListener;
  private LiveController interactiveRenderer;
  private GoodsListInteractive goodsListController;
  /**
   * Interactive items currently shown; hideInteractiveViews hides them without removing them, so
   * showInteractiveViews can bring them back.
   */
  private List<InteractiveItem> interactiveComponents;
  private boolean fullScreen;
  /**
   * Makes the interactive query one-shot: each request path sets it before calling
   * requestInteractiveData.
   */
  private boolean interactiveRequested;
  /**
   * True while the whole interactive layer is hidden; showing components or logos is suppressed,
   * but logos stay tracked.
   */
  private boolean interactiveHidden;
  private NotifyBar notifyBar;
  /**
   * Each setter writes into one Params object and returns the builder for chaining; create hands
   * that object to the constructor, which copies what it needs.
   */
  public static class Builder
  {
    protected DWInstance.Params params = new DWInstance.Params();
    
    public Builder(Context paramContext)
    {
      this.params.context = paramContext;
    }
    
    public Builder setVideoUrl(String paramString)
    {
      this.params.videoUrl = paramString;
      return this;
    }
    
    public Builder setInteractiveId(long paramLong)
    {
      this.params.interactiveId = paramLong;
      return this;
    }
    
    public Builder setUserId(long paramLong)
    {
      this.params.userId = paramLong;
      return this;
    }
    
    /**
     * Non-positive widths fall back to the screen width. If setWidth is never called, width stays
     * 0, because the fallback lives only in this setter.
     */
    public Builder setWidth(int paramInt)
    {
      if (paramInt <= 0) {
        paramInt = ScreenUtils.getScreenWidth();
      }
      this.params.width = paramInt;
      return this;
    }
    
    /**
     * Non-positive heights fall back to ScreenUtils.getRealPxByWidth(600f); as with width, a
     * setter that is never called leaves height at 0.
     */
    public Builder setHeight(int paramInt)
    {
      if (paramInt <= 0) {
        paramInt = ScreenUtils.getRealPxByWidth(600.0F);
      }
      this.params.height = paramInt;
      return this;
    }
    
    public Builder setDWImageAdapter(IDWImageAdapter paramIDWImageAdapter)
    {
      this.params.imageAdapter = paramIDWImageAdapter;
      return this;
    }
    
    public Builder setIDWNetworkAdapter(IDWNetworkAdapter paramIDWNetworkAdapter)
    {
      this.params.networkAdapter = paramIDWNetworkAdapter;
      return this;
    }
    
    public Builder setDWNetworkFlowAdapter(IDWNetworkFlowAdapter paramIDWNetworkFlowAdapter)
    {
      this.params.networkFlowAdapter = paramIDWNetworkFlowAdapter;
      return this;
    }
    
    public Builder setIDWUserTrackAdapter(IDWUserTrackAdapter paramIDWUserTrackAdapter)
    {
      this.params.userTrackAdapter = paramIDWUserTrackAdapter;
      return this;
    }
    
    public Builder setFrom(String paramString)
    {
      this.params.from = paramString;
      return this;
    }
    
    /**
     * These entries are merged last in initUtParams, so they can override the generated interactId
     * and page keys.
     */
    public Builder setUTParams(HashMap<String, String> paramHashMap)
    {
      this.params.utParams = paramHashMap;
      return this;
    }
    
    public Builder setConfigAdapter(IDWConfigAdapter paramIDWConfigAdapter)
    {
      this.params.configAdapter = paramIDWConfigAdapter;
      return this;
    }
    
    public Builder setFileUploadAdapter(IDWFileUploadAdapter paramIDWFileUploadAdapter)
    {
      this.params.fileUploadAdapter = paramIDWFileUploadAdapter;
      return this;
    }
    
    public Builder setDWEventAdapter(IDWEventAdapter paramIDWEventAdapter)
    {
      this.params.eventAdapter = paramIDWEventAdapter;
      return this;
    }
    
    /**
     * Stored as alarmAdapter in Params and becomes stabilityAdapter, which receives the play
     * success and failure reports.
     */
    public Builder setDWAlarmAdapter(IDWStabilityAdapter paramIDWStabilityAdapter)
    {
      this.params.alarmAdapter = paramIDWStabilityAdapter;
      return this;
    }
    
    public Builder setLive(boolean paramBoolean)
    {
      this.params.live = paramBoolean;
      return this;
    }
    
    public Builder setIDWLiveRenderListener(IDWLiveRenderListener paramIDWLiveRenderListener)
    {
      this.params.liveRenderListener = paramIDWLiveRenderListener;
      return this;
    }
    
    public Builder setVideoMode(int paramInt)
    {
      this.params.videoMode = paramInt;
      return this;
    }
    
    /**
     * Used only in non-live mode, where initView hands it to the container through
     * setWillSeekToPos.
     */
    public Builder setSeekToPos(int paramInt)
    {
      this.params.seekToPos = paramInt;
      return this;
    }
    
    public Builder setPortrait(boolean paramBoolean)
    {
      this.params.portrait = paramBoolean;
      return this;
    }
    
    public DWInstance create()
    {
      return new DWInstance(this.params);
    }
  }
  
  /**
   * The lists and component manager must exist before initView, because initView registers
   * interactiveListener into lifecycleListeners. initUtParams must run first as well, because
   * initView adds mediaType and hands the same map to the container.
   */
  DWInstance(Params paramParams)
  {
    this.context = paramParams.context;
    this.videoUrl = paramParams.videoUrl;
    this.interactiveId = paramParams.interactiveId;
    this.userId = paramParams.userId;
    this.width = paramParams.width;
    this.height = paramParams.height;
    this.imageAdapter = paramParams.imageAdapter;
    this.networkAdapter = paramParams.networkAdapter;
    this.userTrackAdapter = paramParams.userTrackAdapter;
    this.configAdapter = paramParams.configAdapter;
    this.fileUploadAdapter = paramParams.fileUploadAdapter;
    this.networkFlowAdapter = paramParams.networkFlowAdapter;
    this.eventAdapter = paramParams.eventAdapter;
    this.stabilityAdapter = paramParams.alarmAdapter;
    this.from = paramParams.from;
    this.isLive = paramParams.live;
    this.portrait = paramParams.portrait;
    this.liveRenderListener = paramParams.liveRenderListener;
    this.videoMode = paramParams.videoMode;
    this.lifecycleListeners = new ArrayList();
    this.interactiveComponents = new ArrayList();
    this.logoViews = new ArrayList();
    this.componentManager = new DWComponentManager();
    initUtParams(paramParams);
    initView(paramParams);
  }
  
  /**
   * Unlike setVideoSize, this replaces the container's layout params with fresh ones, so any
   * margins or gravity set earlier are dropped; width and height are stored even when nothing is
   * resized.
   */
  public void setFrame(int paramInt1, int paramInt2)
  {
    this.width = paramInt1;
    this.height = paramInt2;
    // In live mode container is null, so nothing is resized.
    if ((this.container != null) && (this.rootLayout != null))
    {
      FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(this.width, this.height);
      this.container.setLayoutParams(localLayoutParams);
    }
  }
  
  /**
   * Set by hideLogoToast.
   */
  boolean logoHidden = false;
  /**
   * Set by startWithoutInteractive.
   */
  boolean noInteractive = false;
  
  public void hideLogoToast()
  {
    this.logoHidden = true;
  }
  
  /**
   * Caller entries overwrite existing keys of the same name; a null argument is ignored.
   */
  public void addUtParams(HashMap<String, String> paramHashMap)
  {
    if ((paramHashMap != null) && (this.utParams != null)) {
      this.utParams.putAll(paramHashMap);
    }
  }
  
  public NotifyBar getNotifyBar()
  {
    return this.notifyBar;
  }
  
  /**
   * With interactiveId 42 and from "Home", the map starts as interactId=42 and page=home; caller
   * entries are added last, so they win on any clash. An unset id yields interactId=-1.
   */
  private void initUtParams(Params paramParams)
  {
    this.utParams = new HashMap();
    this.utParams.put("interactId", "" + this.interactiveId);
    if (!TextUtils.isEmpty(this.from)) {
      this.utParams.put("page", this.from.toLowerCase());
    }
    if (paramParams.utParams != null) {
      this.utParams.putAll(paramParams.utParams);
    }
  }
  
  /**
   * configure runs before any view exists, so subclasses can read Params first. Non-live builds
   * get a container with all adapters and an optional layer; live builds get a LiveController, and
   * container, notifyBar and interactiveListener stay null.
   */
  private void initView(Params paramParams)
  {
    configure(paramParams);
    this.rootLayout = new FrameLayout(this.context);
    if (!this.isLive)
    {
      // Put after initUtParams, so it overrides any mediaType the caller supplied.
      this.utParams.put("mediaType", "1");
      this.container = new DWContainer(this.context);
      this.notifyBar = new NotifyBar(this);
      this.container.setUTAdapter(this.userTrackAdapter);
      this.container.setConfigAdapter(this.configAdapter);
      this.container.setNetworkFlowAdapter(this.networkFlowAdapter);
      this.container.setUTParams(this.utParams);
      this.container.setVideoMode(this.videoMode);
      this.container.setWillSeekToPos(paramParams.seekToPos);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.width, this.height);
      this.rootLayout.addView(this.container, layoutParams);
      // Runs after rootLayout already holds the container, because in mode 1 rootLayout itself is
      // moved into the layer.
      setupFullScreenLayer();
      this.container.registerIVideoPlayerLifeListener(this);
      this.interactiveListener = new InteractiveLifecycleListener(this);
      // In mode 2 the interactive listener is left unregistered until showOrHideInteractive
      // registers it.
      if (this.videoMode != 2) {
        registerLifecycleListener(this.interactiveListener);
      }
    }
    else
    {
      this.utParams.put("mediaType", "3");
      this.interactiveRenderer = new LiveController(this, this.liveRenderListener, this.portrait);
    }
  }
  
  // In video mode 1 the video is wrapped in a translucent layer with a close button
  private void setupFullScreenLayer()
  {
    if (this.videoMode == 1)
    {
      this.container.registerPlayerControllerStateListener(new LayerControllerStateListener(this));
      FrameLayout localFrameLayout = new FrameLayout(this.context);
      localFrameLayout.setBackgroundColor(Color.parseColor("#00000001"));
      FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(-1, -1);
      localFrameLayout.setLayoutParams(localLayoutParams1);
      localFrameLayout.setOnClickListener(new LayerClickListener(this));
      FrameLayout.LayoutParams localLayoutParams2 = new FrameLayout.LayoutParams(-2, -2);
      // Centers the video vertically below the status bar: a 1920px portrait screen, a 600px video
      // and a 60px status bar give (1920 - 600) / 2 - 60 = 600.
      localLayoutParams2.topMargin = ((ScreenUtils.getPortraitScreenHeight() - this.height) / 2 - ScreenUtils.getStatusBarHeight(this.context));
      this.rootLayout.setLayoutParams(localLayoutParams2);
      localFrameLayout.addView(this.rootLayout);
      this.layerView = localFrameLayout;
      // The close button is created only once, but its listener and enabled, clickable and visible
      // state are set on every call.
      if (this.closeButton == null)
      {
        this.closeButton = new ImageView(getContext());
        this.closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.closeButton.setImageResource(R.drawable.tbavsdk_video_layer_close);
        this.closeButton.setBackgroundResource(R.drawable.tbavsdk_close_img);
        // A 25dp square button, inset 20dp from the top and right, with 5px padding around its
        // image.
        int i = DipUtils.dip2px(getContext(), 25.0F);
        FrameLayout.LayoutParams localLayoutParams3 = new FrameLayout.LayoutParams(i, i, 8388661);
        int j = 5;
        this.closeButton.setPadding(j, j, j, j);
        localLayoutParams3.topMargin = DipUtils.dip2px(getContext(), 20.0F);
        localLayoutParams3.rightMargin = DipUtils.dip2px(getContext(), 20.0F);
        this.layerView.addView(this.closeButton, localLayoutParams3);
      }
      this.closeButton.setOnClickListener(new CloseButtonClickListener(this));
      this.closeButton.setEnabled(true);
      this.closeButton.setClickable(true);
      this.closeButton.setFocusable(true);
      this.closeButton.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Empty hook for subclasses, run by initView before rootLayout is created.
   */
  protected void configure(Params paramParams) {}
  
  public GoodsListInteractive getDWGoodsListController()
  {
    return this.goodsListController;
  }
  
  public boolean supportWeex()
  {
    return sIsSupportWeex;
  }
  
  /**
   * Only live mode has a renderer; otherwise the response is ignored.
   */
  public void render(String paramString, DWResponse paramDWResponse)
  {
    if (this.interactiveRenderer != null) {
      this.interactiveRenderer.render(paramString, paramDWResponse);
    }
  }
  
  public void restartVideo()
  {
    if ((!this.isLive) && (this.container != null)) {
      this.container.restartVideo();
    }
  }
  
  /**
   * Non-live mode always has a container from initView, so only isLive is tested here.
   */
  public void playVideo()
  {
    if (!this.isLive) {
      this.container.playVideo();
    }
  }
  
  public void registerSurfaceTextureListener(TextureView.SurfaceTextureListener paramSurfaceTextureListener)
  {
    if ((paramSurfaceTextureListener != null) && (this.container != null)) {
      this.container.registerSurfaceTextureListener(paramSurfaceTextureListener);
    }
  }
  
  public void unregisterSurfaceTextureListener(TextureView.SurfaceTextureListener paramSurfaceTextureListener)
  {
    if ((paramSurfaceTextureListener != null) && (this.container != null)) {
      this.container.unregisterSurfaceTextureListener(paramSurfaceTextureListener);
    }
  }
  
  public void pauseVideo()
  {
    if (!this.isLive) {
      this.container.pauseVideo();
    }
  }
  
  public void setVideoMode(int paramInt)
  {
    if (!this.isLive)
    {
      this.videoMode = paramInt;
      this.container.setVideoMode(paramInt);
    }
  }
  
  /**
   * Returns 0 in live mode, where there is no container to ask.
   */
  public int getVideoPlayingState()
  {
    int i = 0;
    if (!this.isLive) {
      i = this.container.getPlayState();
    }
    return i;
  }
  
  /**
   * Edits the container's current layout params in place, so margins and gravity survive, unlike
   * setFrame.
   */
  public void setVideoSize(int paramInt1, int paramInt2)
  {
    if (!this.isLive)
    {
      this.width = paramInt1;
      this.height = paramInt2;
      FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.container.getLayoutParams();
      localLayoutParams.width = paramInt1;
      localLayoutParams.height = paramInt2;
      this.container.setLayoutParams(localLayoutParams);
    }
  }
  
  public void setVolume(float paramFloat)
  {
    if (!this.isLive) {
      this.container.setVolume(paramFloat);
    }
  }
  
  /**
   * Returns 0 in live mode.
   */
  public int getCurrentPosition()
  {
    int i = 0;
    if (!this.isLive) {
      i = this.container.getCurrentPosition();
    }
    return i;
  }
  
  /**
   * Delegates to seekToWithoutNotify on the container; live mode ignores the call.
   */
  public void seekTo(int paramInt)
  {
    if (!this.isLive) {
      this.container.seekToWithoutNotify(paramInt);
    }
  }
  
  public void addCoverImg(ImageView paramImageView)
  {
    if (!this.isLive) {
      this.container.addCoverImg(paramImageView);
    }
  }
  
  public void setLiveOn(boolean paramBoolean)
  {
    if (!this.isLive) {
      this.container.setLiveOn(paramBoolean);
    }
  }
  
  /**
   * Sets interactiveStarted before requesting, so onSuccess applies the data as soon as it
   * arrives. The video starts even when there is no interactive id or the request was already
   * made.
   */
  @Deprecated
  public void start()
  {
    if (!this.isLive)
    {
      if ((this.interactiveId != -1L) && (!this.interactiveRequested))
      {
        this.interactiveRequested = true;
        this.interactiveStarted = true;
        requestInteractiveData();
      }
      this.container.startVideo(this.videoUrl);
    }
  }
  
  public void setVideoUrl(String paramString)
  {
    // Empty URLs are ignored; in live mode the URL is only stored.
    if (!TextUtils.isEmpty(paramString))
    {
      this.videoUrl = paramString;
      if (this.container != null) {
        this.container.setVideoSource(this.videoUrl);
      }
    }
  }
  
  /**
   * Plays the container's current source, unlike start, which passes videoUrl and may request
   * interactive data.
   */
  public void startVideo()
  {
    if (this.container != null) {
      this.container.startVideo();
    }
  }
  
  /**
   * Starts playback and still fetches interactive data, but leaves interactiveStarted false, so
   * the parsed data waits in interactiveVideoObject until startInteractive.
   */
  public void startWithoutInteractive()
  {
    if (!this.isLive)
    {
      this.noInteractive = true;
      this.container.startVideo(this.videoUrl);
      if ((this.interactiveId != -1L) && (!this.interactiveRequested))
      {
        this.interactiveRequested = true;
        requestInteractiveData();
      }
    }
  }
  
  /**
   * Prefetch only: like startWithoutInteractive, it fetches without marking the interactive layer
   * as started.
   */
  public void requestInteractiveInfo()
  {
    if ((this.interactiveId != -1L) && (!this.interactiveRequested))
    {
      this.interactiveRequested = true;
      requestInteractiveData();
    }
  }
  
  public void renderInteractive()
  {
    startInteractive();
  }
  
  /**
   * Whichever comes second, this call or onSuccess, triggers applyInteractiveParams; here it runs
   * only if dataReady is already true. Live mode or an id of -1 still uses up the one-shot guard,
   * so a later call does nothing.
   */
  @Deprecated
  public void startInteractive()
  {
    if (!this.interactiveStartedOnce)
    {
      this.interactiveStartedOnce = true;
      if ((!this.isLive) && (this.interactiveId != -1L))
      {
        if (!this.interactiveRequested)
        {
          this.interactiveRequested = true;
          requestInteractiveData();
        }
        this.interactiveStarted = true;
        if (this.dataReady) {
          applyInteractiveParams();
        }
      }
    }
  }
  
  /**
   * Adds the view hidden as View.GONE (8) and tracks it; the list check makes a second addLogo of
   * the same view a no-op.
   */
  public void addLogo(View paramView, FrameLayout.LayoutParams paramLayoutParams)
  {
    if (!this.logoViews.contains(paramView))
    {
      paramView.setVisibility(8);
      this.container.addView(paramView, paramLayoutParams);
      this.logoViews.add(paramView);
    }
  }
  
  public void addNotifyBar(View paramView)
  {
    this.container.addView(paramView);
  }
  
  /**
   * The view is tracked even while the interactive layer is hidden, but made visible only when it
   * is not, so showInteractiveViews can reveal it later.
   */
  public void showLogo(View paramView)
  {
    if (!this.logoViews.contains(paramView)) {
      this.logoViews.add(paramView);
    }
    if (!this.interactiveHidden) {
      paramView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * While the layer is visible, hiding a logo also untracks it, so a later showInteractiveViews
   * leaves it hidden; while hidden it stays tracked. The view is set to View.GONE (8) either way.
   */
  public void hideLogo(View paramView)
  {
    if (!this.interactiveHidden) {
      this.logoViews.remove(paramView);
    }
    paramView.setVisibility(8);
  }
  
  /**
   * Removes the view both from the container and from the tracking list.
   */
  public void removeLogo(View paramView)
  {
    this.container.removeView(paramView);
    this.logoViews.remove(paramView);
  }
  
  /**
   * Registers interactiveListener on each call, which covers mode 2 where initView skipped it;
   * duplicates, and the null listener of live mode, are ignored. The flag is set before
   * hideInteractiveViews so that hideLogo keeps each logo in logoViews while the loop walks the
   * list.
   */
  public void showOrHideInteractive(boolean paramBoolean)
  {
    registerLifecycleListener(this.interactiveListener);
    this.interactiveHidden = paramBoolean;
    if (this.interactiveHidden)
    {
      hideInteractiveViews();
      if (this.goodsListController != null) {
        this.goodsListController.hideGoodsListView();
      }
      if (this.anchorController != null) {
        this.anchorController.hideAnchorAndBubbleViews();
      }
    }
    else
    {
      showInteractiveViews();
      if (this.goodsListController != null) {
        this.goodsListController.showGoodsListView();
      }
      if (this.anchorController != null) {
        this.anchorController.showAnchorAndBubbleViews();
      }
    }
  }
  
  /**
   * Calls hide on each item directly rather than hideInteractiveComponent, so the items stay in
   * interactiveComponents. Each logo goes through hideLogo while interactiveHidden is true, so
   * none is removed from the list during this loop.
   */
  private void hideInteractiveViews()
  {
    int i = 0;
    int j = 0;
    if (this.interactiveComponents == null) {
      j = 0;
    } else {
      j = this.interactiveComponents.size();
    }
    for (int k = 0; k < j; k++) {
      this.interactiveComponents.get(k).hide();
    }
    if (this.logoViews == null) {
      j = 0;
    } else {
      j = this.logoViews.size();
    }
    int k = i;
    while (k < j)
    {
      hideLogo(this.logoViews.get(k));
      k++;
    }
  }
  
  /**
   * Called only after interactiveHidden is cleared, so showLogo makes each tracked logo visible;
   * the logo toast follows if the controller has a logo.
   */
  private void showInteractiveViews()
  {
    int i = 0;
    int j = 0;
    if (this.interactiveComponents == null) {
      j = 0;
    } else {
      j = this.interactiveComponents.size();
    }
    for (int k = 0; k < j; k++) {
      this.interactiveComponents.get(k).show();
    }
    if (this.logoViews == null) {
      j = 0;
    } else {
      j = this.logoViews.size();
    }
    int k = i;
    while (k < j)
    {
      showLogo(this.logoViews.get(k));
      k++;
    }
    if ((this.logoController != null) && (this.logoController.hasLogo())) {
      this.logoController.showToast();
    }
  }
  
  // Queries the interactive data of the video; the result arrives in onSuccess
  private void requestInteractiveData()
  {
    // Without a network adapter nothing is sent and onSuccess never runs. responseClass stays null
    // because the raw response is parsed by InteractiveProtocolParser in onSuccess. An unset userId is sent
    // as "-1".
    if (this.networkAdapter != null)
    {
      DWRequest localDWRequest = new DWRequest();
      localDWRequest.responseClass = null;
      localDWRequest.apiName = "mtop.shop.interactive.video.query";
      localDWRequest.apiVersion = "4.0";
      localDWRequest.paramMap = new HashMap();
      localDWRequest.paramMap.put("userId", Long.toString(this.userId));
      localDWRequest.paramMap.put("sdkVersion", DWVersion.VERSION);
      localDWRequest.paramMap.put("interactiveVideoId", Long.toString(this.interactiveId));
      if (!TextUtils.isEmpty(this.from)) {
        localDWRequest.paramMap.put("from", this.from);
      }
      // The response comes back to this instance through onSuccess or onError.
      this.networkAdapter.sendRequest(this, localDWRequest);
    }
  }
  
  public Context getContext()
  {
    return this.context;
  }
  
  public int getVideoMode()
  {
    return this.videoMode;
  }
  
  /**
   * In mode 1 the host must add the layer, which wraps rootLayout and the close button; in other
   * modes rootLayout itself is returned.
   */
  public ViewGroup getView()
  {
    if (this.videoMode == 1) {
      return this.layerView;
    }
    return this.rootLayout;
  }
  
  public int getWidth()
  {
    return this.width;
  }
  
  public int getHeight()
  {
    return this.height;
  }
  
  public long getUserId()
  {
    return this.userId;
  }
  
  public String getFrom()
  {
    return this.from;
  }
  
  public Map<String, String> getUTParams()
  {
    return this.utParams;
  }
  
  public boolean getFullScreen()
  {
    return this.fullScreen;
  }
  
  public IDWFileUploadAdapter getFileUploadAdapter()
  {
    return this.fileUploadAdapter;
  }
  
  public IDWNetworkAdapter getIDWNetworkAdapter()
  {
    return this.networkAdapter;
  }
  
  public IDWUserTrackAdapter getIDWUserTrackAdapter()
  {
    return this.userTrackAdapter;
  }
  
  public IDWImageAdapter getImgLoaderAdapter()
  {
    return this.imageAdapter;
  }
  
  public IDWEventAdapter getDWEventAdapter()
  {
    return this.eventAdapter;
  }
  
  public DWContainer getVideoContainer()
  {
    return this.container;
  }
  
  public DWComponentManager getDWComponentManager()
  {
    return this.componentManager;
  }
  
  /**
   * The listener passed in, not this instance, receives the response; a null request is ignored.
   */
  public void sendRequest(DWRequest paramDWRequest, IDWNetworkListener paramIDWNetworkListener)
  {
    if (paramDWRequest != null) {
      this.networkAdapter.sendRequest(paramIDWNetworkListener, paramDWRequest);
    }
  }
  
  public boolean isFullScreen()
  {
    return this.fullScreen;
  }
  
  public void setOnTouchListener(View.OnTouchListener paramOnTouchListener)
  {
    if (this.container != null) {
      this.container.setOnTouchListener(paramOnTouchListener);
    }
  }
  
  /**
   * Each item carries two layouts and both are attached now; the portrait one is flagged so that,
   * in the decor view, it clears the status bar.
   */
  public void addInteractiveComponent(InteractiveItem paramInteractiveComponent)
  {
    attachComponent(paramInteractiveComponent.portraitComponentInfo, true);
    attachComponent(paramInteractiveComponent.landscapeComponentInfo, false);
  }
  
  /**
   * A layout of "relative" goes into rootLayout beside the video; any other value goes into the
   * activity's decor view.
   */
  private void attachComponent(ComponentLayout paramComponentInfo, boolean paramBoolean)
  {
    if (paramComponentInfo.layout.equals("relative")) {
      attachToRelativeLayout(paramComponentInfo);
    } else {
      attachToDecorView(paramComponentInfo, paramBoolean);
    }
  }
  
  /**
   * Needs an Activity context, otherwise nothing is attached. The view's existing layout params
   * are reused, or wrap_content params are made, and the portrait layout gets a top margin equal
   * to the status bar height.
   */
  private void attachToDecorView(ComponentLayout paramComponentInfo, boolean paramBoolean)
  {
    if ((this.context instanceof Activity))
    {
      ViewGroup localViewGroup = (ViewGroup)((Activity)this.context).getWindow().getDecorView();
      if (localViewGroup != null)
      {
        View localView = paramComponentInfo.component.getView();
        if (localView != null)
        {
          FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)localView.getLayoutParams();
          if (localLayoutParams == null) {
            localLayoutParams = new FrameLayout.LayoutParams(-2, -2);
          }
          if (paramBoolean) {
            localLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(this.context);
          }
          paramComponentInfo.component.attachToParent(localViewGroup, localLayoutParams);
        }
      }
    }
  }
  
  /**
   * Align value 4 sets topMargin to the video height, so with a 600px-high video the view starts
   * at y=600, just below it; other values keep the params unchanged.
   */
  private void attachToRelativeLayout(ComponentLayout paramComponentInfo)
  {
    DWComponent localDWComponent = paramComponentInfo.component;
    if (localDWComponent.getView() != null)
    {
      FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)localDWComponent.getView().getLayoutParams();
      if (localLayoutParams == null) {
        localLayoutParams = new FrameLayout.LayoutParams(-2, -2);
      }
      switch (paramComponentInfo.align)
      {
      case 4: 
        localLayoutParams.topMargin = this.height;
        break;
      default: 
        break;
      }
      localDWComponent.attachToParent(this.rootLayout, localLayoutParams);
    }
  }
  
  /**
   * Marks every current item with the full-screen flag and runs it through
   * showInteractiveComponent, so nothing appears while the layer is hidden.
   */
  public void showCurrentInteractiveComponent(boolean paramBoolean)
  {
    if ((this.interactiveComponents != null) && (this.interactiveComponents.size() > 0))
    {
      int i = this.interactiveComponents.size();
      for (int j = 0; j < i; j++)
      {
        this.interactiveComponents.get(j).fullScreen = paramBoolean;
        showInteractiveComponent(this.interactiveComponents.get(j));
      }
    }
  }
  
  /**
   * Exposure is committed once per item until hideInteractiveComponent or
   * removeInteractiveComponent resets mExposed, so an item shown, hidden and shown again is
   * counted twice. The list check keeps duplicates out.
   */
  public void showInteractiveComponent(InteractiveItem paramInteractiveComponent)
  {
    if (!this.interactiveHidden)
    {
      if (!this.interactiveComponents.contains(paramInteractiveComponent)) {
        this.interactiveComponents.add(paramInteractiveComponent);
      }
      paramInteractiveComponent.show();
      if ((this.userTrackAdapter != null) && (!paramInteractiveComponent.mExposed))
      {
        this.userTrackAdapter.commit("Page_DWVideo_Button-videoShowInteract", "expose", null, paramInteractiveComponent.utParams, this.utParams);
        paramInteractiveComponent.mExposed = true;
      }
    }
  }
  
  /**
   * Unlike hideInteractiveViews, this drops the item from the list, so showing the layer again
   * will not bring it back.
   */
  public void hideInteractiveComponent(InteractiveItem paramInteractiveComponent)
  {
    paramInteractiveComponent.hide();
    this.interactiveComponents.remove(paramInteractiveComponent);
    paramInteractiveComponent.mExposed = false;
  }
  
  /**
   * Detaches both orientation views, then untracks the item and resets its exposure flag.
   */
  public void removeInteractiveComponent(InteractiveItem paramInteractiveComponent)
  {
    detachComponent(paramInteractiveComponent.portraitComponentInfo);
    detachComponent(paramInteractiveComponent.landscapeComponentInfo);
    this.interactiveComponents.remove(paramInteractiveComponent);
    paramInteractiveComponent.mExposed = false;
  }
  
  private void detachComponent(ComponentLayout paramComponentInfo)
  {
    if (paramComponentInfo.layout.equals("relative")) {
      detachRelative(paramComponentInfo);
    } else {
      detachNonRelative(paramComponentInfo);
    }
  }
  
  /**
   * Skips detaching when the layout, its component or the component's view is null.
   */
  private void detachNonRelative(ComponentLayout paramComponentInfo)
  {
    if ((paramComponentInfo != null) && (paramComponentInfo.component != null) && (paramComponentInfo.component.getView() != null)) {
      paramComponentInfo.component.detachFromParent();
    }
  }
  
  private void detachRelative(ComponentLayout paramComponentInfo)
  {
    DWComponent localDWComponent = paramComponentInfo.component;
    if (localDWComponent.getView() != null) {
      localDWComponent.detachFromParent();
    }
  }
  
  /**
   * Rejects null and duplicates, so each listener is notified at most once per event.
   */
  public void registerLifecycleListener(IDWVideoPlayerLifecycleListener paramIDWVideoPlayerLifecycleListener)
  {
    if ((paramIDWVideoPlayerLifecycleListener != null) && (!this.lifecycleListeners.contains(paramIDWVideoPlayerLifecycleListener))) {
      this.lifecycleListeners.add(paramIDWVideoPlayerLifecycleListener);
    }
  }
  
  public void unregisterLifecycleListener(IDWVideoPlayerLifecycleListener paramIDWVideoPlayerLifecycleListener)
  {
    if ((paramIDWVideoPlayerLifecycleListener != null) && (this.lifecycleListeners.contains(paramIDWVideoPlayerLifecycleListener))) {
      this.lifecycleListeners.remove(paramIDWVideoPlayerLifecycleListener);
    }
  }
  
  public void setTouchListener(View.OnTouchListener paramOnTouchListener)
  {
    if (this.container != null) {
      this.container.setTouchListener(paramOnTouchListener);
    }
  }
  
  /**
   * Stored so destroy can clear it, and forwarded to the container, which exists only in non-live
   * mode.
   */
  public void setCloseViewClickListener(IDWCloseViewClick paramIDWCloseViewClick)
  {
    this.closeViewClick = paramIDWCloseViewClick;
    this.container.setCloseViewClickListener(paramIDWCloseViewClick);
  }
  
  /**
   * Tears down the interactive listener, container, goods list, helper and notify bar when they
   * exist; componentManager is always created in the constructor, so it is destroyed without a
   * check.
   */
  public void destroy()
  {
    if (this.interactiveListener != null) {
      this.interactiveListener.destroy();
    }
    if (this.container != null) {
      this.container.destroy();
    }
    if (this.goodsListController != null) {
      this.goodsListController.destroy();
    }
    if (this.interactiveHelper != null) {
      this.interactiveHelper.destroy();
    }
    if (this.closeViewClick != null) {
      this.closeViewClick = null;
    }
    this.componentManager.destroy();
    if (this.notifyBar != null) {
      this.notifyBar.destroy();
    }
  }
  
  /**
   * Activity callbacks are accepted but do nothing here.
   */
  @Override
  public void onCreate() {}
  
  @Override
  public void onResume() {}
  
  @Override
  public void onPause() {}
  
  @Override
  public void onStop() {}
  
  @Override
  public void onDestroy() {}
  
  /**
   * Reports a successful play to the stability adapter before listeners are told. Each dispatch
   * loop reads the size once, so a listener registered during dispatch is first notified on the
   * next event.
   */
  @Override
  public void onVideoStart()
  {
    if (this.stabilityAdapter != null) {
      this.stabilityAdapter.commit(this.context, "DWVideo", "play", true, null);
    }
    int i;
    int j;
    if (this.lifecycleListeners.size() > 0)
    {
      i = this.lifecycleListeners.size();
      for (j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoStart();
      }
    }
  }
  
  @Override
  public void onVideoPause(boolean paramBoolean)
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoPause(paramBoolean);
      }
    }
  }
  
  @Override
  public void onVideoPlay()
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoPlay();
      }
    }
  }
  
  @Override
  public void onVideoSeekTo(int paramInt)
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoSeekTo(paramInt);
      }
    }
  }
  
  @Override
  public void onVideoPrepared(Object paramObject)
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoPrepared(paramObject);
      }
    }
  }
  
  /**
   * The two ints become errorCode and erroMsg as strings. args joins the URLs: with both set it
   * reads "proxy url:P;video url:V", and with only the video URL it starts with ";video url:". The
   * failure is reported before the listeners are told.
   */
  @Override
  public void onVideoError(Object paramObject, int paramInt1, int paramInt2)
  {
    int i;
    int j;
    if (this.stabilityAdapter != null)
    {
      DWError localDWError = new DWError();
      localDWError.errorCode = String.valueOf(paramInt1);
      localDWError.erroMsg = String.valueOf(paramInt2);
      StringBuffer localStringBuffer = new StringBuffer();
      if (this.container != null)
      {
        if (!TextUtils.isEmpty(this.container.getProxyUrl())) {
          localStringBuffer.append("proxy url:").append(this.container.getProxyUrl());
        }
        if (!TextUtils.isEmpty(this.container.getVideoUrl())) {
          localStringBuffer.append(";video url:").append(this.container.getVideoUrl());
        }
      }
      localDWError.args = localStringBuffer.toString();
      this.stabilityAdapter.commit(this.context, "DWVideo", "play", false, localDWError);
    }
    if (this.lifecycleListeners.size() > 0)
    {
      i = this.lifecycleListeners.size();
      for (j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoError(paramObject, paramInt1, paramInt2);
      }
    }
  }
  
  @Override
  public void onVideoInfo(Object paramObject, int paramInt1, int paramInt2)
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoInfo(paramObject, paramInt1, paramInt2);
      }
    }
  }
  
  @Override
  public void onVideoComplete()
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoComplete();
      }
    }
  }
  
  /**
   * Exceptions from listeners are caught here, so one failing listener ends the loop and later
   * listeners miss this close, but the caller never sees the error.
   */
  @Override
  public void onVideoClose()
  {
    try
    {
      if (this.lifecycleListeners.size() > 0)
      {
        int i = this.lifecycleListeners.size();
        for (int j = 0; j < i; j++) {
          this.lifecycleListeners.get(j).onVideoClose();
        }
      }
    }
    catch (Exception localException) {}
  }
  
  /**
   * The flag is set before dispatch, so listeners that call isFullScreen already see the new
   * state.
   */
  @Override
  public void onVideoFullScreen()
  {
    this.fullScreen = true;
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoFullScreen();
      }
    }
  }
  
  @Override
  public void onVideoNormalScreen()
  {
    // Cleared before dispatch, mirroring onVideoFullScreen.
    this.fullScreen = false;
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoNormalScreen();
      }
    }
  }
  
  @Override
  public void onVideoTimeChanged(int paramInt)
  {
    if (this.lifecycleListeners.size() > 0)
    {
      int i = this.lifecycleListeners.size();
      for (int j = 0; j < i; j++) {
        this.lifecycleListeners.get(j).onVideoTimeChanged(paramInt);
      }
    }
  }
  
  /**
   * Key events go only to the goods list controller; without one, false is returned.
   */
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    return this.goodsListController != null ? this.goodsListController.onKeyDown(paramInt, paramKeyEvent) : false;
  }
  
  /**
   * Each JSON value is stored through toString and replaces any existing key, so {"a":1} yields
   * a=1. A failure such as a null value stops the copy but keeps the entries already stored.
   */
  public void saveUtParams(JSONObject paramJSONObject)
  {
    if (this.utParams == null) {
      this.utParams = new HashMap();
    }
    if (paramJSONObject != null) {
      try
      {
        Iterator localIterator = paramJSONObject.entrySet().iterator();
        while (localIterator.hasNext())
        {
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          ((Map)this.utParams).put(localEntry.getKey(), localEntry.getValue().toString());
        }
      }
      catch (Exception localException) {}
    }
  }
  
  /**
   * Expects interactiveVideoObject to have been set by onSuccess; an empty shop URL leaves
   * goShopView unchanged.
   */
  final void showGoShopView()
  {
    if (!TextUtils.isEmpty(this.interactiveVideoObject.getEnterShopUrl()))
    {
      this.goShopView = new GoShopView(this);
      this.goShopView.setEnterShopUrl(this.interactiveVideoObject.getEnterShopUrl());
      this.goShopView.showGoShopView();
    }
  }
  
  /**
   * Merges the response's tracking parameters first, then posts InteractiveInitTask to the UI
   * thread; without an Activity context only the merge happens, and a null response object does
   * nothing.
   */
  private void applyInteractiveParams()
  {
    if (this.interactiveVideoObject != null)
    {
      saveUtParams(this.interactiveVideoObject.getUtParams());
      if ((this.context instanceof Activity)) {
        ((Activity)this.context).runOnUiThread(new InteractiveInitTask(this));
      }
    }
  }
  
  /**
   * The parser may return null; dataReady is still set, and applyInteractiveParams then returns
   * without effect. The logo badge is added only in non-live mode, where a container exists.
   */
  @Override
  public void onSuccess(int paramInt, Object paramObject, DWResponse paramDWResponse)
  {
    this.interactiveVideoObject = InteractiveProtocolParser.parser(paramDWResponse);
    if ((this.interactiveVideoObject != null) && (this.interactiveVideoObject.showInteractiveLogo()) && (this.container != null))
    {
      ImageView localImageView = new ImageView(this.context);
      localImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.dw_interactive_logo));
      FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(DipUtils.dip2px(this.context, 101.0F), DipUtils.dip2px(this.context, 22.0F));
      this.container.addView2BottomContainer(localImageView, localLayoutParams);
    }
    this.dataReady = true;
    if (this.interactiveStarted) {
      applyInteractiveParams();
    }
  }
  
  /**
   * Failures are ignored: dataReady stays false and interactiveRequested stays true, so no request
   * path sends the query again.
   */
  @Override
  public void onError(int paramInt, Object paramObject, DWResponse paramDWResponse) {}
  
  /**
   * Creates the goods list only when the response asks for the item icon, shows it unless the
   * layer is hidden, and passes it the ids and the current video URL.
   */
  final void initGoodsList()
  {
    if (this.interactiveVideoObject.showItemIcon())
    {
      this.goodsListController = new GoodsListInteractive(this);
      if (!this.interactiveHidden) {
        this.goodsListController.showGoodsListView();
      }
      this.goodsListController.setVideoId(this.interactiveVideoObject.getVideoId());
      this.goodsListController.setVideoUrl(this.videoUrl);
      this.goodsListController.setInteractiveVideoId(this.interactiveId);
    }
  }
  
  /**
   * Hands the parsed response to a new AnchorController, so call it only after onSuccess has set
   * interactiveVideoObject.
   */
  final void initAnchorController()
  {
    this.anchorController = new AnchorController(this);
    this.anchorController.setInteractiveVideoObject(this.interactiveVideoObject);
  }
  
  /**
   * Defaults: no interactive id or user id (-1), mode 0, portrait true and non-live; width, height
   * and seekToPos stay 0 unless their setters are called.
   */
  static class Params
  {
    public Context context;
    public String videoUrl;
    public long interactiveId = -1L;
    public long userId = -1L;
    public int videoMode = 0;
    public IDWImageAdapter imageAdapter;
    public IDWNetworkAdapter networkAdapter;
    public IDWUserTrackAdapter userTrackAdapter;
    public IDWFileUploadAdapter fileUploadAdapter;
    public IDWConfigAdapter configAdapter;
    public IDWEventAdapter eventAdapter;
    public IDWStabilityAdapter alarmAdapter;
    public IDWNetworkFlowAdapter networkFlowAdapter;
    public String from;
    public boolean live;
    public boolean portrait = true;
    public Map<String, String> utParams;
    public int width;
    public int height;
    public IDWLiveRenderListener liveRenderListener;
    public int seekToPos;
  }
}
