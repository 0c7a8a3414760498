/*
 * Handles taps on the spell-check label of the no-result block. It records a click event under the
 * component's rn, then searches for the bean's suggested word with the "nosearchresult_spellcheck"
 * position.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class SpellcheckClickListener implements View.OnClickListener {
    final NoResultComponent component;

    SpellcheckClickListener(NoResultComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        TMSearchUtUtil.commitClickEvent("NoSearchResultSpellcheck", component.rn, null);

        component.doSearch("nosearchresult_spellcheck", component.bean.spellcheck);
    }
}
