/*
 * Provides a selector element drawn as a blank View, sized by measuring a fixed title string. A
 * click opens an AlertDialog listing each child's text. The selected index, an oninput handler and
 * an options object are exposed to script. Through Options, script can add TOption children. The
 * script config JSON for Options is built once and cached in a static field shared by all
 * selectors. dispatchOnInput runs the inline oninput script if there is one, or else the
 * registered handler.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;
import com.taobao.verify.Verifier;

import java.lang.reflect.Method;

/**
 * 选择组件, 用于放置多个TOption控件, 点击时弹出选项列表
 *
 */
public class TSelector extends TBaseComponent {
	// 缓存
	private static String cachedOptionsJson = "";
    /**
     * Starts at 0 and is stored exactly as script sets it.
     */
    private int selectIndex;
    private String oninputHandler =  "";
    
    private Options options = new Options();


    public TSelector(TemplateLayoutParams proparser, TemplateWindow window) {
        super(proparser, window);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    void inflateView(Activity activity) {
        View view = new View(activity);

        Paint mPaint = new Paint();
        // The default size is 12 * UiUtil.DP; an explicit textSize is converted first.
        mPaint.setTextSize(this.mProparser.textSize == TemplateLayoutParams.DEFAULT_UNITSPEC ? 12 * UiUtil.DP
                : UiUtil.convertPxToDp(this.mProparser.textSize));
        // The size comes from the dialog title text, and both dimensions are stored as unit specs
        // in the params.
        int width = (int)mPaint.measureText("选择证件类型");
        Paint.FontMetrics  fontMetrics = mPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent-fontMetrics.ascent;
        this.mProparser.widthStr = TemplateUnitSpec.makeUnitSpec(width, 536870912);
        this.mProparser.heightStr = TemplateUnitSpec.makeUnitSpec((int)fontHeight, 536870912);

        mProparser.view = view;
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String parentobj) throws NoSuchMethodException {
        super.putJsConfig(helper, parentobj);
        Method mtd = this.getClass().getMethod("getOptions");
        helper.putFieldConfig(this.getJsObjName(), "options", mtd, null);
        helper.putFieldConfig(parentobj, "selectedIndex", this.getClass().getMethod("getSelectIndex"), this.getClass().getMethod("setSelectIndex", int.class));
        helper.putFieldConfig(parentobj, "oninput", null, this.getClass().getMethod("setOninput", String.class));
    }

	public void setOninput(String handleFunction) {
		this.oninputHandler = handleFunction;
	}
    public int getSelectIndex(){
        return this.selectIndex;
    }
    
    /**
     * 设置选中option的下标
     * 
     * @param selectIndex
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
    public Options getOptions(){
    	return this.options;
    }

    @Override
    public int getOffsetWidth() {
        // Converts the stored pixel width back to dp units. For example, 180 px with DP 3 gives
        // 60.
        int width = TemplateUnitSpec.getValue(this.mProparser.widthStr);
        return (int)(width / UiUtil.DP);
    }
    @Override
    public int getOffsetHeight() {
        int height = TemplateUnitSpec.getValue(this.mProparser.heightStr);
        return (int) (height / UiUtil.DP);
    }
    @Override
    public void fillElementView(Activity activity){
        // Does not call super; it only attaches this element as the click listener.
        mProparser.view.setOnClickListener(this);
    }
	
	/**
	 * The inline onInputScript takes priority. Otherwise the named handler is called with no
	 * arguments, and nothing happens when both are empty.
	 */
	final void dispatchOnInput() {
		if (!TextUtils.isEmpty(mProparser.onInputScript)) {
			mWindow.executePropertyScript(mProparser.onInputScript, ScriptPropertyType.oninput);
		} else if (!TextUtils.isEmpty(oninputHandler)) {
			mWindow.callJsMethod(oninputHandler, null);
		}
	}
    private void showOptionsDialog(){
    	// With no children, no dialog is shown.
    	if(this.mChildElements.size() > 0){
    		AlertDialog.Builder builder=new AlertDialog.Builder(mWindow.getContext());

		 	builder.setTitle("选择证件类型");
		 	String items[]=new String[this.mChildElements.size()];
		 	for(int i = 0; i < items.length; i++){
		 		// Each dialog row shows its child's text, in the same order as the children.
		 		items[i] = this.mChildElements.get(i).mProparser.text;
		 	}


		 	builder.setItems(items, new SelectorItemClickListener(this));
		 	AlertDialog alertDialog = builder.create();
		 	alertDialog.show();
    	}
    }

    
    @Override
    public void onClick(View v){
    	super.onClick(v);
    	showOptionsDialog();
    	return ;
    }
    
    
    public class Options implements TScriptable{
    	public Options() {
    		if (Boolean.FALSE) {
    			String.valueOf(Verifier.class);
    		}
    	}
    	@Override
    	public String getScriptConfigJson() throws NoSuchMethodException{
    		// An empty string means not built yet. The JSON depends only on the name "options" and
    		// the add method, so one copy serves every selector and window.
    		if(TextUtils.isEmpty(TSelector.cachedOptionsJson)){
    			TScriptConfigHelper helper = TScriptConfigHelper.getInstance();
        		Method mtd = Options.class.getMethod("add", TOption.class);
        		helper.putMethodConfig(this.getJsObjName(), "add", mtd);
        		TSelector.cachedOptionsJson = helper.getScriptJsonString(this.getJsObjName());	
    		}
    		return cachedOptionsJson;
    	}
    	public void add(TOption option){
    		// Appends to the owning selector's children, and the same option may be added more
    		// than once.
    		TSelector.this.mChildElements.add(option);
    	}
		@Override
		public String getJsObjName() {
			return "options";
		}
		@Override
		public int getWindowHashCode() {
			// Links this options object to the owning selector's window.
			return TSelector.this.mWindow.hashCode();
		}
    }

}
