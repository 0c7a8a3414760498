/*
 * Shows a swipeable gallery of images named by the "imgNames" string array in the launching
 * intent, with a CirclePageIndicator bound to the ViewPager. The activity closes right away when
 * that array is missing or empty. Each name is wrapped in a GalleryImageItem and appended to a
 * GalleryPagerAdapter. On destroy, any RemoteImageView among the pager's current children is
 * released before the superclass teardown runs.
 */
package com.taobao.ju.android.ui.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.akita.widget.CirclePageIndicator;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.R;

public class Item3DGalleryActivity extends Activity {
	private ViewPager viewPager;
	private GalleryPagerAdapter galleryAdapter;
	private CirclePageIndicator pageIndicator;
	private String[] imageNames = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_item_3d_gallery);
		
		// If the intent has no extras, getExtras returns null and the call below throws; the catch
		// leaves imageNames null so the check that follows finishes the activity.
		try {
			Bundle args = getIntent().getExtras() ;
			imageNames = args.getStringArray("imgNames");
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Nothing past this point runs for a missing or empty array, so viewPager stays null in
		// that case.
		if((imageNames == null) || (imageNames.length<=0)) {
			finish();
			return;
		}
		
		viewPager= (ViewPager) findViewById(R.id.vp_images);
        pageIndicator= (CirclePageIndicator) findViewById(R.id.cpi_images);

        galleryAdapter = new GalleryPagerAdapter(this, this);
        viewPager.setAdapter(galleryAdapter);
        
        for(String one : imageNames) {
        	GalleryImageItem item = new GalleryImageItem(one);
        	galleryAdapter.addItem(item);
        }

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setPageColor(0xff999999);
        pageIndicator.setStrokeColor(0x999999);
        pageIndicator.setFillColor(0xffffffff);
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers the early finish in onCreate, where the pager was never looked up.
		if(viewPager!=null){
			if(viewPager.getChildCount()>0){
				for(int i=0;i<viewPager.getChildCount();i++) {
					View child = viewPager.getChildAt(i) ;
					if(child instanceof RemoteImageView) {
						RemoteImageView imgView = (RemoteImageView) child ;
						if(imgView!=null){
							imgView.release();
						}
					}
				}
			}
		}
		super.onDestroy();
		
	}
	

}
