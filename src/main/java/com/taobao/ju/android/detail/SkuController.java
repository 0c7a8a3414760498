/*
 * Drives the SKU selection sheet on the detail page, holding a NewSkuModel built from the detail
 * NodeBundle and one JuMainSkuFragment that is created on first show and then reused. show makes
 * the container visible, puts the fragment in it and, when the fragment is not visible, gives it
 * the model, display style and listeners before showing it. SkuNotifyListener and
 * SkuVisibilityListener call back into hide, reset, the model and the container; handlerKey names
 * the DetailHandler entry that receives results.
 */
package com.taobao.ju.android.detail;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.SkuBaseNode;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.style.ColorStyle;
import com.taobao.tao.sku.style.ColorStyleProvider;
import com.taobao.tao.sku.model.dto.SkuDisplayDTO;

import java.util.ArrayList;

public class SkuController {
    private JuMainSkuFragment skuFragment;
    private FragmentManager fragmentManager;
    View container;
    NewSkuModel skuModel;
    String handlerKey;
    private NodeBundle detailNode;


    public SkuController( FragmentManager fm, View container, String key, NodeBundle nodeBundle ){
        this.fragmentManager = fm;
        this.container = container;
        this.handlerKey = key;
        this.detailNode = nodeBundle;
        skuModel = new NewSkuModel( nodeBundle );
    }

    public void updateSKU(final NodeBundle node){
        this.detailNode = node;
        if(this.skuModel != null) {
            // An existing model is reset in place, and a fragment already created is handed the
            // model again so it shows the new node.
            this.skuModel.reset(this.detailNode);
        } else {
            this.skuModel = new NewSkuModel(this.detailNode);
        }
        if(this.skuFragment != null){
            this.skuFragment.setSkuModel(this.skuModel);
        }
    }


    public void show(boolean isAddCart){
        container.setVisibility(View.VISIBLE);

        if( skuFragment == null ){
            skuFragment = new JuMainSkuFragment();
        }
        // The fragment is placed in the container on every show; the transaction runs later, so
        // its view can still be null just below.
        fragmentManager.beginTransaction().replace( container.getId(), skuFragment ).commitAllowingStateLoss();
        if( skuFragment==null || !skuFragment.isVisible() ){
            View view = skuFragment.getView();
            if(view != null){
                view.setBackgroundColor(0x00000000);
            }
            skuFragment.setSkuModel(skuModel);
            ColorStyleProvider.setColorStyle(new ColorStyle(3));

            SkuDisplayDTO displayDTO = new SkuDisplayDTO();

            // The confirm button style follows the action: add to cart or buy.
            if( isAddCart ){
                displayDTO.bottomBarStyle = "bottombar_style_confirm_addcart";
            }else{
                displayDTO.bottomBarStyle = "bottombar_style_confirm_buy";
            }
            skuFragment.setDisplayDTO(displayDTO);
            skuFragment.setSkuOutsideNotifyListener( new SkuNotifyListener( this ) );

            //SKU隐藏监听
            skuFragment.setOnInVisibleListener(new SkuVisibilityListener(this));
            skuFragment.show( fragmentManager );
        }
    }

    /**
     * True when the node has any SKU property or any input component; false without a node or its
     * skuBaseNode.
     */
    public boolean hasSkus() {
        boolean has = false;
        if (detailNode != null && detailNode.skuBaseNode != null) {
            ArrayList<SkuBaseNode.SkuProperty> properties = detailNode.skuBaseNode.skuProperties;
            ArrayList<BaseInputView> inputs = detailNode.skuBaseNode.components;
            return (properties != null && !properties.isEmpty()) || (inputs != null && !inputs.isEmpty());
        }
        return has;
    }

    public void hide(){
        if( skuFragment!=null && skuFragment.isVisible() ){
            skuFragment.hide( fragmentManager );
        }
    }

    public void reset(){
        // Does nothing until show has created the fragment.
        if( skuFragment != null && skuModel != null && detailNode != null ){
            skuModel.reset( detailNode );
            skuFragment.setSkuModel( skuModel );
        }
    }

    public boolean onBackPressed(){
        // False when the sheet is absent or hidden, leaving the back press to the caller.
        if( skuFragment != null && skuFragment.isVisible() ){
            // 返回true表示事件被SkuFragment内部消耗
            return skuFragment.onBackPressed();
        }
        return false;
    }
}
