package com.taobao.ju.android.detail.model.comment;

/**
 * One row of the comment list. data is the row model, and the extras are untyped. isSelected and
 * isChanged are never read in this class.
 */
public class ListItem {

    private Object data;

    private Object extraData;
    private Object extraUIData;
    public boolean isSelected;
    public boolean isChanged;

    /**
     * @param extraData
     *            the extraData to set
     */
    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    /**
     * @return the extraData
     */
    public Object getExtraData() {
        return extraData;
    }

    /**
     * @param extraUIData
     *            the extraUIData to set
     */
    public void setExtraUIData(Object extraUIData) {
        this.extraUIData = extraUIData;
    }

    /**
     * @return the extraUIData
     */
    public Object getExtraUIData() {
        return extraUIData;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
