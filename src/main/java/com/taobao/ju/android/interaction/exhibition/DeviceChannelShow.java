/*
 * Shows a full-window overlay, with a content image and a close button, on top of the mold's
 * activity. The calls are meant to run in order: initUI inflates the layout and finds both image
 * views; setDataToUI stores DeviceChannelData and sizes and places those views; showUI attaches
 * the root to the window, binds the images and click handlers, and logs a load event. dismissUI
 * finds the overlay again by view id and removes it on the UI thread, and onDestroy dismisses
 * first if it is still showing. The InteractKey is told when the overlay is created, shown and
 * closed.
 */
package com.taobao.ju.android.interaction.exhibition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.R;
import com.taobao.ju.android.interaction.analysis.devicechannel.DeviceChannelData;
import com.taobao.ju.android.interaction.mold.BaseMold;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

public class DeviceChannelShow extends BaseShowStrategy {

    private View mRoot;
    private JuImageView mContentView;
    private JuImageView mCloseBtn;
    /**
     * Stops showUI from attaching twice and initUI from inflating again while the overlay is up;
     * dismissUI clears it before the removal runs.
     */
    private boolean isShowing = false;

    /**
     * Read by showUI and again inside the click handlers when they fire, so replacing it changes
     * what a later click opens.
     */
    public DeviceChannelData channelData;
    public DeviceChannelShow(BaseMold mBaseMold, IInteractSDKProvider.InteractKey mInteractKey) {
        super(mBaseMold, mInteractKey);
    }

    @Override
    public void onDestroy() {
        // dismissUI captures the activity before super.onDestroy clears mMold; the close
        // notification is sent only if mInteractKey is still set when the posted removal runs.
        if(isShowing){
            dismissUI();
        }
        super.onDestroy();
    }

