// Stand-in for the checkout engine's TableComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent): a table: fields {rows: [[{value, css}]]}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class TableComponent extends Component {

    public TableComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    private JSONArray rows() {
        return fields.getJSONArray("rows") == null ? new JSONArray() : fields.getJSONArray("rows");
    }

    public int getRowNum() {
        return rows().size();
    }

    public int getColumnNum(int row) {
        return rows().getJSONArray(row).size();
    }

    public TableSlot getSlot(int row, int column) {
        return new TableSlot(rows().getJSONArray(row).getJSONObject(column));
    }
}
