/*
 * Layout parameters for one template element. parse() reads a DOM node's JSON attributes and the
 * styles of its CSS classes into public fields that view-building code reads: view type, text,
 * event scripts, colors, sizes, and four-slot margin, padding, border and position arrays ordered
 * left, top, right, bottom. Values containing {{ and }} are not applied but kept in markableProps,
 * and setTemplateElement flags the element for markup when any exist. Once the owning window has
 * run onload, many setters exposed to script under the name "style" register this object with
 * AnimatorLayoutUtil. While a transition is active, size, margin, padding and position changes go
 * to the animator instead of being stored.
 */
package com.alipay.android.app.template.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.debug.DebugLog;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.anim.ITemplateAnimator;
import com.alipay.android.app.template.anim.TemplateAnimatorFactory;
import com.alipay.android.app.template.view.AlignType;
import com.alipay.android.app.template.view.DecorationType;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.OverflowType;
import com.alipay.android.app.template.view.PositionType;
import com.alipay.android.app.template.view.StyleEnum;
import com.alipay.android.app.template.view.TScaleType;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TElement;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TemplateLayoutParams extends FrameLayout.LayoutParams implements
        TScriptable, Cloneable
{
    /**
     * Marks a value as not set. The constructors fill sizes, font size, border radius and the
     * four-slot arrays with it, and initLayoutType compares widthStr against it to tell that no
     * width was given.
     */
    public static final int DEFAULT_UNITSPEC = TemplateUnitSpec.makeUnitSpec(0,
            -1073741824);


    /**
     * Widget kind. parse derives it from the tag, then the type attribute, then certain class
     * names, each later step overriding the earlier one. initLayoutType and noNeedToParseChildren
     * read it.
     */
    public ViewType viewType;
    /**
     * 控件类型
     */
    public String tagName;

    /**
     * Content shown by the widget. For text tags it is the trimmed text attribute; for select,
     * input and checkbox, the value without surrounding Chinese quotes; for tags that flatten
     * their children, the children rebuilt as HTML.
     */
    public String text = "";
    
    public String id = "";
    
    /**
     * Raw value attribute. Unlike text, it keeps any surrounding quotes.
     */
    public String value = "";
    
    /**
     * Raw src attribute; when it contains markup it is also recorded in markableProps, but this
     * field still holds the template text.
     */
    public String src = "";
    
    public String defaultValue;

    public boolean defaultChecked;
    
    public String failureValue;

    /**
     * Set from text-align; null while no alignment was given.
     */
    public AlignType contentAlign = null;

    /**
     * Null until a display style or initLayoutType sets it. initLayoutType fills it only when it
     * is still null, so an explicit display wins.
     */
    public LayoutType layoutType;

    /**
     * During parsing only the value vertical of -webkit-box-orient changes this. setOrientation
     * maps any other value back to horizontal.
     */
    public int orientation = LinearLayout.HORIZONTAL;

    /**
     * Border widths as unit specs in left, top, right, bottom order; each slot starts at
     * DEFAULT_UNITSPEC.
     */
    public int[] borders;

    /**
     * Starts at DEFAULT_UNITSPEC. border-radius stores the value from convertUnit passed through
     * convertPxToDp.
     */
    public int borderRadius;

    /**
     * Holds the last color token of a border declaration, stored as written, or the value of
     * border-color after parseStandarColor.
     */
    public String borderColor = "";

    /**
     * Allocated lazily with three slots indexed by the style's state index. Slot 0 is the one
     * getColor reads and setColor(String) writes.
     */
    public String[] textColors;

    /**
     * Three state slots like textColors. The public setBackgroundColor(String) clears the other
     * slots first.
     */
    public String[] bgColors;

    // bgImages的下标和textColors/bgColors的下标是一样对应的
    public String[] bgImages;

    /**
     * Class names from the class or css attribute, split on runs of spaces.
     */
    public String[] classes;

    /**
     * Font size from font-size, converted with convertUnit(value, false); DEFAULT_UNITSPEC until
     * set.
     */
    public int textSize;

    /**
     * Replaced from contentMode unless that value needs markup or TScaleType.valueOf rejects it.
     */
    public TScaleType scaleType = TScaleType.ScaleToFill;
    /**
     * 宽的MeasureSpec，即Width
     * */
    public int widthStr = DEFAULT_UNITSPEC;
    
    /**
     * 高的MeasureSpec
     * */
    public int heightStr = DEFAULT_UNITSPEC;
    
    /**
     * 最大宽的MeasureSpec
     * */
    public int maxWidthStr = DEFAULT_UNITSPEC;
    
    /**
     * 最大高的MeasureSpec
     * */
    public int maxHeightStr = DEFAULT_UNITSPEC;
    
    /**
     * 最小高的MeasureSpec
     * */
    public int minHeightStr = DEFAULT_UNITSPEC;
    
    /**
     * 最小宽的MeasureSpec
     * */
    public int minWidthStr = DEFAULT_UNITSPEC;
    
    /**
     * Width and height from background-size. A single token sets only this width and leaves
     * backgroundHSize as it was.
     */
    public int backgroundWSize;
    
    public int backgroundHSize;
    //是否支持I字放大
    public boolean mFontSizeAdjust = false;
    
    /**
     * Margins in left, top, right, bottom order. setMargin replaces the whole array; the per-side
     * setters write into it in place.
     */
    public int[] margins;

    /**
     * True only when the selected attribute equals selected exactly; a value such as true gives
     * false.
     */
    public boolean selected;

    /**
     * Box flex weight, -1 until set. Parsing truncates -webkit-box-flex to a whole number, while
     * setWebkitBoxFlex keeps the fraction.
     */
    public float weight = -1f;

    /**
     * 1 means fully opaque. setOpacity applies values of zero or more to the live view after
     * onload.
     */
    public float opacity = 1f;

    /**
     * Paddings in left, top, right, bottom order, updated the same way as margins.
     */
    public int[] paddings;

    /**
     * Written by setzIndex without registering for relayout.
     */
    public int zIndex;

    /**
     * -1 until a -webkit-filter value of the form blur(...) is parsed.
     */
    public int blurRadius = -1;

    /**
     * Every string passed to setCssText is appended here with no separator, so getCssText returns
     * the whole history.
     */
    public String cssText = "";

    public String fontWeight = "";
    
    public String fontFamily = "";

    /**
     * Event scripts hold the raw attribute text. onclick, the mouse handlers, oninput and
     * onlongpress are also recorded in markableProps when they contain markup; onkeydown, onkeyup
     * and onload never are.
     */
    public String onClickScript = "";
    
    public String onLongClickScript = "";

    public String onLoadScript = "";
    
    public String onMouseDownScript = "";
    
    public String onMouseMoveScript = "";
    
    public String onMouseOutScript = "";
    
    public String onMouseOverScript = "";
    
    public String onMouseUpScript = "";
    
    public String onInputScript = "";
    
    public String onKeyDownScript = "";
   
    public String onKeyUpScript = "";
   
    /**
     * Filled from the placeholder attribute.
     */
    public String hint = "";

    /**
     * From -webkit-box-pack; contentAlignV below comes from -webkit-box-align.
     */
    public AlignType contentAlignH = null;

    public AlignType contentAlignV = null;

    public DecorationType textDecoration;

    public String keyboard = "";

    /**
     * Falls back to staticc when setPosition gets a name that PositionType.valueOf rejects.
     */
    public PositionType positionType = PositionType.staticc;

    public OverflowType textOverflow;

    /**
     * -1 until -webkit-line-clamp sets it. That value must be an integer, or Integer.parseInt
     * throws NumberFormatException.
     */
    public int maxLines = -1;

    /**
     * Set from the overflow style or setOverflow; a rejected name leaves it unchanged.
     */
    public OverflowType contentOverflow;

    public String whiteSpace = "normal";

    public String name = "";

    public String href = "";

    /**
     * Separate from mFontSizeAdjust, which is the field parseStyle writes. This class never
     * assigns this one.
     */
    public boolean fontSizeAdjust;

    /**
     * Raw visibility style text.
     */
    public String visibleStr;

    /**
     * Last non-empty display value. It is kept even when LayoutType does not recognize it.
     */
    public String displayStr;

    /**
     * True when the disabled attribute is disabled or true.
     */
    public boolean isDisabled;

    public boolean isFocus;

    /**
     * The Android view these params describe. Setters that update the live view use it, and clone
     * leaves it null in the copy.
     */
    public View view;

    /**
     * Left, top, right, bottom offsets as unit specs, written by the position styles and by
     * setLeft, setTop, setRight and setBottom.
     */
    public int[] positions = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };

    /**
     * Integer offsets in the same order; getLeft and its siblings read this array, not positions.
     */
    public int[] positionsInt = new int[4];

    public boolean needWrap;

    public boolean mParentWebkitBox;

    public boolean isSingleLine;

    /**
     * Values containing {{ and }}, keyed by attribute name or by the style enum's string form. For
     * styles, the whole name:value declaration is stored. clone does not copy this map, so a clone
     * shares it.
     */
    public HashMap<String, String> markableProps = new HashMap<String, String>();

    public LayoutType parentLayoutType;
    
    /**
     * Together with a window that has run onload, lets size and position changes go to mAnimator.
     * setTransition clears it for non-positive durations but never sets it.
     */
    public boolean mNeedAnim;
    
    /**
     * Transition length in milliseconds from setTransition; -1 until set.
     */
    public int mTransition = -1;
    
    /**
     * -1 until line-height is parsed.
     */
    public int lineHeight = -1;
    
    /**
     * Created once per instance from TemplateAnimatorFactory; a clone shares the same animator.
     */
    private final ITemplateAnimator mAnimator;

    /**
     * Owning element. Most live-update paths check it and whether its window has executed onload.
     */
    private TElement mElement;
    
    /**
     * Set by destroy and reported by isDestroyed.
     */
    private boolean destroyed = false;
    

    /**
     * Defaults to full width and content height. Every size-like field and the four-slot arrays
     * are then reset to DEFAULT_UNITSPEC, so later code can tell unset values from set ones.
     */
    public TemplateLayoutParams()
    {
        super(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // 不会执行，仅引用Verifier类
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        borders = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        margins = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        paddings = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        borderRadius = textSize = widthStr = heightStr = maxHeightStr = maxWidthStr = backgroundWSize = backgroundHSize = minHeightStr = minWidthStr = DEFAULT_UNITSPEC;

        this.mAnimator = TemplateAnimatorFactory.getTemplateIcecreamAnimator();
    }
    
    /**
     * Copies width and height from existing ViewGroup.LayoutParams through the FrameLayout
     * constructor, then applies the same unset defaults as the no-argument constructor.
     */
    public TemplateLayoutParams(ViewGroup.LayoutParams prams)
    {
        super(prams);
        borders = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        margins = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        paddings = new int[] { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        borderRadius = textSize = widthStr = heightStr = maxHeightStr = maxWidthStr = backgroundWSize = backgroundHSize = minHeightStr = minWidthStr = DEFAULT_UNITSPEC;

        this.mAnimator = TemplateAnimatorFactory.getTemplateIcecreamAnimator();
    }

    /**
     * Call after parse, because the markup flag depends on what markableProps holds at this
     * moment; properties added to it later do not set the flag.
     */
    public void setTemplateElement(TElement element)
    {
        mElement = element;
        //如果属性中含有需要markup的值，则标记该element需要markup
        if (!markableProps.isEmpty()) {
            element.setNeedMarkUp();
        }
    }

    public TElement getTemplateElement()
    {
        return mElement;
    }
    
    /**
     * Does nothing without a view. When animation is on, the window has run onload and an animator
     * exists, the animator performs the relayout using mTransition milliseconds; otherwise the
     * view's own requestLayout runs.
     */
    public void requestLayout(){
        if (view == null){
            return;
        }
    	if (mNeedAnim && mElement != null && this.mElement.getWindow().isExecutedOnload() && mAnimator != null) {
    		mAnimator.requestLayout(mTransition, view);
        }else{
            view.requestLayout();
        }
    }
    
    /**
     * 将dom的attribute内容提取到layout中
     *
     * @param attribute
     *            dom中的attribute数据段
     * @param classStyle
     *            样式类名到样式内容的映射
     */
    public void parse(JSONObject attribute, Map<String, String> classStyle)
    {
        // tagName changes only when a tag is present, so without a tag it keeps its previous
        // value.
        if (attribute.has("tag"))
        {
            tagName = attribute.optString("tag");
        }

        // script标签内的内容不需要生成
        if (TextUtils.equals(tagName, "script"))
        {
            return;
        }

        // Lookup failures are logged and leave viewType as it was, which is null on a fresh
        // instance; a class name further down can still set it.
        try
        {
            viewType = ViewType.valueOf(tagName);

            // type不为空时，type的值覆盖tag
            if (attribute.has("type"))
            {
                // A type attribute takes priority over the tag. For example, tag input with type
                // password gives ViewType.password.
                viewType = ViewType.valueOf(attribute
                        .optString("type"));
            }
        }
        catch (Exception e)
        {
            DebugLog.printExceptionStackTrace(e);
        }

        // 有些操作是要在创建view的时候才增加，但是对于android来说，布局信息很多都在属性里面，
        // 所以会在initView后面才能确定view的内容信息
        // 为了后面在view的创建阶段能够取到数据，所以这里要提前赋值
        // 例如id，src等
        if (TextUtils.equals("text", tagName))
        {
            // This branch is chosen by tag name, not viewType; text nodes take their trimmed text
            // attribute.
            text = attribute.optString("text").trim();
        }
        else if (viewType == ViewType.select || viewType == ViewType.input
                || viewType == ViewType.checkbox)
        {
            if (attribute.has("value"))
            {
                // 去掉value前后的中文引号
                String valueStr = attribute.optString("value").trim();
                // Example: “abc” loses its first and last characters and becomes abc; abc” becomes
                // abc. A value with only straight quotes is left as it is.
                if (valueStr.startsWith("“")) {
                	valueStr = valueStr.substring(1);
                }
                if (valueStr.endsWith("”")){
                	valueStr = valueStr.substring(0, valueStr.length() - 1);
                }
                text = valueStr;
            }
            
        }
        else if (noNeedToParseChildren(viewType))
        {
            // Children of these tags are flattened into HTML text for this widget, through
            // mergeDomIntoHtml, rather than handled as separate nodes here.
            JSONArray children = attribute
                    .optJSONArray("children");
            if (children != null && children.length() > 0)
            {
                text = mergeDomIntoHtml(children).trim();
            }
        }
        
        if (attribute.has("autofocus")) {
            isFocus = attribute.optBoolean("autofocus");
        }
        
        if (attribute.has("id"))
        {
            id = attribute.optString("id");
        }

        if (attribute.has("src")) {
            src = attribute.optString("src");
            // src still receives the raw template text; the markableProps entry is what records
            // that it must be resolved.
            if (isNeedMarkUp(src)){
                markableProps.put("src", src);            	
            }
        }
        
        if (attribute.has("defaultvalue")) {
        	defaultValue = attribute
                    .optString("defaultvalue");
        	if (isNeedMarkUp(defaultValue)){
                markableProps.put("defaultvalue", defaultValue);            	
            }
        }
        
        if (attribute.has("keyboard")) {
        	keyboard = attribute
                    .getString("keyboard");
        }

        if (attribute.has("defaultChecked")) {
        	defaultChecked = attribute.optBoolean("defaultChecked");
        }
        
        if (attribute.has("failurevalue")) {
        	failureValue = attribute
                    .optString("failurevalue");
        }
        
        if (attribute.has("disabled"))
        {
            String disable = attribute.optString("disabled");
            // Only the exact strings disabled and true disable the widget; disabled="false" gives
            // false. A markup value is also recorded so it can be evaluated later.
            isDisabled = TextUtils.equals(disable, "disabled") || TextUtils.equals(disable, "true");
            if (isNeedMarkUp(disable)){
                markableProps.put("disabled", disable);      
            }
        }
        
        
        if (attribute.has("onclick")) {
        	onClickScript = attribute.optString("onclick");
            if (isNeedMarkUp(onClickScript)) {
                markableProps.put("onclick", onClickScript);
            }
        }

        if (attribute.has("onmousedown")) {
        	onMouseDownScript = attribute.optString("onmousedown");
            if (isNeedMarkUp(onMouseDownScript)) {
                markableProps.put("onmousedown", onMouseDownScript);
            }
        }
       
        if (attribute.has("onmousemove")) {
        	onMouseMoveScript = attribute.optString("onmousemove");
            if (isNeedMarkUp(onMouseMoveScript)) {
                markableProps.put("onmousemove", onMouseMoveScript);
            }
        }
        
        if (attribute.has("onmouseout")) {
        	onMouseOutScript = attribute.optString("onmouseout");
            if (isNeedMarkUp(onMouseOutScript)) {
                markableProps.put("onmouseout", onMouseOutScript);
            }
        }
       
        if (attribute.has("onmouseover")) {
        	onMouseOverScript = attribute.optString("onmouseover");
            if (isNeedMarkUp(onMouseOverScript)) {
                markableProps.put("onmouseover", onMouseOverScript);
            }
        }
       
        if (attribute.has("onmouseup")) {
        	onMouseUpScript = attribute.optString("onmouseup");
            if (isNeedMarkUp(onMouseUpScript)) {
                markableProps.put("onmouseup", onMouseUpScript);
            }
        }  
        
        if (attribute.has("oninput")) {
        	onInputScript = attribute.optString("oninput");
        	 if (isNeedMarkUp(onInputScript)) {
                 markableProps.put("oninput", onInputScript);
             }
        }  
        
        // onkeydown and onkeyup are stored without a markup check.
        if (attribute.has("onkeydown")) {
        	onKeyDownScript = attribute.optString("onkeydown");
        }  
        
        if (attribute.has("onkeyup")) {
        	onKeyUpScript = attribute.optString("onkeyup");
        }
        
        if (attribute.has("onlongpress")) {
            onLongClickScript = attribute.optString("onlongpress");
            if (isNeedMarkUp(onLongClickScript)) {
                markableProps.put("onlongpress", onLongClickScript);
            }
        }
        
        if (attribute.has("onload"))
        {
            onLoadScript = attribute.optString("onload");
        }
        
        if (attribute.has("placeholder")) {
            hint = attribute.optString("placeholder");
       }
        
        if (attribute.has("href"))
        {
            href = attribute.optString("href");
            if (isNeedMarkUp(href)){
                markableProps.put("href", href);            	
            }
        }
        
        if (attribute.has("contentMode"))
        {
            String contentMode = attribute.optString("contentMode");
            // Unlike src, a contentMode that needs markup is only recorded, and scaleType keeps
            // its current value.
            if (isNeedMarkUp(contentMode)){
                markableProps.put("contentMode", contentMode);            	
            }else{
                try
                {
                    scaleType = TScaleType.valueOf(contentMode);
                }
                catch (Exception e)
                {
                    DebugLog.printExceptionStackTrace(e);
                }
            }
        }

        if (attribute.has("name")) {
            name = attribute.getString("name");
        }
        
        if (attribute.has("value")) {
            // value keeps the raw attribute, including any Chinese quotes that were stripped from
            // text above.
            value = attribute.getString("value");
        }
        
        if (attribute.has("selected")) {
            String sele = attribute.getString("selected");
            selected = TextUtils.equals(sele, "selected");
        }
        
        // When both class and css are present, only an error is logged; class is used and css is
        // ignored.
        if (attribute.has("class")
                && attribute.has("css"))
        {
            Log.e("TemplateLayoutParams",
                    "should't specify both class and css attribute");
        }

        if (attribute.has("class")
                || attribute.has("css"))
        {
            String cssNames;
            if (attribute.has("class"))
            {
                cssNames = attribute.optString("class");
            }
            else
            {
                cssNames = attribute.optString("css");
            }

            // Without a classStyle map, or with an empty name, classes stays unset and only the
            // inline style applies.
            if (!TextUtils.isEmpty(cssNames) && classStyle != null)
            {
                StringBuffer style = new StringBuffer();
                // Runs of spaces count as one separator, so "a  b" gives the two names a and b.
                classes = cssNames.trim().split(" +");
                if (classes != null && classes.length > 0)
                {
                    for (String className : classes)
                    {
                        // 部分类名决定控件类型
                        if (TextUtils.equals(className, "dragList"))
                        {
                            viewType = ViewType.dragList;
                        }
                        else if (TextUtils.equals(className, "templatelist"))
                        {
                            viewType = ViewType.templatelist;
                        }
                        else if (TextUtils.equals(className, "progresswheel"))
                        {
                            viewType = ViewType.progresswheel;
                        }

                        // Class styles are concatenated in the order the names appear, with no
                        // separator added. Each class style string therefore needs its own
                        // trailing semicolon to stay a separate declaration.
                        if (classStyle.containsKey(className))
                        {
                            style.append(classStyle.get(className));
                        }
                    }
                }

                if (attribute.has("style"))
                {
                    style.append(attribute.optString("style"));
                }
                try
                {
                    // The merged text is written back into the caller's attribute object under
                    // style, so the JSON passed in is modified.
                    if(!TextUtils.isEmpty(style)){
                        attribute.put("style", style.toString());
                    }
                }
                catch (JSONException e)
                {
                    DebugLog.printExceptionStackTrace(e);
                }
            }
        }

        // 类样式在前，style属性在后，后出现的属性覆盖前面的
        if (attribute.has("style"))
        {
            String style = attribute.optString("style");
            parseStyle(style);
        }
        // Runs after the styles, so a display style has already set layoutType and a width style
        // has already set widthStr; either one blocks the corresponding default.
        initLayoutType(viewType);
    }
    
    /**
     * 将原来dom树的形式还原成html的形式的字符串
     *
     * @param json
     * @return
     */
    public static String mergeDomIntoHtml(JSONArray json)
    {
        if (json == null || json.length() == 0)
        {
            return "";
        }
        String html = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < json.length(); i++)
        {
            try
            {
                JSONObject obj = (JSONObject) json.get(i);
                String tagName = obj.optString("tag");
                if (TextUtils.equals(tagName, "text"))
                {
                    stringBuilder.append(obj.optString("text"));
                }
                else
                {
                    // A node without a tag is dropped together with its children.
                    if (TextUtils.isEmpty(tagName))
                    {
                        continue;
                    }

                    stringBuilder.append("<").append(tagName).append(" ");
                    // Attributes appear in the JSON object's key iteration order, and tag and
                    // children are not emitted as attributes.
                    Iterator<?> it = obj.keys();
                    while (it.hasNext())
                    {
                        String key = (String) it.next();
                        if (TextUtils.equals(key, "tag") || TextUtils.equals(key, "children"))
                        {
                            continue;
                        }
                        String value = obj.getString(key);
                        stringBuilder.append(key).append("=").append(value).append(" ");
                    }

                    // 去掉最后一个空格
                    if ((' ' == stringBuilder.charAt(stringBuilder.length() - 1)))
                    {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    stringBuilder.append(">");

                    if (obj.has("children"))
                    {
                        stringBuilder.append(mergeDomIntoHtml(obj
                                .optJSONArray("children")));
                    }

                    // /去掉最后一个空格
                    if (' ' == stringBuilder.charAt(stringBuilder.length() - 1))
                    {
                        // This runs after the children, so it can remove a space that belonged to
                        // the child text; "hi " becomes "hi" in the example above.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    stringBuilder.append("</").append(tagName).append(">");

                }
            }
            catch (JSONException e)
            {
                // A JSONException abandons the rest of that node but keeps whatever was already
                // appended, and the loop goes on with the next node.
                DebugLog.printExceptionStackTrace(e);
            }
        }
        html = stringBuilder.toString();
        return html;
    }

    /**
     * Fills layoutType only when it is still null. div, nav, body, p, span and marquee become
     * BLOCK; buttons, images and the listed input kinds become INLINE_BLOCK; any other type,
     * including null, becomes INLINE.
     */
    public void initLayoutType(ViewType type)
    {
        if (layoutType == null)
        {
            if (type == ViewType.div || type == ViewType.nav || type == ViewType.body
                    || type == ViewType.p || type == ViewType.span
                    || type == ViewType.marquee)
            {
                layoutType = LayoutType.BLOCK;
            }
            else if (type == ViewType.button || type == ViewType.img
                    || type == ViewType.input || type == ViewType.password
                    || type == ViewType.text || type == ViewType.payword
                    || type == ViewType.select || type == ViewType.month
                    || type == ViewType.num)
            {
                layoutType = LayoutType.INLINE_BLOCK;
            }
            else
            {
                layoutType = LayoutType.INLINE;
            }
        }

        // select and button are not in this list. An input with style width:100px keeps its own
        // width; an input with no width gets the fixed spec built from 169 and 0.
        if ((type == ViewType.input || type == ViewType.password || type == ViewType.month
                || type == ViewType.text || type == ViewType.num || type == ViewType.payword)
                && widthStr == DEFAULT_UNITSPEC)
        {
            // 输入类控件未指定宽度时的默认宽度
            widthStr = TemplateUnitSpec.makeUnitSpec(169,
                    0);
        }
    }

    /**
     * 检查给定的标签是否需要解析children标签的内容
     *
     * @param viewType
     * @return
     */
    public static boolean noNeedToParseChildren(ViewType viewType)
    {
        // 这些标签的子节点内容直接合并为文本，不再继续往孩子节点递归
        return viewType == ViewType.label
                || viewType == ViewType.button  || viewType == ViewType.p
                || viewType == ViewType.span || viewType == ViewType.form
                || viewType == ViewType.a || viewType == ViewType.option;
    }

    /**
     * 解析margin，padding在css的缩写，只支持以空格区分的，前后顺序固定的模式<br>
     * eg:width:auto; height:100%; padding:2px; margin:1px 2px 3px 4px;border:5px
     *
     * @param data
     * @param styledEnum
     * @param ints
     *            输出，存储resultint的整型数据
     */
    private void parseMarginPaddingBorder(String data, StyleEnum styledEnum, int[] ints)
    {
        if (styledEnum == StyleEnum.MARGIN
                || styledEnum == StyleEnum.PADDING
                || styledEnum == StyleEnum.BORDER
                || styledEnum == StyleEnum.BORDER_WIDTH)
        {
            data = data.trim();
            String[] split = data.split(" +");
            if (split.length == 1)
            {
                int left = UiUtil.convertUnit(split[0]);
                ints[0] = ints[1] = ints[2] = ints[3] = left;
            }
            else
            {
                String arr[] = new String[4];
                // Tokens beyond four are ignored. Missing ones stay null, which TextUtils.isEmpty
                // treats as empty.
                System.arraycopy(split, 0, arr, 0, Math.min(split.length, arr.length));
                // arr[3] is the fourth token and goes to slot 0; arr[2] is the third token and
                // goes to slot 3.
                String left = arr[3];
                String right = arr[2];
                ints[1] = UiUtil.convertUnit(arr[0]);
                ints[2] = UiUtil.convertUnit(arr[1]);
                // A missing fourth token mirrors slot 2, and a missing third token mirrors slot 1.
                // For example, "4px 8px" gives top 4px, right 8px, bottom 4px, left 8px.
                if (TextUtils.isEmpty(left))
                {
                    ints[0] = ints[2];
                }
                else
                {
                    ints[0] = UiUtil.convertUnit(left);
                }

                if (TextUtils.isEmpty(right))
                {
                    ints[3] = ints[1];
                }
                else
                {
                    ints[3] = UiUtil.convertUnit(right);
                }
            }
        }
        else if (styledEnum == StyleEnum.MARGIN_LEFT
                || styledEnum == StyleEnum.POSITION_LEFT
                || styledEnum == StyleEnum.PADDING_LEFT
                || styledEnum == StyleEnum.BORDER_LEFT)
        {
            ints[0] = UiUtil.convertUnit(data);
        }
        else if (styledEnum == StyleEnum.MARGIN_TOP
                || styledEnum == StyleEnum.POSITION_TOP
                || styledEnum == StyleEnum.PADDING_TOP
                || styledEnum == StyleEnum.BORDER_TOP)
        {
            ints[1] = UiUtil.convertUnit(data);
        }
        else if (styledEnum == StyleEnum.MARGIN_RIGHT
                || styledEnum == StyleEnum.POSITION_RIGHT
                || styledEnum == StyleEnum.PADDING_RIGHT
                || styledEnum == StyleEnum.BORDER_RIGHT)
        {
            ints[2] = UiUtil.convertUnit(data);
        }
        else if (styledEnum == StyleEnum.MARGIN_BOTTOM
                || styledEnum == StyleEnum.POSITION_BOTTOM
                || styledEnum == StyleEnum.PADDING_BOTTOM
                || styledEnum == StyleEnum.BORDER_BOTTOM)
        {
            ints[3] = UiUtil.convertUnit(data);
        }
    }

    /**
     * 解析style字符串，把各个属性赋值到布局参数中
     *
     * @param data style字符串
     */
    public void parseStyle(String data)
    {
        if (TextUtils.isEmpty(data))
        {
            return;
        }
        String[] styles = data.split(";");
        if (styles.length > 0)
        {
            for (String style : styles)
            {
                String[] datas = style.split(":");

                if (datas.length > 1)
                {
                    String name = datas[0].trim();
                    String value = datas[1].trim();
                    StyleEnum styledEnum = StyleEnum.valuesOf(name);
                    if (styledEnum != null)
                    {
                        // 如果属性值有列表循环语法，则不需要立即转化
                        if (isNeedMarkUp(value))
                        {
                            // The whole declaration text, not just its value, is stored under the
                            // enum's string form, and the field keeps its previous value.
                            markableProps.put(styledEnum.toString(),style);
                            continue;
                        }

                        switch (styledEnum)
                        {
                            case MARGIN:
                            case MARGIN_BOTTOM:
                            case MARGIN_LEFT:
                            case MARGIN_RIGHT:
                            case MARGIN_TOP:
                                // According to setMarginWhenParseStyle, an index of -1 selects the
                                // whole-value path through setMargin; other indexes are the slot
                                // of one side.
                                setMarginWhenParseStyle(value, styledEnum.index);
                                break;
                            case BORDER:
                            case BORDER_BOTTOM:
                            case BORDER_LEFT:
                            case BORDER_RIGHT:
                            case BORDER_TOP:
                            case BORDER_WIDTH:
                                // border:10px solid red要分割成多个数据来判断
                                String[] widthOrColor = value.split(" +");
                                // Each token is checked on its own. "#..." or
                                // "rgba..." tokens become the color, tokens containing "solid" are
                                // skipped, and the rest are parsed as widths.
                                if (widthOrColor.length > 0)
                                {
                                    for (String s : widthOrColor)
                                    {
                                        if (s.startsWith("#") || s.startsWith("rgba"))
                                        {
                                            this.borderColor = s;
                                        }
                                        else
                                        {
                                            if (!s.contains("solid"))
                                            {
                                                // With BORDER or BORDER_WIDTH, a width token fills
                                                // all four border slots; with a side kind it fills
                                                // only that side. For example, "1px solid #ccc" sets
                                                // every border from 1px and borderColor to #ccc as
                                                // written.
                                                parseMarginPaddingBorder(s, styledEnum, borders);
                                            }
                                        }
                                    }
                                }
                                break;
                            case FONT_SIZE:
                                this.textSize = UiUtil.convertUnit(value, false);
                                break;
                            case MAX_WIDTH:
                                // The max and min size setters register for relayout after onload
                                // but never go through the animator.
                                setMaxWidth(UiUtil.convertUnit(value));
                                break;
                            case MAX_HEIGHT:
                                setMaxHeight(UiUtil.convertUnit(value));
                                break;
                            case MIN_HEIGHT:
                                setMinHeight(UiUtil.convertUnit(value));
                                break;
                            case WIDTH:
                                // Width and height go through setWidth and setHeight, so after
                                // onload, with animation on, they are handed to the animator.
                                setWidth(UiUtil.convertUnit(value));
                                break;
                            case HEIGHT:
                                setHeight(UiUtil.convertUnit(value));
                                break;
                            case TEXT_DECORATION:
                                this.textDecoration = DecorationType.valuesOf(value);
                                break;
                            case PADDING:
                            case PADDING_BOTTOM:
                            case PADDING_LEFT:
                            case PADDING_RIGHT:
                            case PADDING_TOP:
                                setPaddingWhenParseStyle(value, styledEnum.index);
                                break;
                            case BORDER_RADIUS:
                            case WEBKIT_BORDER_RADIUS:
                                // Converted twice: first by convertUnit, then by convertPxToDp.
                                this.borderRadius = UiUtil.convertPxToDp(UiUtil.convertUnit(value));
                                break;
                            case BORDER_COLOR:
                                this.borderColor = UiUtil.parseStandarColor(value);
                                break;
                            case ACTIVE_COLOR:
                            case COLOR:
                            case DISABLED_COLOR:
                                // The state slot comes from styledEnum.index, which must be 0 to 2
                                // because the color arrays hold three entries.
                                setColor(value, styledEnum.index);
                                break;
                            case ACTIVE_BACKGROUND_COLOR:
                            case BACKGROUND_COLOR:
                            case DISABLED_BACKGROUND_COLOR:
                                // Uses the private overload, which keeps the other state slots;
                                // the public one-argument version clears them.
                                setBackgroundColor(value, styledEnum.index);
                                break;
                            case BACKGROUND:
                            case ACTIVE_BACKGROUND_IMAGE:
                            case BACKGROUND_IMAGE:
                            case CHECKED_BACKGROUND_IMAGE:
                            case DISABLED_BACKGROUND_IMAGE:
                                // Keeps what follows the first "(" and removes every ")". For
                                // example, url(a.png) gives a.png; a value without "(" is used
                                // whole, minus any ")".
                                String img = value.substring(value.indexOf("(") + 1).replace(")", "");
                                setBackgroundImage(img, styledEnum.index);
                                break;
                            case BACKGROUND_SIZE:
                                // 如：background-size:10px 20px，第一个为宽，第二个为高
                                String[] bgSize = value.split(" +");
                                if (bgSize != null)
                                {
                                    if (bgSize.length > 0)
                                    {
                                        backgroundWSize = UiUtil.convertUnit(bgSize[0]);
                                    }
                                    if (bgSize.length > 1)
                                    {
                                        // With one token only the width changes, and the height
                                        // keeps its previous value.
                                        backgroundHSize = UiUtil.convertUnit(bgSize[1]);
                                    }
                                }
                                break;
                            case OVERFLOW:
                                setOverflow(value);
                                break;
                            case TEXT_ALIGN:
                                // text-align, -webkit-box-pack and -webkit-box-align look up
                                // AlignType by name with no try block around them, unlike position
                                // and overflow.
                                this.contentAlign = AlignType.valueOf(value);
                                break;
                            case WEBKIT_BOX_PACK:
                                this.contentAlignH = AlignType.valueOf(value);
                                break;
                            case WEBKIT_BOX_ALIGN:
                                this.contentAlignV = AlignType.valueOf(value);
                                break;
                            case WEBKIT_BOX_FLEX:
                                // The parsed number is cast to int before being stored as a float,
                                // so 1.5 becomes 1.0. Non-numeric text makes Float.valueOf throw
                                // NumberFormatException.
                                this.weight = (int) Float.valueOf(value).floatValue();
                                break;
                            case WHITE_SPACE:
                                this.whiteSpace = value;
                                break;
                            case OPACITY:
                                // Only the field changes here; the live view is not touched as it
                                // is in setOpacity.
                                this.opacity = Float.valueOf(value);
                                break;
                            case FONT_WEIGHT:
                                this.fontWeight = value;
                                break;
                            case DISPLAY:
                                // After onload, setDisplay also switches the view between GONE and
                                // VISIBLE.
                                setDisplay(value);
                                break;
                            case VISIBILITY:
                                visibleStr = value;
                                break;
                            case POSITION:
                                setPosition(value);
                                break;
                            case POSITION_BOTTOM:
                            case POSITION_LEFT:
                            case POSITION_RIGHT:
                            case POSITION_TOP:
                                // Position sides reuse the shared parser: POSITION_LEFT writes
                                // slot 0, TOP slot 1, RIGHT slot 2 and BOTTOM slot 3 of positions.
                                parseMarginPaddingBorder(value, styledEnum, positions);
                                break;
                            case WEBKIT_BOX_ORIENT:
                                // Only vertical changes orientation here, and other values leave
                                // the current one; setOrientation instead resets to horizontal.
                                if (TextUtils.equals(value, "vertical"))
                                {
                                    orientation = LinearLayout.VERTICAL;
                                }
                                break;
                            case LINE_HEIGHT:
                                lineHeight = UiUtil.convertUnit(value);
                                break;
                            case FONT_SIZE_ADJUST:
                                // Only the exact value auto turns it on; any other value turns it
                                // off.
                                mFontSizeAdjust = TextUtils.equals("auto", value);
                                break;
                            case TEXT_OVERFLOW:
                                this.textOverflow = OverflowType.valueOf(value);
                                break;
                            case WEBKIT_LINE_CLAM:
                                // Integer.parseInt throws NumberFormatException for non-integer
                                // text such as 2.5.
                                maxLines = Integer.parseInt(value);
                                break;
                            case WEBKIT_FILTER:
                                if (value.startsWith("blur"))
                                {
                                    // 这里只处理blur，如 blur(20px)
                                    int lstrLen = value.indexOf("(");
                                    if (lstrLen > 0)
                                    {
                                        value = value.substring(lstrLen + 1);
                                    }
                                    // Trace for blur(20px): "(" is at index 4, the substring is
                                    // 20px), removing ")" leaves 20px, which is converted and then
                                    // turned into dp.
                                    blurRadius = UiUtil.convertPxToDp(UiUtil.convertUnit(value
                                            .replace(")", "")));
                                }
                                break;
                            case TRANSITION:
                                // A style transition goes through the same path as the script
                                // setter, so 0s disables animation.
                                setTransition(value);
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        }
    }

    /**
     * 值中同时含有{{和}}时需要markup
     */
    public boolean isNeedMarkUp(String value)
    {
        return !TextUtils.isEmpty(value) && value.contains("{{") && value.contains("}}");
    }

    /**
     * Returns early when the animator took the value, so widthStr keeps its old spec in that case;
     * setHeight works the same way.
     */
    public void setWidth(int widthSpec)
    {
        if (checkAndAddHolder("width",widthSpec, false))
        {
            return;
        }
        widthStr = widthSpec;
    }

    /**
     * Requires animation on, API level 14 or higher, an element, and a window that has run onload.
     */
    private boolean checkAnimFlag()
    {
        return mNeedAnim && Build.VERSION.SDK_INT >= 14
               && mElement != null && mElement.getWindow().isExecutedOnload();
	}

	/**
     *
     * @param name 要储存的属性名
     * @param value	要过渡的属性值
     * @param isArray 该属性值是否为数组
     * @return true-需要过渡
     */
	private boolean checkAndAddHolder(String name,Object value, boolean isArray)
	{
	    // Registration happens before the decision, so after onload even a change that is not
	    // animated is queued with AnimatorLayoutUtil.
	    addToLayout();
	    boolean result = false;
        // With animation off, or with no animator, this returns false and the caller writes the
        // field itself.
        if (checkAnimFlag() && mAnimator != null) {
            mAnimator.checkAndAddHolder(name, value, isArray);
            //存在待处理属性，无需继续更新
            result = true;
        }
	    return result;
	}

	public void setHeight(int heightSpec)
    {
        if (checkAndAddHolder("height",heightSpec, false))
        {
            return;
        }
        heightStr = heightSpec;
    }

    /**
     * Parses a CSS-style shorthand into a fresh array, and paddings is replaced only after
     * parsing. For example, "2px" fills all four slots. The new array either replaces paddings or
     * is handed to the animator whole.
     */
    public void setPadding(String padding)
    {
        int[] ints = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
                DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        parseMarginPaddingBorder(padding, StyleEnum.PADDING, ints);
        if (checkAndAddHolder("paddings", ints, true))
        {
            return;
        }
        paddings = ints;
    }

    /**
     *
     * @param position 0-left,1-top,2-right,3-bottom
     */
    private void setPaddingsAndMargins(int value,int[] section,int position,String element)
    {
        if (checkAndAddHolder(element, getMarginOrPadding(section, position, value), true))
        {
            return;
        }
        section[position] = value;
    }

    public void setPaddingLeft(int left)
    {
        setPaddingsAndMargins(left, paddings, 0, "paddings");
    }

    public void setPaddingTop(int top)
    {
        setPaddingsAndMargins(top, paddings, 1, "paddings");
    }

    public void setPaddingRight(int right)
    {
        setPaddingsAndMargins(right, paddings, 2, "paddings");
    }

    /**
     * Works like setPadding but replaces margins, under the holder key margins.
     */
    public void setMargin(String margin)
    {
        int[] ints = { DEFAULT_UNITSPEC, DEFAULT_UNITSPEC,
                DEFAULT_UNITSPEC, DEFAULT_UNITSPEC };
        parseMarginPaddingBorder(margin, StyleEnum.MARGIN, ints);
        if (checkAndAddHolder("margins", ints, true))
        {
            return;
        }
        margins = ints;
    }

    public void setPaddingBottom(int bottom)
    {
        setPaddingsAndMargins(bottom, paddings, 3, "paddings");
    }

    /**
     *
     * @param newUnitSpec
     * @param direction -1-属性值．其它－direction（方位）
     */
    private void setMarginWhenParseStyle(String newUnitSpec,int direction){
        if (direction != -1)
        {
            setPaddingsAndMargins(UiUtil.convertUnit(newUnitSpec), margins, direction, "margins");
        }
        else
        {
            setMargin(newUnitSpec);
        }
    }

    /**
     *
     * @param newUnitSpec
     * @param direction -1-属性值．其它－direction（方位）
     */
    private void setPaddingWhenParseStyle(String newUnitSpec,int direction){
        if (direction != -1)
        {
            setPaddingsAndMargins(UiUtil.convertUnit(newUnitSpec), paddings, direction, "paddings");
        }
        else
        {
            setPadding(newUnitSpec);
        }
    }

    public void setMarginLeft(int left)
    {
        setPaddingsAndMargins(left, margins, 0, "margins");
    }

    public void setMarginTop(int top)
    {
        setPaddingsAndMargins(top, margins, 1, "margins");
    }

    public void setMarginRight(int right)
    {
        setPaddingsAndMargins(right, margins, 2, "margins");
    }

    public void setMarginBottom(int bottom)
    {
        setPaddingsAndMargins(bottom, margins, 3, "margins");
    }

    /**
     *
     * @param src 原数据
     * @param index 对应
     * @param newUnitSpec
     * @return
     */
    private int[] getMarginOrPadding(int[] src, int index, int newUnitSpec)
    {
        int[] tmp = new int[src.length];
        System.arraycopy(src, 0, tmp, 0, src.length);
        tmp[index] = newUnitSpec;
        return tmp;
    }
    
    /**
     * Built once and cached in the static mConfigJson, so the first instance asked fixes the
     * result for every instance. Each entry maps a script property of the style object to setter,
     * and sometimes getter, methods found by reflection. getMethod throws NoSuchMethodException
     * for a missing name, so renaming any of these methods breaks this call at runtime.
     */
    @Override
    public String getScriptConfigJson() throws NoSuchMethodException
    {
        if (TextUtils.isEmpty(mConfigJson))
        {
            String jsObjName = getJsObjName();
            TScriptConfigHelper configHelper = TScriptConfigHelper.getInstance();
            // width, height, the per-side margin, padding and position entries, maxWidth,
            // maxHeight and fontSize pass an extra true; what it does is decided by
            // TScriptConfigHelper.
            configHelper.putFieldConfig(jsObjName, "width", null, getClass()
                    .getMethod("setWidth", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "height", null, getClass()
                    .getMethod("setHeight", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "margin", null, getClass()
                    .getMethod("setMargin", new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "marginLeft", null, getClass()
                    .getMethod("setMarginLeft", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "marginTop", null, getClass()
                    .getMethod("setMarginTop", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "marginRight", null, getClass()
                    .getMethod("setMarginRight", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "marginBottom", null, getClass()
                    .getMethod("setMarginBottom", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "padding", null, getClass()
                    .getMethod("setPadding", new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "paddingLeft", null, getClass()
                    .getMethod("setPaddingLeft", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "paddingTop", null, getClass()
                    .getMethod("setPaddingTop", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "paddingRight", null,getClass()
                    .getMethod("setPaddingRight", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "paddingBottom", null,getClass()
                    .getMethod("setPaddingBottom", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "display", getClass()
                    .getMethod("getDisplay"), getClass()
                    .getMethod("setDisplay", new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "opacity", null,
                    getClass().getMethod("setOpacity",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "transition", null, 
                	    getClass().getMethod("setTransition", new Class[] {String.class}));
            configHelper.putFieldConfig(jsObjName, "overflow", null,
                    getClass().getMethod("setOverflow",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "zIndex", null,
                    getClass().getMethod("setzIndex", new Class[] { int.class }));
            configHelper.putFieldConfig(jsObjName, "position", null,
                    getClass().getMethod("setPosition",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "top", getClass().getMethod(
                    "getTop", new Class[] {}), getClass().getMethod("setTop",
                    new Class[] { int.class }),true);
            configHelper.putFieldConfig(jsObjName, "left", getClass().getMethod(
                    "getLeft", new Class[] {}), getClass().getMethod("setLeft",
                    new Class[] { int.class }),true);
            configHelper.putFieldConfig(jsObjName, "right", getClass().getMethod(
                    "getRight", new Class[] {}), getClass().getMethod("setRight",
                    new Class[] { int.class }),true);
            configHelper.putFieldConfig(jsObjName, "bottom", getClass().getMethod(
                    "getBottom", new Class[] {}), getClass().getMethod("setBottom",
                    new Class[] { int.class }),true);
            configHelper.putFieldConfig(jsObjName, "textAlign", null,
                    getClass().getMethod("setTextAlign",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "webkitBoxOrient", null,
                    getClass().getMethod("setOrientation",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "webkitBoxPack", null,
                    getClass().getMethod("setWebkitBoxPack",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "webkitBoxFlex", null,
                    getClass().getMethod("setWebkitBoxFlex",
                            new Class[] { float.class }));
            configHelper.putFieldConfig(jsObjName, "webkitBoxAlign", null,
                    getClass().getMethod("setWebkitBoxAlign",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "color", getClass().getMethod(
                    "getColor", new Class[] {}), getClass().getMethod("setColor",
                    new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "backgroundColor",
                    null, getClass().getMethod(
                            "setBackgroundColor", new Class[] { String.class }));
            // The getter is looked up but not registered. The lookup still throws if getCssText is
            // removed.
            getClass().getMethod("getCssText");
            configHelper.putFieldConfig(jsObjName, "cssText", null, 
                    getClass().getMethod("setCssText",
                            new Class[] { String.class }));
            configHelper.putFieldConfig(jsObjName, "maxWidth", null, getClass()
                    .getMethod("setMaxWidth", new Class[] { int.class }), true);
            configHelper.putFieldConfig(jsObjName, "maxHeight", null, getClass()
                    .getMethod("setMaxHeight", new Class[] { int.class }),true);
            configHelper.putFieldConfig(jsObjName, "fontSize", null, getClass()
                    .getMethod("setFontSize", new Class[] { int.class }),true);
            mConfigJson = configHelper.getScriptJsonString(jsObjName);
        }
        return mConfigJson;
    }
    
    /**
     * After onload this and the next three setters register for relayout and then store the value
     * directly; none of them goes through the animator.
     */
    public void setFontSize(int fontSize){
        if(mElement != null && this.mElement.getWindow().isExecutedOnload()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.textSize = fontSize;
    }
    
    public void setMaxWidth(int fontSize){
        if(mElement != null && this.mElement.getWindow().isExecutedOnload()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.maxWidthStr = fontSize;
    }
    
    public void setMaxHeight(int height){
        if(mElement != null && this.mElement.getWindow().isExecutedOnload()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.maxHeightStr = height;
    }
    
    public void setMinHeight(int height){
        if(mElement != null && this.mElement.getWindow().isExecutedOnload()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        this.minHeightStr = height;
    }
    
    /**
     * Static, so it is shared by every instance; an empty value means the config has not been
     * built yet.
     */
    private static String mConfigJson = "";

    public String getCssText()
    {
        return cssText;
    }
    
    /**
     * 设置css属性
     * @param css
     */
    public void setCssText(String css)
    {
        cssText += css;
        parseStyle(css);
        if (mElement != null && this.mElement.getWindow().isExecutedOnload())
        {
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
    }

    /**
     * Script setter for the color in slot 0.
     */
    public void setColor(String color)
    {
        setColor(color, 0);
    }

    /**
     * Stores the standardized color in the state slot. After onload a TextView is recolored, using
     * parseColor of the raw value; other view types are not updated here.
     */
    private void setColor(String value,int index)
    {
        if (textColors == null)
        {
            textColors = new String[3];
        }
        textColors[index] = UiUtil.parseStandarColor(value);
        // 因为这里已经有支持动态变化了，所以这里需要在支持的地方让它生效
        if (view instanceof TextView && mElement != null)
        {
            if (this.mElement.getWindow().isExecutedOnload()){
                ((TextView) view).setTextColor(UiUtil.parseColor(value));
                AnimatorLayoutUtil.getInstance().addParamToLayout(this);                
            }
        }
    }

    public void setBackgroundImage(String image)
    {
        setBackgroundImage(image, 0);
    }

    /**
     *
     * @param image
     * @param index 0-正常
     */
    public void setBackgroundImage(String image,int index)
    {
        if (bgImages == null)
        {
            bgImages = new String[3];
        }
        bgImages[index] = image;
        // 因为这里已经有支持动态变化了，所以这里需要在支持的地方让它生效
        if (view instanceof TextView && mElement != null)
        {
            if (this.mElement.getWindow().isExecutedOnload()){
                mElement.initBackground(mElement.getWindow().getContext());
                AnimatorLayoutUtil.getInstance().addParamToLayout(this);
            }
        }
    }

    /**
     * Clearing bgColors first drops the colors in the other state slots, so a color set from
     * script leaves only slot 0.
     */
    public void setBackgroundColor(String color)
    {
        bgColors = null;
        setBackgroundColor(color, 0);
    }

    /**
     *
     * @param color
     * @param index 0-正常
     */
    private void setBackgroundColor(String color,int index)
    {
        if (bgColors == null)
        {
            bgColors = new String[3];
        }
        bgColors[index] = color;
        // 因为这里已经有支持动态变化了，所以这里需要在支持的地方让它生效
        if (mElement != null && this.mElement.getWindow().isExecutedOnload()){
            mElement.initBackground(mElement.getWindow().getContext());
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
    }

    public void setTextAlign(String align)
    {
        contentAlign = AlignType.valueOf(align);
        addToLayout();
    }


    /**
     * Before the window has run onload, this does nothing.
     */
    private void addToLayout()
    {
        if (mElement != null && this.mElement.getWindow().isExecutedOnload())
        {
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
    }

    /**
     * Any value other than vertical, including null, selects horizontal.
     */
    public void setOrientation(String orient)
    {
        if (TextUtils.equals("vertical", orient))
        {
            orientation = LinearLayout.VERTICAL;
        }
        else
        {
            orientation = LinearLayout.HORIZONTAL;
        }
        addToLayout();
    }

    /**
     * Registration here depends on hasOnreloadFunc instead of isExecutedOnload, which the other
     * setters use.
     */
    public void setWebkitBoxFlex(float webkitBoxFlex)
    {
        if (mElement != null && this.mElement.getWindow().hasOnreloadFunc()){
            AnimatorLayoutUtil.getInstance().addParamToLayout(this);
        }
        weight = webkitBoxFlex;
    }

    public void setWebkitBoxPack(String boxPack)
    {
        contentAlignH = AlignType.valueOf(boxPack);
        addToLayout();
    }

    public void setWebkitBoxAlign(String boxAlign)
    {
        contentAlignV = AlignType.valueOf(boxAlign);
        addToLayout();
    }

    public void setPosition(String pos)
    {
        try
        {
            positionType = PositionType.valueOf(pos);
        }
        catch (Exception e)
        {
            positionType = PositionType.staticc;
        }
    }

    /**
     * The offset getters read positionsInt, divide by UiUtil.DP and truncate. They do not read the
     * positions array that setLeft and the style parser write.
     */
    public int getLeft()
    {
        return (int) (positionsInt[0] / UiUtil.DP);
    }

    public int getTop()
    {
        return (int) (positionsInt[1] / UiUtil.DP);
    }

    public int getRight()
    {
        return (int) (positionsInt[2] / UiUtil.DP);
    }

    public int getBottom()
    {
        return (int) (positionsInt[3] / UiUtil.DP);
    }

    /**
     * The position setters take unit specs and may hand them to the animator under the keys top,
     * left, bottom or right.
     */
    public void setTop(int top)
    {
        if(checkAndAddHolder("top", top, false)){
            return;
        }
        positions[1] = top;
    }

    public void setLeft(int left)
    {
        if(checkAndAddHolder("left", left, false)){
            return;
        }
        positions[0] = left;
    }
    
    public void setBottom(int bottom)
    {
        if(checkAndAddHolder("bottom", bottom, false)){
            return;
        }
        positions[3] = bottom;
    }
    
    public void setRight(int right)
    {
        if(checkAndAddHolder("right", right, false)){
            return;
        }
        positions[2] = right;
    }

    public void setzIndex(int z){
        zIndex = z;
    }

    /**
     * 设置动画过渡
     * @param value
     */
    public void setTransition(String value){
        float transitionValue = Float.valueOf((value.contains("s") ? value.replace("s", "")
                : value));
        if(transitionValue > 0){
            mTransition = (int)(transitionValue * 1000);
        }else{
            mNeedAnim = false;
        }
        
    }
    
    public void setOverflow(String overflow)
    {
        try
        {
            contentOverflow = OverflowType.valueOf(overflow);
        }
        catch (Exception e)
        {
            // 无效值时保持原值
        }
    }

    /**
     * Parses with Float.valueOf, which throws NumberFormatException on bad text. After onload a
     * value of zero or more is applied to the view, and for body also to its parent. Registration
     * with AnimatorLayoutUtil then also needs API level 11 or higher.
     */
    public void setOpacity(String opacity)
    {
        this.opacity = Float.valueOf(opacity);
        // 因为这里已经有支持动态变化了，所以这里需要在支持的地方让它生效
        if (this.opacity >= 0 && mElement != null && this.mElement.getWindow().isExecutedOnload())
        {
            UiUtil.setAlpha(view, this.opacity);
            
            if (viewType == ViewType.body)
            {
                UiUtil.setAlpha((View) view.getParent(), this.opacity);
            }
            if (Build.VERSION.SDK_INT >= 11){
                AnimatorLayoutUtil.getInstance().addParamToLayout(this);
            }
        }
    }

    /**
     * Empty input is ignored. displayStr takes any non-empty value, but layoutType and visibility
     * change only when LayoutType.valuesOf recognizes it. After onload, NONE hides the view with
     * GONE and any other type shows it.
     */
    public void setDisplay(String dis){
        if(!TextUtils.isEmpty(dis)){
            displayStr = dis;
            LayoutType type = LayoutType.valuesOf(dis);
            if (type != null)
            {
                layoutType = type;
                if(mElement != null && mElement.getWindow().isExecutedOnload()){
                    if(type == LayoutType.NONE)
                    {
                        view.setVisibility(View.GONE);
                    }
                    else
                    {
                        view.setVisibility(View.VISIBLE);
                    }
                	
                	 AnimatorLayoutUtil.getInstance().addParamToLayout(this);
                }
            }
            
        }
    }
    
    public String getDisplay(){
        return displayStr;
    }
    
    /**
     * Returns slot 0 of textColors, or "default" when no color was set there.
     */
    public String getColor(){
        String value = "default";
        if (textColors != null && textColors.length > 0)
        {
            value = textColors[0] != null ? textColors[0] : value;
        }
        return value;
    }

    @Override
    public String getJsObjName()
    {
        return "style";
    }

    /**
     * Clears the view, the element and most strings, and marks the instance destroyed. Numeric
     * fields, the four-slot arrays, bgImages, markableProps, and the mouse, input and key scripts
     * keep their values.
     */
    public void destroy()
    {
        viewType = null;
        src = null;
        defaultValue = null;
        layoutType = null;
        textColors = null;
        borderColor = null;
        bgColors = null;
        contentAlign = null;
        contentAlignH = null;
        contentAlignV = null;
        textDecoration = null;
        textOverflow = null;
        whiteSpace = null;
        text = null;
        id = null;
        onClickScript = null;
        onLoadScript = null;
        onLongClickScript = null;
        fontWeight = null;
        hint = null;
        href = null;
        view = null;
        visibleStr = null;
        displayStr = null;
        parentLayoutType = null;
        scaleType = null;
        mElement = null;
        classes = null;
        destroyed = true;
    }
    
    public boolean isDestroyed(){
        return destroyed;
    }

    @Override
    public int getWindowHashCode()
    {
        return mElement.getWindow().hashCode();
    }
    
    /**
     * 1.复制属性时,应该将新建的属性与原属性指向脱离
     * 2.新增属性后,应修改此方法
     * @throws CloneNotSupportedException 
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies fields shallowly. The lines below give the copy its own arrays, while
        // markableProps, mElement and mAnimator stay shared with the original.
        TemplateLayoutParams params = (TemplateLayoutParams) super.clone();
        // The copy starts without a view, so changes to it cannot reach the original's view.
        params.view = null;
        params.borders = new int[borders.length];
        System.arraycopy(borders, 0, params.borders, 0, borders.length);
        params.margins = new int[margins.length];
        System.arraycopy(margins, 0, params.margins, 0, margins.length);
        params.paddings = new int[paddings.length];
        System.arraycopy(paddings, 0, params.paddings, 0, paddings.length);
        params.positions = new int[positions.length];
        System.arraycopy(positions, 0, params.positions, 0, positions.length);
        params.positionsInt = new int[positionsInt.length];
        System.arraycopy(positionsInt, 0, params.positionsInt, 0, positionsInt.length);
        if (textColors != null)
        {
            params.textColors = new String[textColors.length];
            System.arraycopy(textColors, 0, params.textColors, 0, textColors.length);
        }
        if (bgColors != null)
        {
            params.bgColors = new String[bgColors.length];
            System.arraycopy(bgColors, 0, params.bgColors, 0, bgColors.length);
        }
        if (bgImages != null)
        {
            params.bgImages = new String[bgImages.length];
            System.arraycopy(bgImages, 0, params.bgImages, 0, bgImages.length);
        }
        if (classes != null)
        {
            params.classes = new String[classes.length];
            System.arraycopy(classes, 0, params.classes, 0, classes.length);
        }
        // Alignment, decoration, overflow and position values are reassigned through valueOf of
        // their own name.
        if (contentAlign != null)
        {
            params.contentAlign = AlignType.valueOf(contentAlign.name());
        }
        if (contentAlignH != null)
        {
            params.contentAlignH = AlignType.valueOf(contentAlignH.name());
        }
        if (contentAlignV != null)
        {
            params.contentAlignV = AlignType.valueOf(contentAlignV.name());
        }
        if (textDecoration != null)
        {
            params.textDecoration = DecorationType.valueOf(textDecoration.name());
        }
        if (textOverflow != null)
        {
            params.textOverflow = OverflowType.valueOf(textOverflow.name());
        }
        if (contentOverflow != null)
        {
            params.contentOverflow = OverflowType.valueOf(contentOverflow.name());
        }
        if (positionType != null)
        {
            params.positionType = PositionType.valueOf(positionType.name());
        }
        return params;
    }

}
