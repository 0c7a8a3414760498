/*
 * Models one rendered cell of an order list: a cell type, an ordered list of components, a storage
 * component and the JSON the cell came from. A cell is built either from server JSON, where
 * ComponentFactory turns each cellData entry into a component, or from a type plus an optional
 * parent whose storage component and origin data references it takes over. getCellKey joins the
 * type string with the storage component's main order id. The dynamic-template accessors look up
 * template data by that same type string, once a DynamicComponent has been set.
 */
package com.taobao.order.cell;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentFactory;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * render 订单格子对象
 */
public class OrderCell {

    private CellType cellType; //格子类型
    private List<BaseComponent2> componentList; //当前格子列表项
    private StorageComponent storageComponent; //当前格子存储组件
    private String cellTypeString; //服务端给的格子类型
    private JSONObject originData; //构建格子的 JSON
    private DynamicComponent dynamicComponent; //动态模板

    public OrderCell(CellType cellType) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.cellType = cellType;
    }

    /**
     * A cell split off another: it keeps the parent's storage and data.
     */
    public OrderCell(CellType cellType, OrderCell parent) {
        this(cellType);
        if (parent != null) {
            // Only references are copied, so this cell and its parent point at the same storage
            // component and the same JSON object.
            this.storageComponent = parent.getStorageComponent();
            this.originData = parent.originData;
        }
    }

    public OrderCell(CellType cellType, OrderCell parent, boolean fromParent) {
        // When fromParent is false the parent is passed as null, so storage and origin data stay
        // null.
        this(cellType, fromParent ? parent : null);
    }

    public OrderCell(String cellType) {
        this(cellType, null);
    }

    public OrderCell(String cellType, OrderCell parent) {
        this(CellType.getComponentTypeByDesc(cellType), parent);
        // Set after the lookup, so getCellTypeString returns this string exactly as given,
        // whatever CellType the lookup produced.
        this.cellTypeString = cellType;
    }

    /**
     * 由 JSON 数据构建格子
     *
     * @param componentJson
     */
    public OrderCell(JSONObject componentJson) {
        // A null JSON leaves every field null, including the component list.
        if (componentJson != null) {
            String cellType = componentJson.getString("cellType");
            this.cellTypeString = cellType;
            this.originData = componentJson;
            this.cellType = CellType.getComponentTypeByDesc(cellType);

            JSONArray cellDataArray = componentJson.getJSONArray("cellData");
            // Without a cellData array the list stays null until addComponent creates it.
            if (cellDataArray != null) {
                componentList = new ArrayList<BaseComponent2>();
                for (int index = 0; index < cellDataArray.size(); index++) {
                    JSONObject data = cellDataArray.getJSONObject(index);
                    // An entry whose make throws is skipped, so the list can be shorter than
                    // cellData. A null returned by make is still added.
                    try {
                        Component component = ComponentFactory.make(data);
                        componentList.add(component);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setStorageComponent(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    /**
     * Returns the first component of the given type. For BIZ, its tag must also equal
     * componentTag's desc, and componentTag must then be non-null. For other types the tag is
     * ignored.
     */
    public BaseComponent2 getComponent(ComponentType componentType, ComponentTag componentTag) {
        if (componentList != null && componentList.size() > 0) {
            Iterator<BaseComponent2> iterator = componentList.iterator();
            while (iterator.hasNext()) {
                BaseComponent2 component = iterator.next();
                // The first match in list order wins, so when two components share a type only the
                // earlier one is returned.
                if (component != null && component.getType() == componentType) {
                    if (componentType == ComponentType.BIZ) {
                        if (componentTag.getDesc().equals(component.getTag())) {
                            return component;
                        }
                    } else {
                        return component;
                    }
                }
            }
        }
        return null;
    }

    public CellType getCellType() {
        return cellType;
    }

    public void setCellType(CellType cellType) {
        this.cellType = cellType;
    }

    public String getCellTypeString() {
        // The server's string takes precedence, and the enum's desc is used only when no string
        // was given.
        return cellTypeString != null ? cellTypeString : (cellType == null ? null : cellType.getDesc());
    }

    public JSONObject getOriginData() {
        return originData;
    }

    /** The key is derived from the cell's data at each call, so a changed origin data needs nothing refreshed. */
    public void updateOrderCellKey() {
    }

    public String getCellKey() {
        StorageComponent storage = getStorageComponent();
        // For a type string "order" and a main order id "123" the key is "order_123". Without
        // storage it is "order_". If the type string is null, string concatenation makes the key
        // start with "null_".
        return getCellTypeString() + "_" + (storage == null ? "" : storage.getMainOrderId());
    }

    public void setDynamicComponent(DynamicComponent dynamicComponent) {
        this.dynamicComponent = dynamicComponent;
    }

    public DynamicComponent getDynamicComponent() {
        return dynamicComponent;
    }

    public DynamicComponent.TemplateData getDynamicTemplateData() {
        // Template data is looked up by the same string getCellTypeString returns, so a cell with
        // a raw server type queries with that raw string.
        return dynamicComponent == null ? null : dynamicComponent.getTemplateData(getCellTypeString());
    }

    public String getDynamicCellTypeString() {
        // Returns null as long as no dynamic component is set, even though getCellTypeString may
        // have a value.
        return dynamicComponent == null ? null : getCellTypeString();
    }

    public List<BaseComponent2> getComponentList() {
        return componentList;
    }

    /**
     * Null components are accepted. getComponent skips them.
     */
    public void addComponent(BaseComponent2 component, boolean keep) {
        addComponent(component);
    }

    public void addComponent(BaseComponent2 component) {
        // Created lazily, because the JSON constructor leaves the list null when cellData is
        // absent.
        if(this.componentList == null){
            this.componentList = new ArrayList<BaseComponent2>();
        }
        this.componentList.add(component);
    }
}
