/*
 * Shows a one-time "guess you like" toast over the cart page; tapping it scrolls the list to the
 * recommendations. showGuessYouLikeToast requires that the toast has not been shown before, that
 * the recommendation container is showing with at least four items, and that the container gives a
 * non-empty tip. It then slides the toast in and schedules a main-thread message that hides it
 * after five seconds. Hiding slides the toast out, cancels that message and, when the animation
 * ends, removes the click listener and sets the view to GONE. onDestroy clears the handler and
 * drops all views and references.
 */
package com.taobao.ju.android.cart.recommend.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.LayoutUtils;
import com.taobao.ju.android.cart.R;
import com.taobao.ju.android.cart.recommend.RecommendContainer;

public class GuessYouLikeToast {

    /**
     * Message codes for the handler. Only EVENT_HIDE_GUESS_YOU_LIKE_BUTTON is acted on; any other
     * code falls to the default branch.
     */
    public static final int EVENT_HIDE_GUESS_YOU_LIKE_BUTTON = 10;
    public static final int EVENT_HIDE_FAST_BACK_TOP = 20;
    private Handler handler;
    private View toastView;
    private TextView tipText;
    /**
     * Set after the first display and never reset in this class, so each instance shows the toast
     * at most once.
     */
    private boolean hasShown = false;
    private AnimationSet hideAnimation = null;
    private AnimationSet showAnimation = null;
    protected BaseCartCore<?, ? extends ICartAdapterView<?>> engine;
    private Activity activity;

