/*
 * Shows a bottom sheet with camera, gallery and cancel buttons that slides up on open and down on
 * close. Cancel goes through the overridden finish, which waits for the slide-out animation to end
 * before really finishing. Camera and gallery start their screen through PissarroService and then
 * call the base finish directly, so they close without that animation.
 */
package com.taobao.android.pissarro;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.taobao.android.pissarro.external.PissarroService;
import com.taobao.ju.android.R;

public class ImageChoiceActivity extends FragmentActivity implements View.OnClickListener {

    private static final int TRANSLATE_DURATION = 250;

    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.Pissarro_Float_Activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pissarro_choice_dialog);
        contentView = findViewById(R.id.content);
        contentView.startAnimation(createTranslationInAnimation());

        findViewById(R.id.button_camera).setOnClickListener(this);
        findViewById(R.id.button_gallery).setOnClickListener(this);
        findViewById(R.id.button_cancel).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // -1 is MATCH_PARENT, so the sheet spans the full width while the bottom gravity pins it
        // to the lower edge.
        params.width = -1;
        window.setAttributes(params);
    }

    @Override
    public void finish() {
        Animation a = createTranslationOutAnimation();
        // The activity is really finished once the slide-out animation has ended
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageChoiceActivity.super.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Without a content view there is nothing to animate, so the base finish runs at once and
        // the listener above never fires.
        if (contentView != null) {
            contentView.startAnimation(a);
         }else{
            super.finish();
        }
    }

    private Animation createTranslationInAnimation() {
        // Y moves from one full height of the view below its place (1f) up to 0, so the sheet
        // rises from the bottom edge over 250 ms.
        TranslateAnimation transAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        transAnimation.setDuration(TRANSLATE_DURATION);
        return transAnimation;
    }

    private Animation createTranslationOutAnimation() {
        TranslateAnimation transAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        transAnimation.setDuration(TRANSLATE_DURATION);
        // Holds the view at its off-screen end position so it does not jump back into view before
        // the base finish closes the activity.
        transAnimation.setFillAfter(true);
        return transAnimation;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.button_cancel) {
            this.finish();
        }else if(id == R.id.button_camera) {
            PissarroService.openCameraActivity(this);
            // The base finish skips the slide-out animation, so the sheet closes at once after the
            // next screen is launched.
            super.finish();
        }else if(id == R.id.button_gallery) {
            PissarroService.openAlbumActivity(this);
            super.finish();
        }
    }
}
