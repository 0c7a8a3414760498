/*
 * Applies a text style map to a TextView, then passes the same map to the general view styling
 * inherited from ViewRender. render resolves the map through the screen-name alias and the group
 * lookup, renderSpecilObject takes it directly, and both call applyStyleMap. That method applies
 * most keys as it walks the map. It records line spacing and the color selector and applies them
 * only after applyStyle, and it applies a font object both during the walk and again afterward.
 * applyFontFamily turns family names into typefaces and keeps a loaded icon font in an instance
 * field for later calls.
 */
package com.tmall.stylekit.render;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.datatype.FontColorSelectorVO;
import com.tmall.stylekit.datatype.FontVO;
import com.tmall.stylekit.datatype.ShadowVO;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.StateListConstact;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TextViewRender extends ViewRender {

    /**
     * Keys handled in one branch of applyStyleMap act as synonyms: text and iconFontCode both set
     * the text, and fontSize and iconFontSize both set the size.
     */
    protected final String textKey                          = "text";
    protected final String iconFontCodeKey                  = "iconFontCode";
    protected final String textColorKey                     = "textColor";
    
    protected final String iconFontColorKey                     = "iconFontColor";
    protected final String fontColorSelectorKey                     = "fontColorSelector";
    protected final String titleColorSelectorKey                    = "titleColorSelector";
    
    protected final String fontWeightKey                      = "fontWeight";

    protected final String familyNameKey                    = "familyName";
    
    protected final String iconFontFamilyNameKey                    = "iconFontFamilyName";
    

    protected final String fontSizeKey                      = "fontSize";
    protected final String iconFontSizeKey                      = "iconFontSize";
    protected final String fontKey                      = "font";


    protected final String drawableTopKey                   = "drawableTop";
    protected final String drawableBottomKey                = "drawableBottom";
    protected final String drawableLeftKey                  = "drawableLeft";
    protected final String drawableRightKey                 = "drawableRight";

    protected final String truncateModeKey                   = "truncateMode";
    protected final String textAlignmentKey                   = "textAlignment";

    protected final String hintTextKey                      = "hintText";
    protected final String hintTextColorKey                 = "hintTextColor";
    protected final String linesKey                         = "lines";
    /**
     * numberOfLines and maxLines both go to setMaxLines, whereas lines fixes an exact count with
     * setLines.
     */
    protected final String numberOfLinesKey                      = "numberOfLines";
    protected final String maxLinesKey                      = "maxLines";
    protected final String minLinesKey                      = "minLines";
    /**
     * The two spacing keys are only recorded during the walk and are merged into one
     * setLineSpacing call at the end.
     */
    protected final String lineSpacingExtraKey              = "lineSpacingExtra";
    protected final String lineSpacingMultiplierKey         = "lineSpacingMultiplier";
    protected final String singleLineKey                    = "singleLine";
    protected final String lineTypeKey                      = "lineType";
    protected final String shadowKey                      = "shadow";
    protected final String emsKey                      = "ems";




    /**
     * Delegates with an empty group name as the group lookup key.
     */
    @Override
    public void render(Object object, String screen,
                       IRenderObjectListener renderListener) {
        render(object, "", screen, renderListener);
    }

    @Override
    public void render(Object object, String groupName,
                       					String screen, IRenderObjectListener renderListener
    		) {


        if (object instanceof TextView) {
            TextView view = (TextView) object;
            if (view != null) {
                // A key-map alias, when present, replaces the screen name before the style lookup.
                String newName = StyleManager.getInstance().getKeyMap().get(screen);
                if (!TextUtils.isEmpty(newName)) {
                    screen = newName;
                }
                Map<String, ?> groupStyleResource = StyleManager.getInstance().getGroupResourceMap(groupName);
                HashMap<String, Object> hashMap = (HashMap<String, Object>) groupStyleResource.get(screen);
                // A missing or empty style returns before the start callback, so the listener
                // hears nothing.
                if (hashMap == null || hashMap.size() == 0) return;
                applyStyleMap(view, hashMap, renderListener);
            }
        }

    }


    /**
     * Applies the caller's map as given, with no alias or group lookup.
     */
    @Override
    public void renderSpecilObject(Object object, HashMap<String, Object> hashMap,
                                   IRenderObjectListener renderListener) {

        if (object instanceof TextView) {
            TextView view = (TextView) object;
            if (view != null) {
                if (hashMap == null || hashMap.size() == 0) return;
                applyStyleMap(view, hashMap, renderListener);
            }
        }
    }


    protected final void applyStyleMap(TextView view, HashMap<String, Object> hashMap, IRenderObjectListener renderListener) {
        if (view == null || hashMap == null || hashMap.size() == 0) return;
        if (renderListener != null) {
            renderListener.renderObjectStart(view);
        }

        // Both spacing values default to 1. If only lineSpacingMultiplier 1.5 is present, the
        // final call is setLineSpacing(1, 1.5), which also adds one pixel of extra spacing.
        boolean isLineSpace = false;
        float spacingExtra = 1, spacingMult = 1;
        // Held past the loop so the font object and the color selector can be applied after
        // applyStyle.
        FontVO fontVO=null;
        FontColorSelectorVO fontColorSelectorVO=null;

        final Set<Entry<String, Object>> entrys = hashMap.entrySet();
        final Iterator<Entry<String, Object>> iterator = entrys.iterator();
        Entry<String, Object> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            final String key = String.valueOf(entry.getKey());
            Object vo = entry.getValue();
            // Each key has its own try. A bad value such as abc for lines throws a
            // NumberFormatException, which is logged and skips only that key.
            try {
                if (textKey.equals(key)||iconFontCodeKey.equals(key)) {
                	// The resolved string is parsed as HTML, so tags like b become styled spans
                	// and entities are decoded.
                	view.setText(Html.fromHtml(HackResourceUtils.getString(vo.toString())));
                }else if(fontSizeKey.equals(key)||iconFontSizeKey.equals(key)) {
                	// The resolved dimension is given in pixels, so it is not scaled again by
                	// density or the user's font scale.
                	view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(vo.toString()));
                }else if (familyNameKey.equals(key)||iconFontFamilyNameKey.equals(key)) {
                    applyFontFamily(view, vo.toString());
                } else if (textColorKey.equals(key)||iconFontColorKey.equals(key)) {
                    view.setTextColor(HackResourceUtils.getColor(vo.toString()));
				}else if (truncateModeKey.equals(key)) {
					// Only start, middle and marquee in exact case are recognised; any other
					// value, end included, gives END.
					String tmp=vo.toString();
					if("start".equals(tmp)){
						view.setEllipsize(TruncateAt.START);
					}else if("middle".equals(tmp)){
						view.setEllipsize(TruncateAt.MIDDLE);
					}else if("marquee".equals(tmp)){
						view.setEllipsize(TruncateAt.MARQUEE);
					}else{
						view.setEllipsize(TruncateAt.END);
					}
                } else if (hintTextKey.equals(key)) {
                    view.setHint(HackResourceUtils.getText(vo.toString()));
                } else if (hintTextColorKey.equals(key)) {
                    view.setHintTextColor(HackResourceUtils.getColor(vo.toString()));
                } else if (linesKey.equals(key)) {
                    view.setLines(Integer.parseInt(vo.toString()));
                } else if (numberOfLinesKey.equals(key)||maxLinesKey.equals(key)) {
                    view.setMaxLines(Integer.parseInt(vo.toString()));
                } else if (minLinesKey.equals(key)) {
                    view.setMinLines(Integer.parseInt(vo.toString()));
                } else if (singleLineKey.equals(key)) {
					// Any value other than true, in any letter case, calls setSingleLine(false).
					view.setSingleLine(Boolean.parseBoolean(vo.toString()));
					
				}else if (lineSpacingExtraKey.equals(key)) {
                    isLineSpace = true;
                    spacingExtra = Float.parseFloat(vo.toString());
                } else if (lineSpacingMultiplierKey.equals(key)) {
                    isLineSpace = true;
                    spacingMult = Float.parseFloat(vo.toString());
                }else if(fontKey.equals(key)){
                	// The value must already be a fastjson JSONObject; any other type throws
                	// ClassCastException, which is logged.
                	JSONObject fontJSONObject=(JSONObject)vo;
                	fontVO=StyleManager.getInstance().convertJsonString2Object(fontJSONObject, FontVO.class);
                    if(fontVO!=null){
                    	applyFontVO(view, fontVO);
                    }  
                }else if(fontColorSelectorKey.equals(key)||titleColorSelectorKey.equals(key)){
               	JSONObject fontColorSelectorJSONObject=(JSONObject)vo;
               	// Only converted here; the selector is built into a ColorStateList after the walk.
               	fontColorSelectorVO=StyleManager.getInstance().convertJsonString2Object(fontColorSelectorJSONObject, FontColorSelectorVO.class);
				}else if ("textAlignment".equals(key)) {
					// Codes 1 to 9 and 11 to 19 form a three-by-three grid. The first switch picks
					// TOP, CENTER_VERTICAL or BOTTOM into horGravity by row, and the second picks
					// LEFT, CENTER_HORIZONTAL or RIGHT into verGravity by column. For example, 5
					// gives CENTER_VERTICAL|CENTER_HORIZONTAL and 13 gives TOP|RIGHT. 10, or any
					// code outside these ranges, leaves both parts 0.
					int type =Integer.parseInt(vo.toString());
					int horGravity=0;
					switch(type){
					case 1:
					case 2:
					case 3:
					case 11:
					case 12:
					case 13:
						horGravity=Gravity.TOP;
						break;
					case 4:
					case 5:
					case 6:
					case 14:
					case 15:
					case 16:
						horGravity=Gravity.CENTER_VERTICAL;
						break;
					case 7:
					case 8:
					case 9:
					case 17:
					case 18:
					case 19:
						horGravity=Gravity.BOTTOM;
						break;
					}
					
					int verGravity=0;
					switch(type){
					case 1:
					case 4:
					case 7:
					case 11:
					case 14:
					case 17:
						verGravity=Gravity.LEFT;
						break;
					case 2:
					case 5:
					case 8:
					case 12:
					case 15:
					case 18:
						verGravity=Gravity.CENTER_HORIZONTAL;
						break;
					case 3:
					case 6:
					case 9:
					case 13:
					case 16:
					case 19:
						verGravity=Gravity.RIGHT;
						break;
					}
					
					view.setGravity(horGravity|verGravity);
				}else if ("fontWeight".equals(key)) {
					// Weights above 400, such as 700, turn fake bold on. A weight of 400 or less
					// leaves the current setting untouched, whereas applyFontVO turns it off.
					int weightVal=Integer.parseInt(vo.toString());
					if(weightVal>400){
						view.getPaint().setFakeBoldText(true); 
					}
				}else if ("lineType".equals(key)) {
					// 2 strikes the text through and 3 underlines it. setPaintFlags replaces every
					// existing paint flag with the chosen flag plus anti-aliasing, and other codes
					// change nothing.
					int tmp=Integer.parseInt(vo.toString());
					switch(tmp){
					case 2:
						view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
						break;
					case 3:
						view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
						break;
					}
				}else if ("shadow".equals(key)) {
					JSONObject shadowJSONObject=(JSONObject)vo;
					ShadowVO shadowVO=StyleManager.getInstance().convertJsonString2Object(shadowJSONObject, ShadowVO.class);
					if(shadowVO!=null){
						if(shadowVO!=null){
							// The radius is resolved as whole pixels via getDimensionPixelSize,
							// while the offsets keep fractional pixels from getDimension.
							float radius=HackResourceUtils.getDimensionPixelSize(shadowVO.shadowRadius);
							float dx=HackResourceUtils.getDimension(shadowVO.shadowOffsetX);
							float dy=HackResourceUtils.getDimension(shadowVO.shadowOffsetY);
							int color=HackResourceUtils.getColor(shadowVO.shadowColor);
							view.setShadowLayer(radius, dx, dy, color);
						}
					}
				}else if ("ems".equals(key)) {
					int count=Integer.parseInt(vo.toString());
					view.setEms(count);
				}

            } catch (Throwable e) {
                LogUtils.printStackTrace(e);

            }
        }
        // Runs after the walk, so the deferred spacing, font and color selector below are set
        // after anything it applies.
        applyStyle(view, hashMap, null);
        if (isLineSpace) {
            view.setLineSpacing(spacingExtra, spacingMult);
        }
        if(fontVO!=null){
			// Applied again here so the font object's size, family and weight are the last ones
			// set on the view.
			applyFontVO(view, fontVO);
        }  
      if(fontColorSelectorVO!=null){
    	  	// Missing colors get defaults: normal becomes #000000, and each other state takes the
    	  	// normal color. A selector with only titleNormalColor therefore gives the same color
    	  	// in all four states.
    	  	if(TextUtils.isEmpty(fontColorSelectorVO.titleNormalColor)){
    	  		fontColorSelectorVO.titleNormalColor="#000000";
    	  	}
    	  
       		if(TextUtils.isEmpty(fontColorSelectorVO.titleDisabledColor)){
       			fontColorSelectorVO.titleDisabledColor=fontColorSelectorVO.titleNormalColor;
       	  	}
       		
       		if(TextUtils.isEmpty(fontColorSelectorVO.titleHighlightedColor)){
       			fontColorSelectorVO.titleHighlightedColor=fontColorSelectorVO.titleNormalColor;
       	  	}
       		
       		if(TextUtils.isEmpty(fontColorSelectorVO.titleSelectedColor)){
       			fontColorSelectorVO.titleSelectedColor=fontColorSelectorVO.titleNormalColor;
       	  	}
    	  
    	  // colors and stateLists are parallel arrays. ColorStateList uses the first state spec
    	  // that matches, so this order decides which color wins when several states hold at once.
    	  int[] colors=new int[]{HackResourceUtils.getColor(fontColorSelectorVO.titleDisabledColor),HackResourceUtils.getColor(fontColorSelectorVO.titleHighlightedColor),HackResourceUtils.getColor(fontColorSelectorVO.titleSelectedColor),HackResourceUtils.getColor(fontColorSelectorVO.titleNormalColor)};
    	  int[][] stateLists=new int[][]{StateListConstact.DISABLESTATE,StateListConstact.PRESSEDSTATE,StateListConstact.SELECTEDSTATE,StateListConstact.NORMALSTATE};
    	  ColorStateList colorStateList=new ColorStateList(stateLists, colors);
    	  // Replaces any plain color set by textColor or iconFontColor during the walk.
    	  view.setTextColor(colorStateList);
      }  
        if (renderListener != null) {
            renderListener.renderObjectFinish(view);
        }

    }

    /**
     * Icon font loaded from assets on first use and reused by this renderer instance afterwards.
     */
    private Typeface iconTypeface=null;
	/**
	 * Sets the size only when fontSize is non-empty and always passes familyName, where an empty
	 * one changes nothing. Fake bold is set strictly by fontWeight above 400 and cleared
	 * otherwise.
	 */
	private void applyFontVO(TextView view, FontVO fontVO) {
		if(fontVO!=null){
    		 if (!TextUtils.isEmpty(fontVO.fontSize)){
    			 view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(fontVO.fontSize));
    		 }
             applyFontFamily(view, fontVO.familyName);
			if(fontVO.fontWeight>400){
				view.getPaint().setFakeBoldText(true); 
			}else{
				 view.getPaint().setFakeBoldText(false); 
			}
    	}
	}

	/**
	 * Names match ignoring case, so Serif gives SERIF. A null or empty name leaves the typeface
	 * alone, and any unknown non-empty name resets it to DEFAULT.
	 */
	private void applyFontFamily(TextView view, String type) {
		if (!TextUtils.isEmpty(type)) {
			if ("monospace".equalsIgnoreCase(type)) {
				view.setTypeface(Typeface.MONOSPACE);
			} else if ("serif".equalsIgnoreCase(type)) {
				view.setTypeface(Typeface.SERIF);
			} else if ("sans_serif".equalsIgnoreCase(type)) {
				view.setTypeface(Typeface.SANS_SERIF);
			} else if ("default_bold".equalsIgnoreCase(type)) {
				view.setTypeface(Typeface.DEFAULT_BOLD);
			}else if("iconfont".equalsIgnoreCase(type)){
				try{
					// If loading fails, the catch sets DEFAULT and iconTypeface stays null, so the
					// next iconfont request tries the asset again.
					if(iconTypeface==null){
						AssetManager mgr = view.getContext().getAssets();//得到AssetManager
						iconTypeface = Typeface.createFromAsset(mgr, "fonts/iconfont.ttf");//根据路径得到Typeface
					}
					view.setTypeface(iconTypeface);
				}catch(Throwable e){
					e.printStackTrace();
					view.setTypeface(Typeface.DEFAULT);
				}
			} else {
				view.setTypeface(Typeface.DEFAULT);
			}
		}
	}
	
  
}
