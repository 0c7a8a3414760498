/*
 * Shows a side-by-side comparison table for a list of items stored as JSON in SharedPreferences.
 * On create it parses that list, sends one remote request with each item's id and price, and on
 * success turns the response into rows: a property-name cell goes into the left bar and a matching
 * row goes into the body panel at the same index, with row 0 as an image-and-title header. The
 * lists mMetaList and mArrangedData and the child views of both panels share column and row
 * positions, which delete, hide and show all rely on. A delete changes these in place, and onPause
 * writes the shortened list back to storage.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbiz.component.LoadingComponent;
import com.tmall.wireless.module.search.xbiz.contrast.model.CDataBean;
import com.tmall.wireless.module.search.xbiz.contrast.model.CItemProp;
import com.tmall.wireless.module.search.xbiz.contrast.model.CMtopRequest;
import com.tmall.wireless.module.search.xbiz.contrast.model.CMtopResponse;
import com.tmall.wireless.module.search.xbiz.contrast.model.CPropIndex;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 宝贝对比页
 */
public class TMSearchContrastActivity extends TMActivity {

    private static final String TAG = "SearchContrast";
    /**
     * Preferences file and key holding the comparison list JSON; readMetaInfo reads it and onPause
     * rewrites it after a delete.
     */
    private static final String SP_CONTRAST_DOMAIN = "search_contrast";
    private static final String SP_CONTRAST_KEY = "search_contrast_pk";

    /**
     * Pixel sizes are converted once from dp when the class loads; the header height is used only
     * for row 0's name cell.
     */
    private static final int HEADER_HEIGHT = ScreenUtil.dip2px(138.0F);
    private static final int BODY_ROW_HEIGHT = ScreenUtil.dip2px(52.0F);
    private static final int BODY_COLUMN_WIDTH = ScreenUtil.dip2px(87.0F);
    private static final int PROP_NAME_FONT_SIZE = 14;
    private static final int PROP_VALUE_FONT_SIZE = 12;
    private static final int PROP_NAME_COLOR = 0xff999999;
    private static final int PROP_VALUE_COLOR = 0xff051b28;
    private static final int PROP_NAME_PADDING = ScreenUtil.dip2px(1.0F);
    private static final int PROP_VALUE_PADDING = ScreenUtil.dip2px(5.0F);

    /**
     * Child i of the left bar and child i of the body panel belong to the same property row, so
     * hideSame and showAll toggle both by one index.
     */
    private LinearLayout mLeftBar;
    private LinearLayout mBodyPanel;
    CheckBox mSameButton;
    LoadingComponent mLoading;
    private View mContainer;
    private View mEmptyView;

