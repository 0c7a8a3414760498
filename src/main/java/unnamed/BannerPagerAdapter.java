/*
 * Shows operation banners as pager pages. Each page is a FrameLayout with a click foreground that
 * wraps one image view. Image views come from a three-slot pool, so they are reused as the pager
 * creates and destroys pages. setBanners must run before the pager asks for pages: it stores the
 * data, pre-fills the pool when there is more than one banner, and notifies the pager. With
 * resizing on, the first reported image size sets the banner height, either by measuring the
 * container or through SizeChangeListener. Clicks read the page position from the frame's tag,
 * record tracking through the optional Trackable callback and navigate to the banner's action URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

public class BannerPagerAdapter extends BannerPagerBase implements View.OnClickListener {
    /**
     * Log tag passed to LogUtil3 when the banner height is reset.
     */
    protected String tag = BannerPagerAdapter.class.getSimpleName();
    
    /**
     * Stays 0 until resizeBanner applies a height; any non-zero value blocks every later resize.
     */
    private int measuredHeight = 0;
    private SizeChangeListener sizeListener;
    private OperationBanners banners;

    /**
     * Fixed at construction; image views only get a dimension listener when this is true.
     */
    private boolean resizeEnabled = false;


    /**
     * Holds image views detached from destroyed pages so instantiateItem can reuse them; the
     * constructor argument is 3, matching the three views fillImagePool pre-creates.
     */
    private ObjectPools.BoundedPool<JuImageView> imagePool = new ObjectPools.BoundedPool<JuImageView>(3);

    public BannerPagerAdapter(boolean resizeBanner) {
        super();
        resizeEnabled = resizeBanner;
    }

    /**
     * 创建循环显示需要的imageview
     */
    private void fillImagePool(Context context) {
        for (int i = 0; i < 3; i++) {
            imagePool.release(createBannerView(context));
        }
    }

    public void setBanners(Context context, OperationBanners banners, SizeChangeListener sizeChangeListener) {
        this.banners = banners;
        // With zero or one banner the pool stays empty, and instantiateItem creates views on
        // demand instead.
        if (getCount() > 1) {
            fillImagePool(context);
        }
        this.notifyDataSetChanged();
        // The listener is stored after notifyDataSetChanged, so a resize reported before this line
        // sees the previous listener, or none.
        sizeListener = sizeChangeListener;
    }

    private JuImageView createBannerView(Context context) {
        final JuImageView juImageView = new JuImageView(context);
        juImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        juImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without resizing, the image size never reaches resizeBanner and the container keeps its
        // own height.
        if (resizeEnabled) {
        juImageView.setOnDimenChangeListener(new JuBaseImageView.OnDimenChangeListener() {

            @Override
            public void onDimenChanged(int bannerWidth, int bannerHeight) {
                // A pooled view waiting for reuse may have no parent; only an attached view
                // resizes its parent frame, which is passed to resizeBanner as the container.
                if (juImageView.getParent() != null) {
                    resizeBanner((ViewGroup) juImageView.getParent(), bannerWidth, bannerHeight);
                }
            }
        });
        }
        return juImageView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes straight into bannerDatas, so it must be below getCount().
        OperationBanners.BannerData data = banners.bannerDatas.get(position);
        Context context = container.getContext();
        FrameLayout frameLayout = new FrameLayout(context);

        // 点击时的前景色
        Drawable responseColorDrawable = context.getResources().getDrawable(R2.Drawable2.jhs_item_foreground);
        frameLayout.setForeground(responseColorDrawable);
        // acquire yields null when the pool is empty, for example with a single banner where
        // fillImagePool never ran.
        JuImageView bannerImageView = imagePool.acquire();
        if (bannerImageView == null) {
            bannerImageView = createBannerView(context);
        }
        bannerImageView.setImageUrl(data.imageURL);
        // 这里进行检查，防止重复添加出错，一个imageview只能被添加给一个父布局
        if (bannerImageView.getParent() != null) {
            final ViewGroup parent = (ViewGroup) bannerImageView.getParent();
            parent.removeView(bannerImageView);
        }
        frameLayout.addView(bannerImageView);
        // 设置游标
        frameLayout.setTag(position);
        frameLayout.setOnClickListener(this);
        container.addView(frameLayout);

        // The frame is the page key; isViewFromObject matches it by identity against the pager's
        // child views.
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        FrameLayout frameLayout = ((FrameLayout) object);
        if (frameLayout != null) {
            // Child 0 is always the image view added in instantiateItem; it goes back to the pool
            // while still attached to this frame.
            imagePool.release((JuImageView) frameLayout.getChildAt(0));
        }

    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // Null banners or a null list both count as 0 pages, so setBanners(null) empties the
        // pager.
        return banners != null && banners.bannerDatas != null ? banners.bannerDatas.size() : 0;
    }

    public interface SizeChangeListener {
        public void onSizeChanged(int height);
    }

    /**
     * 根据Banner实际图像的高度设置容器的高度，只在第一次调用时生效
     * 
     * @param container banner所在的容器
     * @param bannerWidth banner实际的宽
     * @param bannerHeight banner实际的高
     */
    public void resizeBanner(ViewGroup container, int bannerWidth, int bannerHeight) {

        // Only the first call with a non-zero height takes effect. A reported height of 0 leaves
        // measuredHeight at 0, so the next call tries again.
        if (measuredHeight==0) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = bannerHeight;
            container.setLayoutParams(params);
            
            measuredHeight = bannerHeight;
            // With at most two banners the container is measured directly: width at most
            // bannerWidth, height exactly bannerHeight.
            if(getCount() <= 2){
                int widthSpec = View.MeasureSpec.makeMeasureSpec(bannerWidth, android.view.View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(bannerHeight, android.view.View.MeasureSpec.EXACTLY);
                container.measure(widthSpec, heightSpec);
            }else{
                if (sizeListener != null) {
                    sizeListener.onSizeChanged(bannerHeight);
                }
            }
            LogUtil3.logInfo(tag, "重设Banner高度 !Banner Width is:" + bannerWidth + "  ,Banner高度调节为：:"
                    + bannerHeight);
        }
    }

    @Override
    public void onClick(View v) {

        // 取得点击的
        int position = ((Integer) v.getTag()).intValue();
        // Guards against the list having shrunk since the page was built. With 3 banners and tag
        // 3, 2 >= 3 is false and the click is ignored.
        if (this.banners.bannerDatas.size() - 1 >= position) {
            OperationBanners.BannerData data = this.banners.bannerDatas.get(position);
            // 采集spm数据
            TrackBuilder trackBuilder = buildClickTrack(v, position, data.name, data.actionURL, data.trackParams);
            Map<String, Object> params = new HashMap<String, Object>();
            //to track next page
            params.put(ParamType.PARAM_SPM_URL.name, trackBuilder == null ? null : trackBuilder.getSpmUrl());

            JuNavigator.create(v.getContext()).setExtras(BundleUtil.toBundle(params)).navigate(data.actionURL);
        }

    }

    /**
     * 用于进行点击埋点采集
     */
    private TrackBuilder buildClickTrack(View v, int position, String name, String url, JTrackParams params) {
        // 采集点击
        if (utCtrlCallback != null) {

            // The click record merges position, action URL and title with the callback's
            // parameters and the banner's detail-click parameters, whose spm URL is fixed first.
            TrackBuilder trackBuilder = TrackBuilder.create(utCtrlCallback.getCtrlParam()).addParam(ParamType.PARAM_POS.name,position)
                    .addParam(ParamType.PARAM_URL.name, url).addParam(ParamType.PARAM_TITLE.name, name).
                    addParams(utCtrlCallback.getTrackParams())
                    .addParams(TrackHelper.fixSpmUrl(TrackHelper.trackDetailClick(params)));
           TrackHelper.trackViewClick(v, trackBuilder, false);
           return trackBuilder;
        }
        // Without a callback nothing is tracked, and onClick navigates with a null spm URL.
        return null;
    }

    /**
     * Set through setUTCtrlCallback; it decides whether clicks are tracked at all.
     */
    private Trackable utCtrlCallback;

    public void setUTCtrlCallback(Trackable trackAble) {
        utCtrlCallback = trackAble;
    }

    public void trackExpose(Context context, int position) {
        // Negative positions are skipped. A position at or above the list size makes List.get
        // throw, and banners must already be set.
        if (position >= 0) {

            OperationBanners.BannerData data = this.banners.bannerDatas.get(position);
            if (data != null) {
                TrackBuilder trackBuilder = TrackBuilder.create(UTCtrlParam.JRT_BANNER_EXPOSE).addParams(
                        JTrackParams.getExposeParams(data.trackParams));
                   TrackHelper.trackExpose(context, trackBuilder);
            }
        }
    }
}
