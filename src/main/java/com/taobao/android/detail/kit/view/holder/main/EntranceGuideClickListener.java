/*
 * Hides the owning EntranceHolder's guide image when the user taps it, so the guide disappears
 * after a click.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

class EntranceGuideClickListener implements View.OnClickListener {
    final EntranceHolder owner;

    EntranceGuideClickListener(final EntranceHolder owner) {

        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.guideImage.setVisibility(View.GONE);
    }
}