    @Override
    public void showUI() {
        try {
            // mRoot stays null until initUI has run with an activity, so calling showUI earlier
            // does nothing.
            if (!isShowing && mRoot != null) {
                final Activity act = mMold.getActivity();
                // No overlay is added if a view with this id is already in the window; dismissUI
                // later finds the overlay by the same id.
                if (act != null && act.getWindow().findViewById(R.id.jhs_device_channel_frame_lay )== null) {
                    act.getWindow().addContentView(mRoot, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mRoot.bringToFront();
                    mRoot.setVisibility(View.VISIBLE);
                    // An empty click listener makes the root clickable, so it takes touches that
                    // would otherwise reach the views beneath it; with floatingLayer set, this
                    // step is skipped.
                    if (channelData != null && channelData.floatingLayer) {
                        JuLog.d("Market" , "setOnClickListener : null ");
                    } else {
                        mRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }


                    if (mContentView != null) {
                        // The content URL is set here as well as in configUiByData, so the image
                        // still loads when setDataToUI skipped layout because showPopup was false.
                        if (channelData != null && channelData.contentImage != null && channelData.contentImage.imageURL != null) {
                            mContentView.setImageUrl(channelData.contentImage.imageURL);
                        }

                        mContentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click with no actionURL neither navigates nor logs an event.
                                if (channelData != null && channelData.contentImage != null && !TextUtils.isEmpty(channelData.contentImage.actionURL)) {
                                    JuNav.from(act).toUri(channelData.contentImage.actionURL);

                                    JParamBuilder builder = JParamBuilder.make(UTCtrlParam.CHANNEL_DEVICE_CLICK)
                                            .add(ParamType.PARAM_CHANNEL_ID.name, EnvConfig.TTID)
                                            .add(ParamType.PARAM_URL.name, channelData.contentImage.actionURL);

                                    JUT.click(v, builder, false);

                                    JuLog.d("track", "CHANNEL_DEVICE_CLICK : " + builder);
                                }
                            }
                        });
                    }


                    if (this.mCloseBtn != null) {
                        // A remote close image keeps the bundled close drawable as its default and
                        // error fallback; without a URL, that drawable is set directly.
                        if (channelData != null && channelData.closeButton != null && channelData.closeButton.imageURL  != null) {
                            this.mCloseBtn.setImageUrl(channelData.closeButton.imageURL);
                            this.mCloseBtn.setErrorImageId(R.drawable.jhs_device_channel_pop_close);
                            this.mCloseBtn.setDefaultImageId(R.drawable.jhs_device_channel_pop_close);
                        } else {
                            this.mCloseBtn.setImageResource(R.drawable.jhs_device_channel_pop_close);
                        }

                        this.mCloseBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close button removes the overlay, asks the mold to remove
                                // itself, and then logs the close event.
                                dismissUI();
                                mMold.removeSelf();

                                JParamBuilder builder = JParamBuilder.make(UTCtrlParam.CHANNEL_DEVICE_CLOSE);

                                JUT.click(v, builder, true);

                                JuLog.d("track", "CHANNEL_DEVICE_CLOSE : " + builder);
                            }
                        });
                    }

                    // If an exception is thrown before this line, the flag stays false; the id
                    // check above still stops a second add if the root was already attached.
                    isShowing = true;

                    if (mInteractKey != null) {
                        mInteractKey.notifyLayerUiShow();
                    }

                    JParamBuilder builder = JParamBuilder.make(UTCtrlParam.CHANNEL_DEVICE_LOAD)
                            .add(ParamType.PARAM_CHANNEL_ID.name, EnvConfig.TTID);

                    JUT.click(act, builder, true);

                    JuLog.d("track", "CHANNEL_DEVICE_LOAD : " + builder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismissUI() {
        try {
            // Cleared before the posted removal runs, so showUI can be called again at once; its
            // id check blocks a duplicate while the old root is still attached.
            isShowing = false;

            final Activity act = mMold.getActivity();
            if (act != null) {
                // runOnUiThread runs the removal immediately when already on the UI thread and
                // queues it otherwise.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (act != null && act.getWindow() != null) {
                                // The overlay is looked up by id in the window instead of through
                                // mRoot.
                                View root = act.getWindow().findViewById(R.id.jhs_device_channel_frame_lay );
                                if (root != null) {
                                    root.setVisibility(View.GONE);

                                    if (root.getParent() != null && root.getParent() instanceof ViewGroup) {
                                        ((ViewGroup) root.getParent()).removeView(root);
                                    }

                                    // The close notification is sent only when a view with the id
                                    // was found.
                                    if (mInteractKey != null) {
                                        mInteractKey.notifyLayerUiClose();
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI() {
        // Inflation is skipped while the overlay is showing, so the attached root and its child
        // references are not replaced.
        if (!isShowing) {
            Activity act = mMold.getActivity();
            if (act != null) {
                // Inflated without a parent, so the root's own size attributes are ignored; showUI
                // supplies MATCH_PARENT for both when attaching it.
                mRoot = act.getLayoutInflater().inflate(R.layout.jhs_new_device_channel_frame, null);
                mContentView = (JuImageView) mRoot.findViewById(R.id.jhs_device_channel_frame_content);
                mCloseBtn = (JuImageView) mRoot.findViewById(R.id.jhs_device_channel_frame_close_btn);

                if (mInteractKey != null) {
                    mInteractKey.notifyLayerUiCreate();
                }
            }
        }
    }

    @Override
    public <T> void setDataToUI(T data) {
        Activity act = mMold.getActivity();
        // Data of another type, or a missing activity, leaves channelData unchanged.
        if (data != null && data instanceof DeviceChannelData && act != null) {
            this.channelData = (DeviceChannelData) data;

            // Size and position are applied only when showPopup is set; showUI binds the images
            // and handlers either way.
            if (channelData.showPopup) {
                // The views are null before initUI, so calling this first stores only channelData.
                if (mContentView != null && channelData.contentImage != null) {
                    configUiByData(act, mContentView, channelData.contentImage, false);
                }

                if (mCloseBtn != null && channelData.closeButton != null) {
                    configUiByData(act, this.mCloseBtn, channelData.closeButton, true);
                }
            }
        }
    }

    /**
     * Sizes and positions one image in the overlay from dp values, where a zero width or height
     * means MATCH_PARENT, then loads its image. Placement follows a priority order: top-right with
     * 10 dp right and 30 dp top margins when useDef and popDef are set; centred on the axes whose
     * offset is zero when center is set and popX or popY is zero; otherwise top-left at popX,
     * popY.
     */
    @SuppressLint("RtlHardcoded")
    private void configUiByData(Activity act, JuImageView view, DeviceChannelData.ContentView data, boolean useDef) {
        // The cast requires the image's parent to be a FrameLayout; null params leave the view,
        // including its image, untouched.
        FrameLayout.LayoutParams conLp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (conLp != null) {
            if (data.width == 0) {
                conLp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            } else {
                conLp.width = HardwareUtil.dip2px(act, data.width);
            }

            if (data.height == 0) {
                conLp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            } else {
                conLp.height = HardwareUtil.dip2px(act, data.height);
            }

            int marginLeft = 0;
            int marginTop = 0;
            int marginRight = 0;
            int marginBottom = 0;
            if (useDef && data.popDef) {
                //设置居于右上角
                conLp.gravity = Gravity.RIGHT | Gravity.TOP;
                marginRight = HardwareUtil.dip2px(act, 10f);
                marginTop = HardwareUtil.dip2px(act, 30f);
            } else if (data.center && (data.popX == 0 || data.popY == 0)) {
                //设置居于中心
                if (data.popX == 0 && data.popY == 0) {
                    conLp.gravity = Gravity.CENTER;
                } else if (data.popX == 0) {
                    // For example, center with popX 0 and popY 40 gives horizontal centring with
                    // all margins zero, so the 40 dp is not applied and the view sits at the top
                    // edge.
                    conLp.gravity = Gravity.CENTER_HORIZONTAL;
                } else {
                    // Only popY is zero here, so the view is centred vertically at the left edge
                    // with no popX margin.
                    conLp.gravity = Gravity.CENTER_VERTICAL;
                }
            } else {
                // For example, popX 20 and popY 50 on a density-2 screen give left and top margins
                // of about 40 and 100 px.
                conLp.gravity = Gravity.TOP | Gravity.LEFT;
                marginLeft = HardwareUtil.dip2px(act, data.popX);
                marginTop = HardwareUtil.dip2px(act, data.popY);
            }

            // All four margins are written on every call, so values from an earlier call do not
            // carry over.
            conLp.setMargins(marginLeft, marginTop, marginRight, marginBottom);

            // Setting the params back is what applies the changed size and gravity to the view.
            view.setLayoutParams(conLp);

            if (data.imageURL != null) {
                view.setImageUrl(data.imageURL);
            }
        }
    }
}
