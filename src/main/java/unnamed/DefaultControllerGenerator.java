/*
 * Inflates the default video controller layout and fills a ControllerHolder with its child views
 * and the icon resources for each play and fullscreen state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class DefaultControllerGenerator implements ControllerGenerator {
    @Override
    public ControllerHolder generateController(ViewGroup root) {
        // A null root is rejected because the inflater is created from its context.
        if (root == null) {
            throw new IllegalArgumentException("DefaultControllerGenerator generateMediaController() root=null");
        }
        LayoutInflater inflater = LayoutInflater.from(root.getContext());

        // Inflated with attachToRoot false so the caller adds the view with its own layout params.
        // The parent is still passed so the layout's root attributes resolve.
        View rootView = inflater.inflate(R2.Layout.jhs_video_controller, root, false);
        ControllerHolder holder = new ControllerHolder();
        holder.rootView = rootView;
        holder.controlsLayout = rootView.findViewById(R2.Id.jhs_video_controller_layout);
        // The casts assume each id names a view of that type. An id missing from the layout leaves
        // that holder field null.
        holder.playButton = (ImageView) rootView.findViewById(R2.Id.jhs_video_controller_play_btn);
        holder.currentTimeText = (TextView) rootView.findViewById(R2.Id.jhs_video_controller_current_time);
        holder.totalTimeText = (TextView) rootView.findViewById(R2.Id.jhs_video_controller_total_time);
        holder.seekBar = (SeekBar)rootView.findViewById(R2.Id.jhs_video_controller_seekBar);
        holder.fullscreenButton = (ImageView)rootView.findViewById(R2.Id.jhs_video_controller_fullscreen);
        holder.pauseIconRes = R2.Drawable2.jhs_video_btn_pause_selector;
        holder.playIconRes = R2.Drawable2.jhs_video_btn_start_selector;
        holder.fullscreenIconRes = R2.Drawable2.jhs_video_fullscreen;
        holder.exitFullscreenIconRes = R2.Drawable2.jhs_video_unfullscreen;
        return holder;
    }
}
