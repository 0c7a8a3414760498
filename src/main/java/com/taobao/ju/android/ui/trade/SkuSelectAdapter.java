/*
 * Drives a grid of choices for one SKU property and tells a listener what the user has picked. The
 * grid works in one of two modes. When the property has plain values, each cell is a value and at
 * most one is checked. When it has none, each cell is a level named by a subtitle, and the levels
 * are chosen in turn through CascadeSkuDialog. The choices are kept in mCheckedIndexArray and
 * mEnableArray, which validateProps and the click handlers keep in step. Each change is reported
 * as nothing, partial or complete.
 */
package com.taobao.ju.android.ui.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.res.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.verify.Verifier;
import com.taobao.wireless.detail.model.SkuModel;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is also the item-click listener, and onItemClick reads positions in the filtered
 * name list that alertSelectDialog gives the dialog, so it serves dialog rows rather than grid
 * cells.
 */
public class SkuSelectAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Tag under which validateProps logs exceptions thrown by the SKU model.
     */
    public static final String TAG = SkuSelectAdapter.class.getName();

    public static interface OnSkuPropSelectListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        public void onNothingSelected(SkuSelectAdapter mAdapter);

        public void onPartialSelected(SkuSelectAdapter mAdapter, List<String> previousIds, List<String> selectedIds);

        public void onCompleteSelected(SkuSelectAdapter mAdapter, List<String> selectedIds);

    }

    /**
     * Values of this adapter's own choices, in level order in cascade mode; it is cleared and
     * rebuilt on each change, never appended to across changes.
     */
    private List<String> mCurrentSelectedIds;
    private List<String> mCurrentSelectedNames;
    /**
     * Names of the sub-values allowed at the level being chosen, in subValues order; dialog row
     * positions index into this list.
     */
    private List<String> mCurrentSelectValueList;
    protected Context mContext;
    protected PropItemVO mPropItemVO;

    private OnSkuPropSelectListener mSkuPropSelectListener;
    protected boolean mCascade;
    private boolean mEnable;
    /**
     * One flag per grid cell, read by isItemEnabled to ignore clicks on disabled cells.
     */
    private boolean[] mEnableArray;
    /**
     * Flat mode uses one slot holding the checked value's index. Cascade mode uses one slot per
     * level holding an index into the subValues of the item chosen one level up. In both modes -1
     * means nothing chosen.
     */
    private int[] mCheckedIndexArray;

    private CascadeSkuDialog mSkuDialog;

    /**
     * Level whose dialog is open, set before the dialog is shown and read when a row is picked.
     */
    private int mCurrentCascadeLev;

     /**
      * Platform API level, read by setAlpha to pick how transparency is applied.
      */
     int mVersion;

    public SkuSelectAdapter(Context mContext, PropItemVO mPropItemVO, OnSkuPropSelectListener listener){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mContext = mContext;
        this.mPropItemVO = mPropItemVO;
        this.mSkuPropSelectListener = listener;
        mVersion =  android.os.Build.VERSION.SDK_INT;
        init();
    }

    /**
     * The mode follows from the data: a null or empty values list means cascade, sized by
     * subTitles, which must then be non-null. Otherwise a single checked slot is enough. Every
     * checked slot starts at -1.
     */
    private void init(){
        mCurrentSelectedIds = new ArrayList<String>();
        mCurrentSelectedNames = new ArrayList<String>();
        if(mPropItemVO.values == null || mPropItemVO.values.size() <= 0){
            mCascade = true;
            mCheckedIndexArray = new int[mPropItemVO.subTitles.size()];
            mCurrentSelectValueList = new ArrayList<String>();

            mEnableArray = new boolean[mPropItemVO.subTitles.size()];
        }else{
            mCascade = false;
            mEnableArray = new boolean[mPropItemVO.values.size()];
            mCheckedIndexArray = new int[1];
        }

        for(int i=0;i<mCheckedIndexArray.length;i++){
            mCheckedIndexArray[i] = -1;
        }
    }

    /**
     * Does nothing if the state is unchanged, so validateProps runs only on a real switch. Each
     * switch drops the current choice and fires onNothingSelected. Disabling also greys out every
     * cell.
     */
    public void enableSkuSelect(boolean enable, SkuModel skuModel, List<String> currentSelectedIds){
        if(mEnable == enable){
            return;
        }

        mEnable = enable;
        reset();
        if(mEnable){
            validateProps(skuModel, currentSelectedIds);
        }else{
            for(int i=0;i<mEnableArray.length;i++){
                mEnableArray[i] = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the choice but leaves mEnableArray alone; callers set the enable flags next.
     */
    private void reset(){
        mCurrentSelectedIds.clear();
        mCurrentSelectedNames.clear();

        if(mSkuPropSelectListener != null){
            mSkuPropSelectListener.onNothingSelected(this);
        }

        for(int i=0;i<mCheckedIndexArray.length;i++){
            mCheckedIndexArray[i] = -1;
        }
    }

    @Override
    public int getCount() {
        // Cascade mode shows one cell per level, flat mode one cell per value.
        return mCascade ? mPropItemVO.subTitles.size() : mPropItemVO.values.size();
    }

    @Override
    public Object getItem(int position) {
        return mCascade ? mPropItemVO.values.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated layout's root is used directly as the cell's TextView.
        if(convertView == null){
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.jhs_gi_sku_gridview, null);
        }

        TextView text = (TextView) convertView;

        if(mCascade){
            setCascadeProp(position, text);
        }else{
            text.setText(mPropItemVO.values.get(position).name);
            if(this.mEnable){
                // The enabled call runs after the checked call, so a disabled cell's grey text and
                // half alpha replace the checked colours.
                processCheckedState(text, mCheckedIndexArray[0] == position);
                processEnabledState(text, mEnableArray[position], mCheckedIndexArray[0] == position);
            }else{
                processCheckedState(text, false);
                processEnabledState(text, mEnableArray[position], false);
            }

        }
        return convertView;
    }

    /**
     * While enabled, a level shows the name of its chosen sub-value, or its subtitle until one is
     * chosen.
     */
    private void setCascadeProp(int position, TextView text){
        if(mEnable){
            PropItemVO item = this.getSelectPropAtCascadeLevel(position);
            if(item == null){
                text.setText(mPropItemVO.subTitles.get(position));
            }else{
                text.setText(item.propName);
            }

            processCheckedState(text, mCheckedIndexArray[position] >= 0);
            processEnabledState(text, mEnableArray[position], mCheckedIndexArray[position] >= 0);
        }else{
            text.setText(mPropItemVO.subTitles.get(position));
            processEnabledState(text, false, false);
            processCheckedState(text, false);
        }
    }

    private void processCheckedState(TextView text, boolean checked){
        if(checked){
            text.setTextColor(Color.parseColor("#333333"));
            if(this.mCascade){
                text.setBackgroundResource(R.drawable.jhs_selector_sku_cascade_selected);
            }else{
                text.setBackgroundResource(R.drawable.jhs_selector_sku_selected);
            }
        }else{
            text.setTextColor(Color.parseColor("#666666"));
            if(this.mCascade){
                text.setBackgroundResource(R.drawable.jhs_selector_sku_cascade_unselected);
            }else{
                text.setBackgroundResource(R.drawable.jhs_selector_sku_unselected);
            }
        }
    }

    /**
     * Run after processCheckedState, this overrides the text colour for disabled cells. It only
     * changes the background for unchecked cascade cells, so a checked cell keeps its checked
     * background.
     */
    private void processEnabledState(TextView text, boolean enabled, boolean checked){
        text.setEnabled(enabled);

        if(!enabled){
            text.setTextColor(0xFF999999);
            setAlpha(text, 0.5f);
            if(!checked && this.mCascade){
                text.setBackgroundResource(R.drawable.jhs_btn_sku_cascade_disable);
            }
        }else{
            setAlpha(text, 1.0f);
        }
    }

    /**
     * Clicks on disabled cells are ignored. In flat mode a click toggles: clicking the checked
     * cell unchecks it, and clicking another moves the check there. The selected lists are only
     * updated when a listener is set. In cascade mode the click opens the dialog for that level
     * instead.
     */
    public void onPositionClicked(int position, SkuModel model, List<String> selectedIds){
        if(!isItemEnabled(position)){
            return;
        }

        if(!mCascade){
            if(mCheckedIndexArray[0] == position){
                mCheckedIndexArray[0] = -1;
            }else{
                mCheckedIndexArray[0] = position;
            }
            this.notifyDataSetChanged();

            if(mSkuPropSelectListener != null){
                mCurrentSelectedIds.clear();
                mCurrentSelectedNames.clear();

                if(mCheckedIndexArray[0] != -1){
                    mCurrentSelectedIds.add(mPropItemVO.values.get(position).propValue);
                    mCurrentSelectedNames.add(mPropItemVO.values.get(position).name);
                    mSkuPropSelectListener.onCompleteSelected(this, mCurrentSelectedIds);
                }else{
                    mSkuPropSelectListener.onNothingSelected(this);
                }
            }
        }else{
            // Only sub-values the model accepts together with the other properties' choices and
            // the levels above appear in the dialog.
            List<String> currentSelectedIds = buildCurrentSelectedIds(selectedIds, position);
            PropItemVO item = this.getPropAtCascadeLevel(position);
            mCurrentSelectValueList.clear();
            for(PropItemVO valueItem : item.subValues){
                if(model.isSkuEnable(currentSelectedIds, valueItem.propValue)){
                    mCurrentSelectValueList.add(valueItem.propName);
                }
            }

            mCurrentCascadeLev = position;
            alertSelectDialog();
        }
    }

    /**
     * Starts from the ids chosen across all properties and removes this adapter's own, so its
     * earlier picks don't restrict the list again. It then adds the values chosen at levels above
     * cascadeLev. Example: others [a, b, x0, x1], where x0 and x1 are this adapter's, and
     * cascadeLev 1 gives [a, b, value of level 0].
     */
    private List<String> buildCurrentSelectedIds(List<String> normalSelectedIds, int cascadeLev){
        List<String> currentIds = new ArrayList<String>();
        if(normalSelectedIds != null && normalSelectedIds.size() > 0){
            currentIds.addAll(normalSelectedIds);
        }
        currentIds.removeAll(mCurrentSelectedIds);

        for(int i=0;i<cascadeLev;i++){
            PropItemVO item = getSelectPropAtCascadeLevel(i);
            if(item != null){
                currentIds.add(item.propValue);
            }
        }

        return currentIds;
    }

    /**
     * Walks the chosen indices from the root through the levels above cascadeLev and returns the
     * item whose subValues are the choices for that level. Example: checked [1, 3, -1] and
     * cascadeLev 2 returns root.subValues[1].subValues[3]. It stops early at an unchosen level and
     * returns the item reached so far.
     */
    private PropItemVO getPropAtCascadeLevel(int cascadeLev){
        PropItemVO item = mPropItemVO;
        for(int i=0;i<cascadeLev;i++){
            int idx = mCheckedIndexArray[i];
            if(idx < 0){
                return item;
            }

            item = item.subValues.get(idx);
        }

        return item;
    }

    /**
     * Like getPropAtCascadeLevel but includes cascadeLev itself, so it returns the item chosen at
     * that level. It returns null if that level or any level above it has no choice.
     */
    private PropItemVO getSelectPropAtCascadeLevel(int cascadeLev){
        PropItemVO item = mPropItemVO;
        for(int i=0;i<=cascadeLev;i++){
            int idx = mCheckedIndexArray[i];
            if(idx < 0){
                return null;
            }

            item = item.subValues.get(idx);
        }

        return item;
    }

    /**
     * The dialog is built once and then reused; its data is replaced before every show.
     */
    private void alertSelectDialog(){
        if(mSkuDialog == null){
            mSkuDialog = CascadeSkuDialog.newInstance(this.mContext, this);
        }

        mSkuDialog.setData(mCurrentSelectValueList);
        mSkuDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The previous ids are copied first because the live list is rebuilt below and
        // onPartialSelected receives both.
        List<String> lastSelectedIds = new ArrayList<String>(mCurrentSelectedIds);
        mCurrentSelectedIds.clear();
        mCurrentSelectedNames.clear();

        for (int i = 0; i < mCurrentCascadeLev; i++) {
            PropItemVO item = getSelectPropAtCascadeLevel(i);
            if (item != null) {
                mCurrentSelectedIds.add(item.propValue);
                mCurrentSelectedNames.add(item.propName);
            }
        }

        // The row position only indexes the filtered name list, so the item is found by name in
        // the full subValues. The first equal name wins, and if none matches the level's checked
        // index stays as it was.
        String propName = mCurrentSelectValueList.get(position);
        PropItemVO subItem = getPropAtCascadeLevel(mCurrentCascadeLev);
        for (int i = 0; i < subItem.subValues.size(); i++) {
            PropItemVO chooseItem = subItem.subValues.get(i);
            if (chooseItem.propName.equals(propName)) {
                mCurrentSelectedIds.add(chooseItem.propValue);
                mCurrentSelectedNames.add(chooseItem.propName);
                mCheckedIndexArray[mCurrentCascadeLev] = i;
                break;
            }
        }

        // A new choice makes the deeper levels meaningless, so they are cleared and disabled until
        // validateProps runs again.
        for (int i = mCurrentCascadeLev+1; i < this.getCount(); i++) {
            mCheckedIndexArray[i] = -1;
            mEnableArray[i] = false;
        }

        this.notifyDataSetChanged();
        mSkuDialog.dismiss();

        if (mSkuPropSelectListener != null) {
            // Only a pick at the last level completes the SKU. Example: with 3 levels, a pick at
            // level 1 is partial and a pick at level 2 is complete.
            if (mCurrentCascadeLev < this.getCount() - 1) {
                mSkuPropSelectListener.onPartialSelected(this, lastSelectedIds, mCurrentSelectedIds);
            } else {
                mSkuPropSelectListener.onCompleteSelected(this, mCurrentSelectedIds);
            }
        }
    }

    /**
     * In cascade mode this returns an empty list until every level has an id. Otherwise it returns
     * the live internal list, which later changes will alter.
     */
    public List<String> getCurrentSelectedIds(){
        if(this.mCascade && mCurrentSelectedIds.size() < this.getCount()){
            return Collections.emptyList();
        }

        return mCurrentSelectedIds;
    }

    /**
     * Each name is followed by a space, so the result has a trailing space and is empty when
     * nothing is chosen.
     */
    public String getCurrentSelectedName(){
        StringBuilder sb = new StringBuilder();
        for(String name : mCurrentSelectedNames){
            sb.append(name).append(" ");
        }

        return sb.toString();
    }

    /**
     * Null in cascade mode or when no flat value is checked.
     */
    public PropValuesVO getCurrentPropValue(){
        if(this.mCascade || mCheckedIndexArray[0] == -1){
            return null;
        }

        return mPropItemVO.values.get(mCheckedIndexArray[0]);
    }

    /**
     * A null list of selected values is treated as empty.
     */
    public void validateProps(SkuModel skuViewModel, List<String> currentSelectedValues){
        int count = getCount();

        if(currentSelectedValues == null){
            currentSelectedValues = Collections.emptyList();
        }
        if(mCascade){
            int i=0;
            // stop at the first level that has no selection yet
            for(;i<count;i++){
                PropItemVO item = this.getSelectPropAtCascadeLevel(i);
                // Every chosen level stays enabled. The first unchosen level is enabled unless its
                // parent item has a non-empty propValue that the model rejects.
                mEnableArray[i] = true;
                if(item == null){
                    PropItemVO item1 = getPropAtCascadeLevel(i);
                    if(TextUtils.isEmpty(item1.propValue)){
                        mEnableArray[i] = true;
                    }else if(!skuViewModel.isSkuEnable(currentSelectedValues, item1.propValue)){
                        mEnableArray[i] = false;
                    }
                    break;
                }
            }
            if(i >= count){
                i = count;
            }

            // Skips the first unchosen level, which was just handled. Deeper levels are disabled
            // and cleared. Example: 3 levels with only level 0 chosen: the loop breaks at 1, and i
            // becomes 2, so level 2 is disabled. When all levels are chosen, i becomes count + 1
            // and nothing is cleared.
            i++;
            for(;i<count;i++){
                mEnableArray[i] = false;
                mCheckedIndexArray[i] = -1;
            }
        }else{
            for(int i=0;i<count;i++){
                try{
                    if(skuViewModel.isSkuEnable(currentSelectedValues, mPropItemVO.values.get(i).propValue)){
                        mEnableArray[i] = true;
                    }else{
                        // A checked value that is no longer available is unchecked and its id
                        // dropped.
                        mEnableArray[i] = false;
                        if(mCheckedIndexArray[0] == i){
                            mCheckedIndexArray[0] = -1;
                            mCurrentSelectedIds.clear();
                        }
                    }
                }catch(Exception e){
                    Logger.e(TAG, e);
                    break;
                }
            }
        }

        this.notifyDataSetChanged();
    }

    public boolean isSelectEnabled(){
        return mEnable;
    }

    /**
     * Returns the subtitle of the first unchosen level, or the property name when no flat value is
     * checked. It returns null once the choice is complete.
     */
    public String getSelectHint(){
        if(this.mCascade){
            int idx = mCheckedIndexArray.length;
            for(int i=0;i<mCheckedIndexArray.length;i++){
                if(mCheckedIndexArray[i] < 0){
                    idx = i;
                    break;
                }
            }

            if(idx == mCheckedIndexArray.length){
                return null;
            }else{
                return mPropItemVO.subTitles.get(idx);
            }
        }else{
            if(mCheckedIndexArray[0] != -1){
                return null;
            }else{
                return mPropItemVO.propName;
            }
        }
    }

    /**
     * Position must be within the cell count, or the array lookup throws.
     */
    public boolean isItemEnabled(int position){
        return mEnableArray[position];
    }

    /**
     * In flat mode position is ignored, and the result tells whether any value is checked.
     */
    public boolean isItemChecked(int position){
        if(mCascade){
            return mCheckedIndexArray[position] >= 0;
        }else{
            return mCheckedIndexArray[0] >= 0;
        }
    }


    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setAlpha(View view, float p) {
        if (mVersion < 11) {
            AlphaAnimation alpha = new AlphaAnimation(p, p);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            view.startAnimation(alpha);
        } else {
            view.setAlpha(p);
        }
    }


}
