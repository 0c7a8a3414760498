/*
 * Shows a full-screen popup with a swipeable pager of large images and a row of index bars that
 * highlights the current page. It opens when onEvent receives POP_BIG_GALLERY: setBigImgUrls
 * rebuilds the url list, bars and adapter, then showGalleryDialog jumps to the requested page and
 * shows the window. Page changes reported by the adapter recolor the bars and update mLastIndex,
 * which the dismiss listener sends back with CLOSE_BIG_GALLERY. When opened from the main detail
 * page, swiping past the last image once reveals a tip, and doing it again closes the popup and
 * sends VIEW_ITEM_DESC.
 */
package com.taobao.tao.detail.activity.detail.ui.gallery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.tao.detail.activity.detail.ui.base.IEventHandler;
import com.taobao.tao.detail.activity.detail.ui.base.IEventListener;
import com.taobao.tao.detail.activity.detail.ui.base.IView;
import com.taobao.tao.detail.activity.detail.ui.comm.CustomViewPager;
import com.taobao.tao.detail.node.NodeBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出使用destroy。在onPause时调用stop。
 */

public class GalleryPopupWindow extends PopupWindow implements ViewPager.OnPageChangeListener, IEventListener , IView,CustomViewPager.OnPageEdgeScrollLimitListener,BasePagerAdapter.OnItemChangeListener{
    public static final String TAG = "GalleryPopupWindow";
    private Context mContext;
    /**
     * Urls shown by the pager; setBigImgUrls refills this same list instance rather than replacing
     * it, and the adapter is built from it.
     */
    private ArrayList<String> mBigImgUrls = new ArrayList<String>();

    /**
     * 大图区域
     */
    private GalleryViewPager mBigGallery;
    private LinearLayout mBigIndexLayout = null;

    /**
     * Index of the highlighted page, kept by changeIndexPos; it starts at 0.
     */
    private int mLastIndex = 0;
    private int mColorBlack;
    private int mColorOrg;

    private bigGalleryImageAdapter mBigGalleryAdapter = null;
    private View mContentView;
    private Application mApp;
    /**
     * Set from the open request; when true, the dismiss listener reports the current index and the
     * last-page swipe tip is active.
     */
    boolean fromDetailMain;
    IEventHandler iEventHandler;

    private String[] mImageUrls;
    private View mPageLastScrollLimitTip;
    Dialog dialog;

