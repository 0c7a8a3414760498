/*
 * Routes a tap on the bottom edit panel to the matching editor in the owning
 * ImageMultipleEditFragment, opening the crop, pen or mosaic screen.
 */
package com.taobao.android.pissarro.album.fragment;

class EditPanelClickListener implements BottomEditPanelFragment.OnPanelClickListener {

    final ImageMultipleEditFragment fragment;

    EditPanelClickListener(ImageMultipleEditFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPanelClick(BottomEditPanelFragment.Type type) {
        switch (type) {
            case CUT:
                fragment.showCropFragment();
                break;
            case PEN:
                fragment.showPenFragment();
                break;
            case MOSAIC:
                fragment.showMosaicFragment();
                break;
            // Any other panel type falls through with no action.
            default:
                break;

        }
    }
}