    public GuessYouLikeToast(Activity activity, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
        this.activity = activity;
        this.engine = engine;

        // Bound to the main looper, so the delayed hide runs on the UI thread. Messages arriving
        // while the activity is null are ignored.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                if (GuessYouLikeToast.this.activity != null) {
                    switch (msg.what) {
                        case EVENT_HIDE_GUESS_YOU_LIKE_BUTTON:
                            hideGuessYouLikeButton();
                            break;

                        default:
                            break;
                    }

                    super.handleMessage(msg);
                }

            }
        };
    }

    public boolean hasShowYouLike(){
        return  hasShown;
    }
    public void showGuessYouLikeToast() {
        if (activity != null) {
            // A non-null toastView means the toast was already set up, so repeat calls return
            // early.
            if(toastView != null){
                return;
            }

            if(hasShown){
                return ;
            }

            if(!existRecommend()){
                return ;
            }

            String tip = getGuessYouLikeTip();
            if (TextUtils.isEmpty(tip)) {
                return ;
            }

            // Both views are looked up in the activity's layout. toastView is used without a null
            // check, so that layout must contain layout_guess_u_like.
            toastView = activity.findViewById(R.id.layout_guess_u_like);
            tipText = (TextView) activity.findViewById(R.id.tv_guess_you_like_text);
            if(tipText != null){
                tipText.setText(tip);
            }
            // Brought to the front so that it draws above the cart list, then faded and slid in
            // over 800 ms.
            toastView.bringToFront();
            // 显示"猜你喜欢"
            slideInToast(toastView, 800);

            // Hides the toast after 5000 ms. If the user taps first, hideGuessYouLikeButton
            // removes this message.
            handler.sendEmptyMessageDelayed(EVENT_HIDE_GUESS_YOU_LIKE_BUTTON, 5 * 1000);
            toastView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    hideGuessYouLikeButton();
                    scrollToRecommend();
                    UserTracker.postEvent(TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_GUESS_LIKE_TOAST_CLICK).build());
                }
            });

            // 首次显示猜你喜欢后，记录一下
            hasShown = true;
            UserTracker.postEvent(TrackEventBuilder.Builder.page(engine, UserTrackKey.UT_GUESS_LIKE_TOAST_EXPOSURE).build());
        }
    }


    public void scrollToRecommend(){
        if (engine == null || engine.getCartAdapterView() == null || engine.getContainerManager() == null) {
            return;
        }

        final View listView = engine.getCartAdapterView().get();

        // Maps item 0 of the recommendation container to its position in the whole list. A
        // negative result is treated as not found, and nothing is scrolled.
        int pos = engine.getContainerManager().getRealListPosition("recommend_container", 0);
        if(pos < 0 || listView == null){
            return ;
        }

        if(listView instanceof ListView){
            ((ListView)listView).setSelection(pos);
        }else if(listView instanceof RecyclerView){
            final RecyclerView recyclerView = (RecyclerView)listView;
            if(recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof  LinearLayoutManager)){
                return ;
            }
            final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            int lastPos = layoutManager.findLastVisibleItemPosition();
            // If the target is at or above the first visible row, or below the last one,
            // scrollToPosition brings it into view. If it is on screen, the list scrolls by that
            // child's top offset so the target reaches the top; for example, with firstPos 3 and
            // pos 5, the offset is read from child 2.
            if(pos <= firstPos){
                recyclerView.scrollToPosition(pos);
            }else if(pos <= lastPos){
                int top = recyclerView.getChildAt(pos - firstPos).getTop();
                recyclerView.scrollBy(0, top);
            }else{
                recyclerView.scrollToPosition(pos);
            }


            // Only when the RecyclerView has a height: after 100 ms, once the jump has been laid
            // out, the list smooth-scrolls by the bottom coordinate of the last visible child.
            if (recyclerView.getHeight() > 0) {
                recyclerView.postDelayed(new Runnable() {
                    @Override public void run() {
                        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        final View child = recyclerView.getChildAt(lastVisibleItemPosition - firstVisibleItemPosition);
                        if (child != null) {
                            int bottomLeft = child.getBottom();
                            recyclerView.smoothScrollBy(0, bottomLeft);
                        }
                    }
                }, 100);
            }



        }


    }
    public void hideGuessYouLikeButton() {

        // Only a visible toast is animated out, so calls made before it is shown or after it is
        // GONE do nothing. Removing the pending message keeps the delayed hide from running again.
        if (toastView != null && toastView.getVisibility() == View.VISIBLE) {
            slideOutToast(toastView, 800);
            handler.removeMessages(EVENT_HIDE_GUESS_YOU_LIKE_BUTTON);
        }
    }

    /**
     * Description: 显示购物车页"猜你喜欢"按钮
     *
     * @param v        动画作用的view
     * @param duration 动画时长
     */
    private void slideInToast(View v, int duration) {
        // Refuses a null view, a negative duration or a show animation that has already started.
        if (v == null || duration < 0 || (showAnimation != null && showAnimation.hasStarted())) {
            return;
        }

        showAnimation = new AnimationSet(false);
        // fillAfter keeps the end state once the animation finishes. The view starts 80dp lower
        // and rises while fading from 0 to 1 on a decelerating curve.
        showAnimation.setFillAfter(true);
        showAnimation.setDuration(duration);
        showAnimation.setInterpolator(new DecelerateInterpolator());

        final AlphaAnimation aplhaAnimation = new AlphaAnimation(0f, 1f);
        aplhaAnimation.setDuration(duration);
        aplhaAnimation.setFillAfter(true);

        showAnimation.addAnimation(aplhaAnimation);

        int offset = LayoutUtils.dp2px(activity, 80f);
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, offset, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(duration);
        showAnimation.addAnimation(translateAnimation);

        v.startAnimation(showAnimation);
        // Set to VISIBLE so that the visibility check in hideGuessYouLikeButton passes later.
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Description: 隐藏购物车页"猜你喜欢"按钮
     *
     * @param v        隐藏动画作用的view
     * @param duration 动画时长
     */
    private void slideOutToast(final View v, int duration) {
        // Mirrors slideInToast: it fades from 1 to 0 and drops 80dp on an accelerating curve, and
        // refuses to start if a hide animation has already started.
        if (v == null || duration < 0 || (hideAnimation != null && hideAnimation.hasStarted())) {
            return;
        }

        hideAnimation = new AnimationSet(false);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(duration);
        hideAnimation.setInterpolator(new AccelerateInterpolator());

        final AlphaAnimation aplhaAnimation = new AlphaAnimation(1f, 0f);
        aplhaAnimation.setDuration(duration);
        aplhaAnimation.setFillAfter(true);
        aplhaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Once the fade ends, the view can no longer be tapped, and being GONE makes later
                // hide calls fail the VISIBLE check.
                v.setOnClickListener(null);
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnimation.addAnimation(aplhaAnimation);

        int offset = LayoutUtils.dp2px(activity, 80f);
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, offset);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(duration);
        hideAnimation.addAnimation(translateAnimation);

        v.startAnimation(hideAnimation);
    }

    public boolean existRecommend(){
        if (engine == null || engine.getContainerManager() == null) {
            return false;
        }

        com.alibaba.android.cart.kit.core.container.a container = engine.getContainerManager().getContainer("recommend_container");


        // The toast is offered only when the container is showing and holds at least four items;
        // with three items, for example, this returns false.
        if(container != null && container.isShowing() && container.getItemCount() >= 4){
            return true;
        }
        return false;
    }
    public  String getGuessYouLikeTip(){

        if (engine == null || engine.getContainerManager() == null) {
            return null;
        }

        com.alibaba.android.cart.kit.core.container.a container = engine.getContainerManager().getContainer("recommend_container");
        String tip;
        // The tip comes only from a RecommendContainer. A missing container or one of another type
        // yields null, which the caller treats as empty.
        if(container != null && container instanceof RecommendContainer){
           tip = ((RecommendContainer) container).getGuessYouLikeTip();
           return tip;
        }
        return null;

    }

    public void onDestroy() {
        if (handler != null) {
            // Removing every queued message stops a pending auto-hide from firing after teardown.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        tipText = null;
        toastView = null;
        hideAnimation = null;
        showAnimation = null;

        engine = null;
        activity = null;
    }
}