    /**
     * Set by deleteContrastItem so onPause knows the stored list has changed.
     */
    private boolean hasDidDelete = false;
    /**
     * When parsing succeeds this is the same list object as mMetaOrigin.items, so removals here
     * appear in what onPause serializes.
     */
    private List<ContrastMetaItem> mMetaList;
    private ContrastMeta mMetaOrigin;
    /**
     * Outer index is the property row in propIndex order; inner index is the item column in
     * itemProp order.
     */
    private List<ArrayList<String>> mArrangedData;
    /**
     * Row indices whose values are identical across every item column.
     */
    private List<Integer> mSameRowIds = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.tm_search_contrast_activity);
        initViews();
        mMetaList = parseMetaList();

        // The list is empty when the preference is missing, blank or fails to parse, so the empty
        // view is shown and no request is made.
        if (mMetaList.size() == 0) {
            toggleEmptyUI(true);
        } else {
            toggleEmptyUI(false);
            requestItemDetail(mMetaList);
        }
    }

    @Override
    protected void onPause() {
        // The flag is cleared only after a successful serialize, so a failed write is tried again
        // on the next pause.
        if (hasDidDelete && mMetaOrigin != null) {
            try {
                String data = JSON.toJSONString(mMetaOrigin);
                getSharedPreferences(SP_CONTRAST_DOMAIN, MODE_PRIVATE).edit().putString(SP_CONTRAST_KEY, data).apply();
                hasDidDelete = false;
            } catch (Exception e) {
                Log.e(TAG, "Serialize contrast exception: " + e.getMessage());
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.tm_search_contrast_page_title);
        }
        mContainer = findViewById(R.id.contrast_container);
        mLeftBar = (LinearLayout) findViewById(R.id.contrast_left_bar);
        mBodyPanel = (LinearLayout) findViewById(R.id.contrast_body_panel);
        mSameButton = (CheckBox) findViewById(R.id.contrast_toggle_same_button);
        // A checked box hides rows whose values all match; an unchecked box makes every row
        // visible again.
        mSameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSameButton.isChecked()) {
                    Log.i(TAG, "Toggle to hide");
                    hideSame();
                } else {
                    Log.i(TAG, "Toggle to show");
                    showAll();
                }
            }
        });
        mEmptyView = findViewById(R.id.contrast_empty_view);
        mLoading = (LoadingComponent) findViewById(R.id.contrast_loading_view);
    }

    private List<ContrastMetaItem> parseMetaList() {
        String data = readMetaInfo();
        // Parse errors are logged and fall through to an empty list rather than ending the
        // activity.
        if (!TextUtils.isEmpty(data)) {
            try {
                mMetaOrigin = JSON.parseObject(data, ContrastMeta.class);
                return mMetaOrigin.items;
            } catch (Exception e) {
                Log.e(TAG, "Init model exception: " + e.getMessage());
            }
        }
        return Collections.emptyList();
    }

    private String readMetaInfo() {
        return getSharedPreferences(SP_CONTRAST_DOMAIN, MODE_PRIVATE).getString(SP_CONTRAST_KEY, "");
    }

    /**
     * Joins items as "id:price" separated by ';', e.g. item A at 10 and item B at 20 give
     * "A:10;B:20". With a null or empty list it returns false and sends nothing; the reply goes to
     * mMtopListener.
     */
    private boolean requestItemDetail(List<ContrastMetaItem> contrastList) {
        if (contrastList == null || contrastList.size() == 0) {
            return false;
        }
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < contrastList.size(); i++) {
            ContrastMetaItem item = contrastList.get(i);
            items.append(item.itemId).append(':').append(item.price);
            if (i < contrastList.size() - 1) {
                items.append(';');
            }
        }

        CMtopRequest mtopRequest = new CMtopRequest();
        mtopRequest.items = items.toString();
        RemoteBusiness.build(mtopRequest)
                .addListener(mMtopListener)
                .startRequest(CMtopResponse.class);
        // The loading view stays up until the listener's finished dismisses it on success or
        // failure.
        mLoading.show();
        return true;
    }

    void updateContrastDetail(final CDataBean dataBean) {
        // Each arranged row comes from one propIndex entry, so rowIndex also indexes
        // dataBean.propIndex.
        mArrangedData = reArrangeData(dataBean);
        for (int rowIndex = 0; rowIndex < mArrangedData.size(); rowIndex++) {
            ArrayList<String> rowValues = mArrangedData.get(rowIndex);
            final CPropIndex prop = dataBean.propIndex[rowIndex];

            // row name
            TextView propName = new TextView(this);
            propName.setTextColor(PROP_NAME_COLOR);
            propName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PROP_NAME_FONT_SIZE);
            propName.setGravity(Gravity.CENTER);
            propName.setPadding(PROP_NAME_PADDING, PROP_NAME_PADDING, PROP_NAME_PADDING, PROP_NAME_PADDING);
            propName.setText(prop.key);

            // row content
            View rowContent;
            // Row 0 becomes the header of images and titles; later rows are plain text cells.
            if (rowIndex == 0) {
                propName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HEADER_HEIGHT));
                propName.setBackgroundColor(Color.WHITE);
                rowContent = createHeader(dataBean.itemProp, rowValues);
            } else {
                propName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BODY_ROW_HEIGHT));
                // Backgrounds alternate by row parity: row 1 gets 0xfffafafa and 0xfff6f6f6, row 2
                // gets 0xfff7f7f7 and 0xfff3f3f3.
                propName.setBackgroundColor((rowIndex % 2 == 1) ? 0xfffafafa : 0xfff7f7f7);
                rowContent = createRow(mArrangedData.get(rowIndex));
                rowContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, BODY_ROW_HEIGHT));
                rowContent.setBackgroundColor((rowIndex % 2 == 1) ? 0xfff6f6f6 : 0xfff3f3f3);
            }

            // add to UI
            if (rowContent != null) {
                mLeftBar.addView(propName);
                mBodyPanel.addView(rowContent);
            }
        }

        // Same rows are worked out from the data, not the views, after the whole table is built.
        mSameRowIds = refreshSameRow(mArrangedData);
    }

    /**
     * Row i is listed when it has two or more values and each equals the first, e.g. ["8GB","8GB"]
     * is listed and ["8GB","4GB"] is not. A null row or a row with one or no value is never
     * listed.
     */
    private List<Integer> refreshSameRow(List<ArrayList<String>> source) {
        List<Integer> output = new ArrayList<Integer>();
        if (source == null || source.size() <= 0) {
            return output;
        }
        for (int i = 0; i < source.size(); i++) {
            ArrayList<String> arrayList = source.get(i);
            if (arrayList == null || arrayList.size() <= 1) {
                continue;
            }
            boolean isSame = true;
            for (int j = 1; j < arrayList.size(); j++) {
                isSame = isSame && TextUtils.equals(arrayList.get(0), arrayList.get(j));
            }
            if (isSame) {
                output.add(i);
            }
        }
        return output;
    }

    /**
     * Turns per-item data into per-property rows: for each propIndex entry its value key is looked
     * up in every item's propValue. So row i, column j holds item j's value for property i, and
     * missing or empty values become "".
     */
    private List<ArrayList<String>> reArrangeData(CDataBean dataBean) {
        List<ArrayList<String>> arrangedList = new ArrayList<ArrayList<String>>();
        if (dataBean == null || dataBean.propIndex == null || dataBean.propIndex.length <= 0) {
            return arrangedList;
        }
        CItemProp propList[] = dataBean.itemProp;

        for (CPropIndex index : dataBean.propIndex) {
            ArrayList<String> row = new ArrayList<String>();
            for (int i = 0; i < propList.length; i++) {
                String value = propList[i].propValue.getString(index.value);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                row.add(value);
            }
            arrangedList.add(row);
        }
        return arrangedList;
    }

    /**
     * Builds one inflated cell per item, each with an image, a title and a delete icon. It returns
     * null if either input is null, if there are no items, or if the item count differs from the
     * number of header values.
     */
    private View createHeader(final CItemProp[] itemProps, List<String> headerValues) {
        LinearLayout header = null;
        if (itemProps != null && headerValues != null
                && itemProps.length != 0 && itemProps.length == headerValues.size()) {
            header = new LinearLayout(this);
            header.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < itemProps.length; i++) {
                View headerItem = getLayoutInflater().inflate(R.layout.tm_search_contrast_header_item, header, false);
                View delBtn = headerItem.findViewById(R.id.contrast_item_delete_icon);
                TMImageView contentImg = (TMImageView) headerItem.findViewById(R.id.contrast_item_image);
                TextView contentText = (TextView) headerItem.findViewById(R.id.contrast_item_title);

                final CItemProp prop = itemProps[i];
                String content = headerValues.get(i);
                // header value is "imageUrl@title"
                if (!TextUtils.isEmpty(content) && content.contains("@")) {
                    String[] contents = content.split("@");
                    if (contents.length == 2) {
                        contentImg.setImageUrl(contents[0]);
                        contentText.setText(contents[1]);
                    }
                }
                header.addView(headerItem);
                // Tapping the image opens the item's detail page through NavigatorAdapter, and
                // only when one is registered. Each listener keeps its own item from this loop
                // pass.
                contentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uri = "http://detail.store.example/item.htm?id=" + prop.itemId;
                        NavigatorAdapter navigatorAdapter = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
                        if (navigatorAdapter != null) {
                            navigatorAdapter.toUri(TMSearchContrastActivity.this, uri);
                        }
                    }
                });
                delBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteContrastItem(prop);
                    }
                });
            }
        }
        return header;
    }

    /**
     * Makes one fixed-width cell per value, at most two lines with the end cut off; a null list
     * gives null and the row is skipped by the caller.
     */
    private View createRow(List<String> rowValues) {
        if (rowValues == null) {
            return null;
        }
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < rowValues.size(); i++) {
            TextView content = new TextView(this);
            content.setTextColor(PROP_VALUE_COLOR);
            content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PROP_VALUE_FONT_SIZE);
            content.setMaxLines(2);
            content.setGravity(Gravity.CENTER);
            content.setPadding(PROP_VALUE_PADDING, 0, PROP_VALUE_PADDING, 0);
            content.setEllipsize(TextUtils.TruncateAt.END);
            String text = TextUtils.isEmpty(rowValues.get(i)) ? "" : rowValues.get(i);
            content.setText(text);
            row.addView(content, new LinearLayout.LayoutParams(BODY_COLUMN_WIDTH, BODY_ROW_HEIGHT));
        }
        return row;
    }

    /**
     * The column is the item's position in mMetaList, found by matching itemId. That same position
     * is removed from every arranged row and from every body-panel row. If no item matches,
     * nothing changes and the stored list is left as it is.
     */
    void deleteContrastItem(CItemProp itemProp) {
        if (itemProp == null) {
            return;
        }
        String deleteId = itemProp.itemId;
        int deletePos = -1;
        for (int i = 0; i < mMetaList.size(); i++) {
            ContrastMetaItem item = mMetaList.get(i);
            if (TextUtils.equals(deleteId, item.itemId)) {
                deletePos = i;
                mMetaList.remove(i);
                for (List<String> rowValues : mArrangedData) {
                    // Rows that are null, empty or too short to have that column are left
                    // untouched.
                    if (rowValues == null || rowValues.isEmpty() || deletePos >= rowValues.size()) {
                        continue;
                    }
                    rowValues.remove(deletePos);
                }
                break;
            }
        }
        if (deletePos == -1) {
            return;
        }
        hasDidDelete = true;
        // The body panel's children include the header row, so the deleted item's image, title and
        // delete icon go too.
        for (int i = 0; i < mBodyPanel.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) mBodyPanel.getChildAt(i);
            row.removeViewAt(deletePos);
        }
        // Removing the last item clears both panels and shows the empty view.
        if (mMetaList.size() == 0) {
            mLeftBar.removeAllViews();
            mBodyPanel.removeAllViews();
            toggleEmptyUI(true);
        } else {
            // Every row is shown again and the same rows are recomputed, because dropping a column
            // can make a row match. For example, ["8GB","4GB","8GB"] with the middle removed
            // becomes a same row, and it is hidden again if the box is checked.
            showAll();
            mSameRowIds = refreshSameRow(mArrangedData);
            if (mSameButton.isChecked()) {
                hideSame();
            }
        }
    }

    void hideSame() {
        // Nothing is hidden when at most one item is left or no row matches.
        if (mMetaList.size() <= 1 || mSameRowIds.size() <= 0) {
            return;
        }
        int position;
        for (int i = 0; i < mSameRowIds.size(); i++) {
            position = mSameRowIds.get(i);
            mLeftBar.getChildAt(position).setVisibility(View.GONE);
            mBodyPanel.getChildAt(position).setVisibility(View.GONE);
        }
    }

    void showAll() {
        // Uses the left bar's child count for both panels, which relies on the two panels having
        // equal numbers of children.
        for (int i = 0; i < mLeftBar.getChildCount(); i++) {
            mLeftBar.getChildAt(i).setVisibility(View.VISIBLE);
            mBodyPanel.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty state hides the left bar and the table container and shows the empty view; the
     * other state reverses this.
     */
    private void toggleEmptyUI(boolean isEmtpy) {
        mLeftBar.setVisibility(isEmtpy ? View.GONE : View.VISIBLE);
        mContainer.setVisibility(isEmtpy ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(isEmtpy ? View.VISIBLE : View.GONE);
    }

    /**
     * Callbacks for the detail request; every outcome ends in finished, which dismisses the
     * loading view.
     */
    private IRemoteBaseListener mMtopListener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if (baseOutDo != null) {
                Log.i(TAG, "Reqeust detail success.");
                // The payload is cast to CDataBean, the data type expected from CMtopResponse.
                CDataBean data = (CDataBean) baseOutDo.getData();
                updateContrastDetail(data);
            }
            finished(true);
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object o) {
            Log.e(TAG, "Reqeust detail error: " + mtopResponse.getRetMsg());
            finished(false);
            // Failures are also sent to the monitoring alarm with the service's return code and
            // message.
            AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                    "-156", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
        }

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
            Log.e(TAG, "Request detail system error: " + mtopResponse.getRetMsg());
            finished(false);
            AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                    "-156", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
        }

        private void finished(boolean success) {
            mLoading.dismiss();
        }
    };

}
