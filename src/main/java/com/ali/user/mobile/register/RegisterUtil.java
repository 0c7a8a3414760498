/*
 * Helpers for the register screens. fillData flattens grouped country-code results into one
 * RegionInfo list for an indexed region picker, and fills the caller's map and letter list with
 * each group's index and start position. setPucLink makes a checkbox's link text open a URL in
 * HtmlActivity.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.webview.HtmlActivity;
import com.alipay.aliusergw.biz.shared.processer.register.vo.CountryCodeInfo;
import com.alipay.aliusergw.biz.shared.processer.register.vo.CountryCodeRes;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterUtil {

    public RegisterUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 组装地区列表数据
     */
    public static ArrayList<RegionInfo> fillData(List<CountryCodeRes> list, HashMap<String, Integer> map, List<String> letters) {
        /**
         * 创建一个对象
         */
        ArrayList<RegionInfo> regionInfoList = new ArrayList<RegionInfo>();
        
        
        // count is the position the next RegionInfo takes in the returned list, so each map value
        // is the list index of a group's first entry.
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            CountryCodeRes countryCodeRes = list.get(i);
            List<CountryCodeInfo> countryCodeInfos = countryCodeRes.countryCodeList;
            for (int k = 0; k < countryCodeInfos.size(); k++) {
                CountryCodeInfo countryCodeInfo = countryCodeInfos.get(k);
                RegionInfo regionInfo = new RegionInfo();
                // While a group's index is still "#", the entry gets the label 常用 and the caller's
                // CountryCodeRes index is changed to ★, which later entries and the map key then
                // use; groups "#" (2 entries) and "A" (3) give map {★=0, A=2} and letters [★, A].
                if(countryCodeRes.index.equals("#")){
                    regionInfo.mCharacter = "常用";
                    countryCodeRes.index = "★";
                }else{
                    regionInfo.mCharacter = countryCodeRes.index;
                }
                
                // Only a group's first entry shows the letter header and records the group in map
                // and letters; an empty group adds nothing, not even a letter.
                if(k==0){
                    regionInfo.isDisplayLetter = true;
                    map.put(countryCodeRes.index, count);
                    letters.add(countryCodeRes.index);
                }else{
                    regionInfo.isDisplayLetter = false;
                }
                regionInfo.mRegionName = countryCodeInfo.country;
                // Appending "" turns the country code into its string form.
                regionInfo.mRegionNumber = countryCodeInfo.countryCode + "";
                //设置 正则表达式
                regionInfo.mDomain = countryCodeInfo.domain;
                regionInfo.mRegularExpression = countryCodeInfo.regular;
                // A CN-domain entry stores its regex in the static
                // AliUserRegisterActivity.mPattern, which every reader of that field shares; the
                // last CN entry seen wins.
                if(!TextUtils.isEmpty(regionInfo.mDomain) && "CN".equals(regionInfo.mDomain.toUpperCase())){
                    AliUserRegisterActivity.mPattern = regionInfo.mRegularExpression;
                }
                
                count ++ ;
                regionInfoList.add(regionInfo);
            }
        }
        
        return regionInfoList;
    }

    public static void setPucLink(final Activity activity, AUCheckboxWithLinkText mRegProtocolCheckBox, final String linkUri){
        // The link text is made clickable and focusable so that it receives the click listener set
        // below.
        mRegProtocolCheckBox.getLinkTextView().setClickable(true);  
        mRegProtocolCheckBox.getLinkTextView().setFocusable(true); 
        mRegProtocolCheckBox.getLinkTextView().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Each tap builds a new Intent for HtmlActivity with linkUri under
                // HtmlActivity.URL and starts it from the given activity, not from the view's
                // context.
                Intent intent = new Intent();
                intent.setClass(v.getContext(), HtmlActivity.class);
                intent.putExtra(HtmlActivity.URL, linkUri);
                activity.startActivity(intent);  
            }
        });
    }
    
    
}