    /**
     * Reads both indicator colors once from resources and wires the pager in init before anything
     * can show. The dismiss listener uses iEventHandler without a null check, so addEventHandler
     * must run before the window can be dismissed.
     */
    public GalleryPopupWindow(View contentView, int width, int height , Activity activity) {
        super(contentView, width, height);
        this.mContentView = contentView;
        this.activity = activity;
        mApp = activity.getApplication();
        mContext = contentView.getContext();
        mColorBlack = mContext.getResources().getColor(R.color.B_black);
        mColorOrg = mContext.getResources().getColor(R.color.A_orange);
        init();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passes the page index only for openings from the main detail page, otherwise
                // null; this runs on every dismiss, including the one onBack triggers.
                iEventHandler.notify(IEventHandler.CLOSE_BIG_GALLERY, fromDetailMain  ? Integer.valueOf(getCurrentIndex()) : null);
                stop();
            }
        });
    }

    /**
     * Binds the pager, bar row and tip by id from the content view, so that layout must contain
     * all three; the tip starts hidden.
     */
    private void init() {
        setFocusable(true);
        setBackgroundDrawable(new PaintDrawable());
        setAnimationStyle(android.R.style.Animation_Dialog);

        mBigIndexLayout = (LinearLayout) mContentView.findViewById(R.id.jhs_big_gallery_index);
        mBigGallery = (GalleryViewPager) mContentView.findViewById(R.id.jhs_big_gallery);

        mBigGallery.setOffscreenPageLimit(0);
        
        // The popup listens to its own pager: page selection hides the tip, and edge overscrolls
        // drive the two-step exit in onPageLastScrollLimit.
        mBigGallery.setOnPageChangeListener(this);
        mBigGallery.setOnPageEdgeScrollLimitListener(this);
        mPageLastScrollLimitTip = mContentView.findViewById(R.id.jhs_big_gallery_scroll_limit_tip);
        mPageLastScrollLimitTip.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the gallery for a new image list; a null list is treated as empty. The adapter is
     * created on the first call only and merely notified afterwards, so it keeps the same item
     * listener.
     */
    public void setBigImgUrls(ArrayList<String> imgUrls) {
        mBigImgUrls.clear();
        // The adapter is told about the now empty list before the list is refilled.
        if (mBigGalleryAdapter != null) {
            mBigGalleryAdapter.notifyDataSetChanged();
        }
        if (imgUrls != null) {
            for (String url : imgUrls) {
                mBigImgUrls.add(url);
            }
        }

        // With zero or one image the bar row is hidden, so changeIndexPos leaves it alone. With
        // three images, three equal-weight bars each take a third of the row, and bar 0 starts
        // orange.
        if (mBigImgUrls.size() <= 0) {
            mBigIndexLayout.setVisibility(View.GONE);
        } else if (mBigImgUrls.size() == 1) {
            mBigIndexLayout.setVisibility(View.GONE);
        } else {
            mBigIndexLayout.setVisibility(View.VISIBLE);
            mBigIndexLayout.removeAllViews();

            for (int i = 0; i < mBigImgUrls.size(); i++) {
                ImageView image = new ImageView(mContext);
                image.setBackgroundColor(mColorBlack);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                param.weight = 1;

                mBigIndexLayout.addView(image, param);
            }
            ((ImageView) mBigIndexLayout.getChildAt(0)).setBackgroundColor(mColorOrg);
        }

        if (mBigGalleryAdapter == null) {
            mBigGalleryAdapter = new bigGalleryImageAdapter(mContext, mBigImgUrls);
            mBigGalleryAdapter.setOnItemChangeListener(this);
            mBigGallery.setAdapter(mBigGalleryAdapter);
        } else {
            mBigGalleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires a prior setBigImgUrls call, since the adapter is created there and is used below
     * without a null check. It selects the page before showing and only calls showAtLocation when
     * not already shown, so a repeat call just moves to another page.
     */
    public void showGalleryDialog(int index, View parent) {
        mBigGallery.setCurrentItem(index);
        changeIndexPos(index);

        if (!isShowing()) {
            try {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
                update();
                setFocusable(true);
            } catch(Throwable e) {
                // A failure to show is logged and swallowed; the adapter refresh and resume still
                // run.
                Logger2.e(TAG, e);
            }
        }
        mBigGalleryAdapter.notifyDataSetChanged();
        resume();
    }

    @Override
	public void onItemChange(int position) {
		changeIndexPos(position);
	}
    
    /**
     * Colors the bar at pos orange and all others black; for example, pos 2 of 4 bars lights bar 2
     * only, and a pos outside the bar count leaves every bar black. mLastIndex is updated even
     * when the bar row is hidden, so single-image galleries still track their page.
     */
    private void changeIndexPos(int pos) {
        if (mBigIndexLayout != null && mBigIndexLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < mBigIndexLayout.getChildCount(); i++) {
                if (pos == i) {
                    if (((ImageView) mBigIndexLayout.getChildAt(i)) != null) {
                        ((ImageView) mBigIndexLayout.getChildAt(i)).setBackgroundColor(mColorOrg);
                    }
                } else {
                    if (((ImageView) mBigIndexLayout.getChildAt(i)) != null) {
                        ((ImageView) mBigIndexLayout.getChildAt(i)).setBackgroundColor(mColorBlack);
                    }
                }
            }
        }
        mLastIndex = pos;
    }

    /**
     * A stored -1 is reported as page 0; any other value passes through unchanged.
     */
    public int getCurrentIndex() {
        return mLastIndex != -1 ? mLastIndex : 0;
    }

    /**
     * Clears the url list and removes the bars but does not notify the adapter.
     */
    public void reset() {
        if (mBigImgUrls != null) {
            mBigImgUrls.clear();
        }
            if (mBigIndexLayout != null) {
                mBigIndexLayout.removeAllViews();
            }
    }

    public void pause() {
    }

    public void stop() {
    }

    public void resume() {
    }

    /**
     * Copies the source url at mLastIndex back into the displayed list at the same position and
     * refreshes the pager; it needs setSouceBigImgUrls to have supplied an array longer than that
     * index.
     */
    private void reviewBitImage() {
        String url = mImageUrls[mLastIndex];
        mBigImgUrls.remove(mLastIndex);
        mBigImgUrls.add(mLastIndex, url);
        if (mBigGalleryAdapter != null) {
            mBigGalleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the array as given; reviewBitImage reads from it by page index.
     */
    public void setSouceBigImgUrls(String[] mImageUrls) {
        this.mImageUrls = mImageUrls;

    }

    /**
     * Pager adapter whose pages are TouchImageViews loaded from mBigImgUrls by position; it reads
     * the outer popup's fields, so it works only while the popup is alive.
     */
    public class bigGalleryImageAdapter extends BasePagerAdapter {

        public bigGalleryImageAdapter(Context context, List<String> urls) {
            super(context, urls);

        }

        /**
         * Publishes the page now in front as the pager's mCurrentView, which GalleryViewPager
         * checks on every touch; the cast assumes this adapter only serves a GalleryViewPager.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            ((GalleryViewPager) container).mCurrentView = (TouchImageView) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call builds a fresh view. On a load error, including OutOfMemoryError, it logs,
            // requests a collection and still adds and returns the view, so the pager always gets
            // a page object for the position.
            TouchImageView image = new TouchImageView(mContext);

            image.setOnClickListener(new ImageClickListener(this));
            try {
                image.setBackgroundResource(R.drawable.jhs_pic_brand_default);
                image.setImageUrl(mBigImgUrls.get(position));
                image.setAnim(null);// 关闭动画
            } catch(OutOfMemoryError e) {
                Logger2.e(TAG, e);
                System.gc();
            } catch(Exception e) {
                Logger2.e(TAG, e);
                System.gc();
            }
            container.addView(image, 0);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clears both listeners before removing the view, so the dropped view no longer holds
            // its click or long-click handlers.
            if (object != null) {
                ((ImageView) object).setOnClickListener(null);
                ((ImageView) object).setOnLongClickListener(null);
                if (container != null) {
                    container.removeView((View) object);
                }
            }
        }
    }

    /**
     * Consumes the back key only while showing: it hides the tip, drops focus and dismisses, which
     * fires the dismiss listener and its CLOSE_BIG_GALLERY notice. Otherwise it returns false so
     * the caller handles back.
     */
    @Override
    public boolean onBack() {
        if (isShowing()) {
        	mPageLastScrollLimitTip.setVisibility(View.GONE);
            setFocusable(false);
            dismiss();
            pause();
            return true;
        }
        return false;
    }

    private Activity activity;

	/**
	 * Handles only POP_BIG_GALLERY, whose bundle must be a BigGalleryParams with non-null
	 * sourceImages; any other id returns false without touching the popup.
	 */
	@Override
	public boolean onEvent(int notifyId , Object bundle) {
		if(IEventHandler.POP_BIG_GALLERY == notifyId) {
			BigGalleryParams params = (BigGalleryParams)bundle;
			setBigImgUrls(params.getBigImages());
			setSouceBigImgUrls(params.sourceImages.toArray(new String[0]));
			showGalleryDialog(params.index, params.view);
			// Both flags are stored after the popup is shown; the dismiss listener and the edge
			// callbacks read them later.
			supportLongPress = params.supportLongPress;
			fromDetailMain = params.fromDetailMain;
			return true;
		}
		return false;
	}
	
	private boolean supportLongPress;

	@Override
	public void setDataObject(NodeBundle object) {
		//do nothing
	}

	@Override
	public void onInvisible() {
		stop();
	}

	@Override
	public void onVisible() {
		resume();
	}

	/**
	 * Drops the view and context references and detaches the pager's adapter and listeners; after
	 * this, methods that touch the pager or bar row find null fields, so the instance is not
	 * reusable.
	 */
	@Override
	public void destroy() {
	    mApp = null;
	    mContext = null;
	    mContentView = null;
	    if (mBigIndexLayout != null) {
	        mBigIndexLayout.removeAllViews();
	        mBigIndexLayout = null;
	    }
	    if (mBigGallery != null) {
	        mBigGallery.setAdapter(null);
	        mBigGallery.setOnPageChangeListener(null);
            mBigGallery.setOnPageEdgeScrollLimitListener(null);
	        mBigGallery = null;
	    }
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
	}

	@Override
	public void addEventHandler(IEventHandler handler) {
		iEventHandler = handler;
	}
	
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * While opened from the main page, selecting any page but the last hides the tip; with 5
     * pages, pages 0 to 3 hide it and page 4 leaves it as it is.
     */
    @Override
	public void onPageSelected(int pos) {
        if (fromDetailMain && pos < mBigGallery.getAdapter().getCount() - 1) {
        	if (mPageLastScrollLimitTip.getVisibility() == View.VISIBLE) {
        		mPageLastScrollLimitTip.setVisibility(View.GONE);
			}
        }
    }
    
    @Override
    public void onPageFirstScrollLimit() {
    }
    
    /**
     * Two-step exit from the last page: the first overscroll shows the tip, and a second one while
     * the tip is visible closes the popup through onBack and then sends VIEW_ITEM_DESC to the
     * handler.
     */
    @Override
    public void onPageLastScrollLimit() {
    	if (fromDetailMain) {
    		if (mPageLastScrollLimitTip.getVisibility() == View.VISIBLE) {
				onBack();
				if (iEventHandler!=null) {
					iEventHandler.notify(IEventHandler.VIEW_ITEM_DESC, null);
				}
			}else {
				mPageLastScrollLimitTip.setVisibility(View.VISIBLE);
			}
		}
    }
}
