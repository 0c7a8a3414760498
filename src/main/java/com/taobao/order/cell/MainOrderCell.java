/*
 * A main order cell in the render list. It keeps its StorageComponent in its own storageComponent2
 * field through overridden accessors, and holds a child list of OrderCells for its items. That
 * list is created on the first add, or can be replaced with setOrderCells.
 */
package com.taobao.order.cell;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * render 单个主订单格子对象
 */
public class MainOrderCell extends OrderCell {

    private StorageComponent storageComponent2;
    private List<OrderCell> orderCells; //商品列表项

    public MainOrderCell() {
        super(CellType.MAIN);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public StorageComponent getStorageComponent() {
        return storageComponent2;
    }

    @Override
    public void setStorageComponent(StorageComponent storageComponent) {
        storageComponent2 = storageComponent;
    }

    public List<OrderCell> getOrderCells() {
        return orderCells;
    }

    public void setOrderCells(List<OrderCell> orderCells) {
        this.orderCells = orderCells;
    }

    /**
     * The list is created here before size() is read; appending at size() puts the cell at the
     * end.
     */
    public void addOrderCell(OrderCell orderCell) {
        if(this.orderCells == null){
            this.orderCells = new ArrayList<OrderCell>();
        }
        // A null cell is dropped by the two-argument overload.
        addOrderCell(orderCell, orderCells.size());
    }

    public void addOrderCell(OrderCell orderCell, int index) {
        if(orderCell == null) {
            return;
        }

        if(this.orderCells == null) {
            this.orderCells = new ArrayList<OrderCell>();
        }

        // index must be between 0 and size; ArrayList.add throws IndexOutOfBoundsException
        // otherwise, e.g. index 3 on a two-item list.
        this.orderCells.add(index, orderCell);
    }

    @Override
    public CellType getCellType() {
        return CellType.MAIN;
    }
}
