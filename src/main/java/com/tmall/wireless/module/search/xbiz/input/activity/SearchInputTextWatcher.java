/*
 * Reacts to edits of the search input box. On a real change of trimmed text, it reports the
 * keyword together with its source to the activity. It also resets the source to InputBox and
 * updates the hint colour, the clear button and the camera icon.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.bean.KeywordWrapper;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;

final class SearchInputTextWatcher implements TextWatcher {

    final TMSearchHintBaseActivity hostActivity;

    private String lastKeyword;

    SearchInputTextWatcher(TMSearchHintBaseActivity activity) {
        hostActivity = activity;

        lastKeyword = "";
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String keyword = this.hostActivity.inputEt.getText().toString().trim();
        // Empty text on either side always counts as a change, while equal non-empty trimmed text
        // is skipped. For example, "shoe" followed by "shoe " is ignored, but clearing to "" fires
        // every time.
        if (TextUtils.isEmpty(lastKeyword) || TextUtils.isEmpty(keyword) || !lastKeyword.trim().equals(keyword.trim())) {
            lastKeyword = keyword;
            KeywordWrapper keywordWrapper = new KeywordWrapper(keyword);
            // The source set elsewhere applies to this one change only, and then reverts to
            // InputBox for later typing.
            keywordWrapper.from = this.hostActivity.keywordFromStatus;
            this.hostActivity.keywordFromStatus = KeywordWrapper.From.InputBox;
            this.hostActivity.onInputTextChanged(keywordWrapper);
            if (TextUtils.isEmpty(keyword)) {
                if (SearchColorUtils.isValid()) {
                    SearchColorUtils.changeInputHintColor(this.hostActivity.inputEt);
                }
            }
            // The clear button shows only while the trimmed keyword is non-empty.
            this.hostActivity.clearInputBtn.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            // 输入为空时才显示拍照图标
            if (this.hostActivity.mConfigAdapter != null && this.hostActivity.mConfigAdapter.openCameraSearch() && this.hostActivity.cameraIcon != null) {
                this.hostActivity.cameraIcon.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
