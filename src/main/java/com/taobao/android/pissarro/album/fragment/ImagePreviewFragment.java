/*
 * Shows a full-screen, swipeable preview of album images where the user can check, edit and
 * confirm them. onViewCreated reads the image list, the checked list and the start page from the
 * arguments, falling back to the static mShareMemoryList. It then wires the pager and embeds a
 * CheckedBottomFragment strip, which is kept in step with mCheckedMediaImages as pages change and
 * the check mark is tapped. The edit button sends the current image to the multiple-edit screen;
 * when it comes back, the edited path replaces the old one and the image is recorded in
 * mEditedList. The ensure button either opens multi-edit in mixture mode or compresses the checked
 * images, while back and home return the checked and edited lists with a cancelled result.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.ImageMultipleEditActivity;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.adapter.ImagePreviewAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.view.CheckableView;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.photoview.PhotoViewAttacher;
import com.taobao.android.pissarro.task.CompressTaskManager;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.android.pissarro.util.CollectionUtils;
import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.android.pissarro.util.VersionUtil;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewFragment extends ActionBarFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PhotoViewAttacher.OnViewTapListener {

    /**
     * Static hand-off for an image list too large to pass as an argument. The atlas screen sets it
     * before opening the preview with a null list, and onDestroy clears it.
     */
    public static List<MediaImage> mShareMemoryList;
    private CheckableView mCheckableView;
    private View mBottomBar;
    private TextView mTextEnsure;
    ViewPager mViewPager;
    private ImagePreviewAdapter mPreviewAdapter;
    /**
     * Checked images in the order they were picked. The 1-based number on the check mark is an
     * image's index here plus one.
     */
    private List<MediaImage> mCheckedMediaImages;

    @SuppressWarnings("WeakerAccess")
    List<MediaImage> mAllMediaImages;

    /**
     * Page the check mark and the edit result apply to, set in onPageSelected.
     */
    private int mCurrentPosition;
    /**
     * Whether the toolbar and bottom bar are showing. A tap on the photo flips it.
     */
    private boolean mIsExpand = true;
    /**
     * Page count for the "n/total" title, fixed at setup.
     */
    private int mTotalCount;
    private Config mConfig;
    /**
     * Images edited on this screen, one entry per image, returned to the caller on back.
     */
    private List<MediaImage> mEditedList = new ArrayList<>();
    private CompressTaskManager mCompressManager;
    private CheckedBottomFragment mBottomFragment;

    public static ImagePreviewFragment newInstance(Bundle bundle) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bottom strip and the config are created once per fragment instance, before any view
     * exists.
     */
    public ImagePreviewFragment() {
        mBottomFragment = CheckedBottomFragment.newInstance();
        mConfig = PissarroConfigManager.instance().getConfig();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_image_preview_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupToolbar();
        // State loss is allowed so the strip can still be attached if state was already saved.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.preview_bar_container, mBottomFragment)
                .commitAllowingStateLoss();
        mBottomFragment.setOnCheckedChangeListener(new PreviewCheckedListener(this));
        mCompressManager = new CompressTaskManager(getContext());
        mBottomBar = view.findViewById(R.id.bottom_container);
        // Drawable alpha runs 0 to 255, so 243 leaves the bar about 95% opaque.
        mBottomBar.getBackground().setAlpha(243);
        TextView mTextEdit = (TextView) view.findViewById(R.id.edit);
        mTextEdit.setOnClickListener(this);
        // The edit button stays hidden unless multiple-effect editing is available and the screen
        // is not in mixture mode.
        if (EditCapabilities.hasMultipleEffect() &&
                !PissarroConfigManager.instance().isMixtureMode()) {
            mTextEdit.setVisibility(View.VISIBLE);
        }
        mTextEnsure = (TextView) view.findViewById(R.id.ensure);
        mTextEnsure.setOnClickListener(this);
        if (PissarroConfigManager.instance().isMixtureMode()) {
            mTextEnsure.setText(getResources().getString(R.string.pissarro_continue));
        }
        CheckBox box = (CheckBox) view.findViewById(R.id.original);
        box.setOnCheckedChangeListener(this);

        // The "original" checkbox is shown only when definition mode is 2. It starts from the
        // stored artwork flag, and toggling it writes back through onCheckedChanged.
        if (mConfig.getDefinitionMode() == 2) {
            box.setVisibility(View.VISIBLE);
            box.setChecked(PissarroConfigManager.instance().isArtwork());
        } else {
            box.setVisibility(View.GONE);
        }

        mCheckableView = (CheckableView) view.findViewById(R.id.media_check);
        mCheckableView.setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        Bundle bundle = getArguments();
        mAllMediaImages = JSON.parseArray(bundle.getString("PREVIEW_ALL"),
                MediaImage.class);
        // A null parse result means no list was passed in the arguments, so the shared static list
        // is used instead.
        if (mAllMediaImages == null) {
            mAllMediaImages = mShareMemoryList;
        }
        mCheckedMediaImages = JSON.parseArray(bundle.getString("PREVIEW_CHECKED"),
                MediaImage.class);
        if (mCheckedMediaImages == null) {
            mCheckedMediaImages = new ArrayList<>();
        }
        // Both lists end up non-null, so later size, indexOf and get calls need no null checks.
        if (mAllMediaImages == null) {
            mAllMediaImages = new ArrayList<>();
        }
        int position = bundle.getInt("PREVIEW_POSITION");
        mTotalCount = mAllMediaImages.size();
        mPreviewAdapter = new ImagePreviewAdapter(getActivity(), mAllMediaImages);
        mViewPager.setAdapter(mPreviewAdapter);
        mPreviewAdapter.setOnViewTapListener(this);
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(this);
        // Called by hand because the listener is added after setCurrentItem, so the first page's
        // title and check state would otherwise never be set.
        onPageSelected(position);
        updateBottombar(mCheckedMediaImages);
        mBottomFragment.setCheckedList(mCheckedMediaImages);
    }

    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        // On Lollipop and later, content is laid out behind the status bar, so the toolbar is
        // pushed down by the status bar's height to stay uncovered.
        if (VersionUtil.isAndroidLollipop()) {
            View decor = getActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //将内容布局延伸到状态栏之后
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//保持布局稳定
            int statusBarHeight = BroadcastHelper.getStatusBarHeight(getActivity());
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            lp.topMargin = statusBarHeight;
            toolbar.setLayoutParams(lp);
        }
    }

    /**
     * Relabels the ensure button with the checked count and fades the strip in, or out when
     * nothing is checked. For example, 3 checked images give the numbered label and a visible
     * strip.
     */
    private void updateBottombar(List<MediaImage> checkedlist) {
        if (CollectionUtils.isEmpty(checkedlist)) {
            mTextEnsure.setText(PissarroConfigManager.instance().isMixtureMode() ?
                    getString(R.string.pissarro_continue) :
                    getString(R.string.pissarro_ensure));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .hide(mBottomFragment)
                    .commitAllowingStateLoss();
        } else {
            mTextEnsure.setText(String.format(PissarroConfigManager.instance().isMixtureMode() ?
                            getString(R.string.pissarro_continue_with_number) :
                            getString(R.string.pissarro_ensure_number),
                    checkedlist.size()));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .show(mBottomFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void updateActionBarTitle(int position) {
        if (getActionBar() == null) {
            return;
        }
        // Callers pass a 1-based position, so page index 2 of 10 shows "3/10".
        getActionBar().setTitle(String.format("%d/%d", position, mTotalCount));
    }

    public void onBackPressed() {
        backGalleryActivity();
    }

    /**
     * The result is cancelled, but it still carries the checked and edited lists so the caller can
     * sync its own selection and paths.
     */
    private void backGalleryActivity() {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED",
                (ArrayList<? extends Parcelable>) mCheckedMediaImages);
        intent.putParcelableArrayListExtra("PREVIEW_EDITED",
                (ArrayList<? extends Parcelable>) mEditedList);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        updateActionBarTitle(position + 1);
        // Guards against a start position past the end of the list. In that case the check mark
        // and strip are left unchanged.
        if (position < mAllMediaImages.size()) {
            MediaImage mediaImage = mAllMediaImages.get(position);
            if (mCheckedMediaImages.contains(mediaImage)) {
                // A checked image shows its pick order, so the second image picked shows 2. An
                // unchecked one has its mark cleared and its strip position passed as -1.
                mCheckableView.setNumber(mCheckedMediaImages.indexOf(mediaImage) + 1);
            } else {
                mCheckableView.setChecked(false);
            }
            int checkedPosition = mCheckedMediaImages.indexOf(mediaImage);
            mBottomFragment.setCheckedPosition(checkedPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        changeExpandState(!mIsExpand);
    }

    /**
     * Does nothing when the requested state equals the current one. Otherwise it shows or hides
     * the action bar, slides the bottom bar by its own height, and sets the status bar to match.
     */
    private void changeExpandState(boolean isExpand) {
        if (mIsExpand != isExpand) {
            mIsExpand = isExpand;
            if (mIsExpand) {
                showActionBar();
                mBottomBar.animate()
                        .translationY(0)
                        .start();
            } else {
                hideActionBar();
                mBottomBar.animate()
                        .translationY(mBottomBar.getHeight())
                        .start();
            }
            setStatusBarEnable(mIsExpand);
        }
    }

    private void setStatusBarEnable(boolean enable) {
        if (VersionUtil.isAndroidLollipop()) {
            BroadcastHelper.setStatusBarEnable(getActivity().getWindow(), enable);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.media_check) {
            handleCheckedState(v);
        } else if (id == R.id.edit) {
            toEffectsActivity();
        } else if (id == R.id.ensure) {
            // In mixture mode with multi-edit available, ensure opens the editor for the checked
            // images. Otherwise the images are compressed, and PreviewCompressListener handles the
            // result.
            if (PissarroConfigManager.instance().isMixtureMode()
                    && EditCapabilities.hasMultipleEffect()) {
                toMultipleEditActivity();
            } else {
                // With nothing checked, the image on screen is taken as the selection.
                if (CollectionUtils.isEmpty(mCheckedMediaImages)) {
                    mCheckedMediaImages.add(getCurrentItem());
                }
                mCompressManager.startCompress(mCheckedMediaImages, new PreviewCompressListener(this));
            }
        }
    }

    private void handleCheckedState(View view) {
        CheckableView checkableView = (CheckableView) view;
        // The limit blocks only new checks. With a maximum of 9 and 9 checked, tapping an
        // unchecked page shows a toast, while tapping a checked page still unchecks it.
        if (!checkableView.isChecked() && mCheckedMediaImages.size() >= mConfig.getMaxSelectCount()) {
            ToastUtil.showToast(getContext(), String.format(getContext()
                    .getString(R.string.pissarro_maximum_pic), mConfig.getMaxSelectCount()));
            return;
        }
        if (mCurrentPosition < mAllMediaImages.size()) {
            MediaImage mediaImage = mAllMediaImages.get(mCurrentPosition);
            if (!checkableView.isChecked()) {
                // The strip is updated first, and then the mark's number is read from the image's
                // index in mCheckedMediaImages.
                mBottomFragment.addItem(mediaImage);
                mBottomFragment.setCheckedPosition(mCheckedMediaImages.size() - 1);
                mCheckableView.setNumberWithAnimation(mCheckedMediaImages.indexOf(mediaImage) + 1);
            } else {
                mBottomFragment.removeItem(mediaImage);
                mCheckableView.setChecked(false);
            }
            updateBottombar(mCheckedMediaImages);
        }
    }

    /**
     * Sends only the page on screen to the editor, with request code 133, whose result
     * onActivityResult writes back into that page.
     */
    private void toEffectsActivity() {
        List<MediaImage> toBeEdited = new ArrayList<>();
        toBeEdited.add(getCurrentItem());
        Intent intent = new Intent(getContext(), ImageMultipleEditActivity.class);
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED",
                (ArrayList<? extends Parcelable>) toBeEdited);
        startActivityForResult(intent, 133);
    }

    /**
     * Edits every checked image, or the page on screen when none are checked, with request code
     * 138.
     */
    private void toMultipleEditActivity() {
        List<MediaImage> toBeEdited = new ArrayList<>();
        toBeEdited.addAll(mCheckedMediaImages);
        if (CollectionUtils.isEmpty(toBeEdited)) {
            toBeEdited.add(getCurrentItem());
        }
        Intent intent = new Intent(getContext(), ImageMultipleEditActivity.class);
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED",
                (ArrayList<? extends Parcelable>) toBeEdited);
        startActivityForResult(intent, 138);
    }

    public MediaImage getCurrentItem() {
        // Reads the pager's own current item rather than mCurrentPosition.
        return mAllMediaImages.get(mViewPager.getCurrentItem());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, which leaves the lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    if (data != null) {
                        String path = data.getStringExtra("IMAGE_PATH");
                        // The edited image is updated in place. It is also recorded in mEditedList
                        // and in the checked list if it was checked, and then the pager redraws
                        // with the new path.
                        MediaImage mediaImage = mAllMediaImages.get(mCurrentPosition);
                        mediaImage.setPath(path);
                        mediaImage.setEdited(true);
                        addToEditedList(mediaImage);
                        updateCheckedList(mediaImage);
                        mAllMediaImages.set(mCurrentPosition, mediaImage);
                        mPreviewAdapter.notifyDataSetChanged();
                    }
                    break;
                case 138:
                    // A finished multi-edit ends this screen too, with an OK result.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed so the pager no longer calls back into this destroyed fragment.
        mViewPager.clearOnPageChangeListeners();
        // The static list is cleared here so it does not keep the images once this screen is gone
        // for good; a configuration change keeps it for the recreated fragment.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mShareMemoryList = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backGalleryActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks the image up with equals, so editing the same image twice replaces its entry instead
     * of adding a second one.
     */
    private void addToEditedList(MediaImage mediaImage) {
        int index = mEditedList.indexOf(mediaImage);
        if (index >= 0) {
            mEditedList.set(index, mediaImage);
        } else {
            mEditedList.add(mediaImage);
        }
    }

    /**
     * Only an image that is already checked is replaced, and the strip is refreshed to show its
     * new path. Unchecked images are left alone.
     */
    private void updateCheckedList(MediaImage mediaImage) {
        int index = mCheckedMediaImages.indexOf(mediaImage);
        if (index >= 0) {
            mCheckedMediaImages.set(index, mediaImage);
            mBottomFragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the "original" choice in the global config, where the rest of the flow can read
        // it.
        PissarroConfigManager.instance().setArtwork(isChecked);
    }
}
