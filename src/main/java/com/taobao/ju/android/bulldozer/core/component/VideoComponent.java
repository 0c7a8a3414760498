/*
 * Shows a video player inside a FrameLayout. Style keys set the player size and corner radii, and
 * data keys set url, id and cover on a VideoPlayerBuilder that keeps these values until bind. bind
 * builds the player as VIDEO on Wi-Fi and as PIC otherwise, and a playback error rebuilds it as
 * PIC with the same settings. Each build destroys the previous player, clips the frame to a
 * rounded outline on API 21+, replaces the frame's children with the new player view, and plays or
 * pauses as the frame attaches or detaches. The component registers with ContextInfoHelper's
 * lifecycle on construction, and destroy releases the current player.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstanceType;
import com.taobao.avplayer.IDWVideoLifecycleListener;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.ui.VideoPlayer;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.util.NetworkUtil;

import java.io.Serializable;

public class VideoComponent extends ViewComponent<FrameLayout> implements IDWVideoLifecycleListener, ContextInfoHelper.BulldozerLifecycle, Serializable {


    /**
     * Current player; null until the first bind, then replaced on each setupPlayer call.
     */
    private VideoPlayer player;

    /**
     * Builder that keeps its settings across calls and is reused for every rebuild, so a fallback
     * to PIC keeps the url, size and cover.
     */
    private VideoPlayer.VideoPlayerBuilder playerBuilder;

    /**
     * Radii in pixels, read only when setupPlayer creates the outline provider.
     */
    private int cornerRadius = 0;
    private int radiusTopLeft = 0;
    private int radiusTopRight = 0;
    private int radiusBottomLeft = 0;
    private int radiusBottomRight = 0;

    VideoComponent(Context context, FrameLayout view, JSONObject definition) {
        super(context, view, definition);
        playerBuilder = new VideoPlayer.VideoPlayerBuilder();
        // Registers this component with ContextInfoHelper as a lifecycle participant for its
        // context.
        ContextInfoHelper.addLifecycle(context, this);
    }


    @Override
    public void onSetStyle(String key, String value) {
        switch (key) {
            case "height":
                // The base class has already applied width and height to the frame's layout params
                // before calling onSetStyle; here they also size the player.
                playerBuilder.height((int) ColorParser.pixels(context, value));
                break;
            case "width":
                playerBuilder.width((int) ColorParser.pixels(context, value));
                break;
            case "corner-radius":
                cornerRadius = (int) ColorParser.pixels(context, value);
                // falls through: the corner radius also sets the top-left radius
            case "radius-top-left":
                radiusTopLeft = (int) ColorParser.pixels(context, value);
                break;
            case "radius-top-right":
                radiusTopRight = (int) ColorParser.pixels(context, value);
                break;
            case "radius-bottom-left":
                radiusBottomLeft = (int) ColorParser.pixels(context, value);
                break;
            case "radius-bottom-right":
                radiusBottomRight = (int) ColorParser.pixels(context, value);
                break;
        }
    }

    @Override
    public void onSetData(String key, String value) {
        switch (key) {
            case "url":
                playerBuilder.url(value);
                break;
            case "id":
                playerBuilder.id(value);
                break;
            case "cover":
                playerBuilder.cover(value);
                break;
        }
    }

    @Override
    public void bind(JSONObject data) {
        super.bind(data);
        // The network check runs on every bind: Wi-Fi gives DWInstanceType.VIDEO, other networks
        // PIC.
        setupPlayer(NetworkUtil.isWifi() ? DWInstanceType.VIDEO : DWInstanceType.PIC);
    }

    /**
     * Of the player callbacks only onVideoError does anything; the rest are empty.
     */
    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause(boolean isPause) {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoSeekTo(int i) {

    }

    @Override
    public void onVideoPrepared(Object ob) {

    }

    @Override
    public void onVideoError(Object object, int arg1, int arg2) {
        // On a playback error the player is rebuilt in PIC mode with the same builder settings.
        setupPlayer(DWInstanceType.PIC);
    }

    @Override
    public void onVideoInfo(Object ob, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoFullScreen() {

    }

    @Override
    public void onVideoNormalScreen() {

    }

    @Override
    public void onVideoProgressChanged(int i, int i1, int i2) {

    }

    private void setupPlayer(DWInstanceType type) {
        // Releases the previous player before a new one takes its place.
        if (player != null) {
            player.destroy();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // The provider's argument order is corner, top-left, top-right, bottom-right,
            // bottom-left.
            view.setOutlineProvider(new RoundOutlineProvider(cornerRadius, radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft));
            view.setClipToOutline(true);
        }
        // Fixed settings for every build: looping, muted, and this component as listener so
        // onVideoError can switch to PIC.
        playerBuilder.type(type);
        playerBuilder.bizCode("juhuasuan");
        playerBuilder.context(context);
        playerBuilder.loop(true);
        playerBuilder.mute(true);
        playerBuilder.lifecycleListener(this);
        player = playerBuilder.build();
        player.setBackgroundColor(context.getResources().getColor(R.color.black));
        // Assumes the player view is a FrameLayout; its children are made non-clickable so they do
        // not consume taps, letting a click listener on the frame receive them.
        for (int i = 0; i < ((FrameLayout) player.getView()).getChildCount(); i++) {
            ((FrameLayout) player.getView()).getChildAt(i).setClickable(false);
        }
        // Clears the previous player's view so only the new one is shown.
        view.removeAllViews();
        view.addView(player.getView());
        // The listener reads the player field when it fires, so it drives whichever player is
        // current; each setupPlayer call adds one more listener.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                player.play();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                player.pause();
            }
        });
    }

    /**
     * Creates only the container; the player is not built until bind.
     */
    public static VideoComponent build(Context context, JSONObject definition) {
        FrameLayout view = new FrameLayout(context);
        return new VideoComponent(context, view, definition);
    }

    @Override
    public void destroy() {
        if (player != null) {
            player.destroy();
        }
    }


    /**
     * Turns five radius inputs into one radius plus a corner mode. A positive uniform radius wins;
     * otherwise the first pair of adjacent positive corners, checked in the order top, right,
     * bottom, left, picks a one-sided mode using one value from that pair. If nothing matches, the
     * mode stays "all" with radius 0, which gives square corners. Example: (0, 8, 8, 0, 0) gives
     * mode "top" with radius 8.
     */
    @RequiresApi(21)
    public static class RoundOutlineProvider extends ViewOutlineProvider {
        private int radius;
        private String cornerMode = "all";


        /**
         * Only adjacent pairs count: a single corner or a diagonal pair alone, such as (0, 8, 0,
         * 0, 0), falls through to square corners.
         */
        public RoundOutlineProvider(int cornerRadius, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
            if (cornerRadius > 0) {
                cornerMode = "all";
                this.radius = cornerRadius;
            } else if (topLeftRadius > 0 && topRightRadius > 0) {
                cornerMode = "top";
                this.radius = topLeftRadius;
            } else if (topRightRadius > 0 && bottomRightRadius > 0) {
                cornerMode = "right";
                this.radius = topRightRadius;
            } else if (bottomRightRadius > 0 && bottomLeftRadius > 0) {
                cornerMode = "bottom";
                this.radius = bottomRightRadius;
            } else if (bottomLeftRadius > 0 && topLeftRadius > 0) {
                cornerMode = "left";
                this.radius = bottomLeftRadius;
            }


        }

        // For one-sided modes the rect is pushed past the opposite edge so only that side's corners stay rounded.
        @Override
        public void getOutline(View view, Outline outline) {
            if (radius > 0 && TextUtils.equals(cornerMode, "all")) {
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), radius);
            } else if (TextUtils.equals(cornerMode, "top")) {
                // Example: a 100x50 view with radius 8 gets the rect (0, 0, 100, 58), whose
                // rounded bottom corners fall outside the view, leaving only the top corners
                // rounded.
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight() + radius), radius);
            } else if (TextUtils.equals(cornerMode, "right")) {
                outline.setRoundRect(new Rect(-radius, 0, view.getWidth(), view.getHeight()), radius);
            } else if (TextUtils.equals(cornerMode, "bottom")) {
                outline.setRoundRect(new Rect(0, -radius, view.getWidth(), view.getHeight()), radius);
            } else if (TextUtils.equals(cornerMode, "left")) {
                outline.setRoundRect(new Rect(0, 0, view.getWidth() + radius, view.getHeight()), radius);
            } else {
                // Reached with radius 0 in "all" mode, giving a plain rectangle.
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), 0);
            }


        }
    }
}
