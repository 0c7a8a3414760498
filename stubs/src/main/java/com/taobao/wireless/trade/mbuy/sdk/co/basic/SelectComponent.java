// Stand-in for the checkout engine's SelectComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent): a single choice among options: fields {title, url, options: [...], selectedId}; subclasses read an option and its id.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public abstract class SelectComponent<E> extends OptionListComponent<E> {

    /** Options set by a subclass; else read from the fields. */
    protected List<E> options;

    public SelectComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    protected abstract Object parseItem(JSONObject json) throws Exception;

    protected abstract String idOf(Object item);

    @Override
    protected String toKey(E option) {
        return idOf(option);
    }

    @Override
    protected E parseOption(JSONObject json) throws Exception {
        return (E) parseItem(json);
    }

    @Override
    public List<E> getOptions() {
        return options != null ? options : super.getOptions();
    }

    public String getSelectedOptionName() {
        Object option = getSelectedOption();
        return option instanceof OptionItem ? ((OptionItem) option).getName() : null;
    }
}
