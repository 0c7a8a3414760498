/*
 * Renders a template string against a JSON object by parsing {{...}} tags directly, with no
 * prepared configuration. up lists every tag of the source once, then handles the tags in order.
 * Backtick names inside a tag are rendered first, the text is split into a property and "|"
 * filters, and conditions and closing-tag blocks take their inner markup from findBlock. Results
 * go through Pipes via applyPipes, and arrays, objects and conditions recurse back into up, each
 * level with its own data.
 */
package com.alipay.android.app.template.markup;

import android.annotation.TargetApi;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkFull {

    private static final Pattern variablePattern = Pattern.compile("(\\{\\{(.+?)\\}\\})");
    private static final Pattern backtickPattern = Pattern.compile("`(.+?)`");

    public MarkFull() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public String up(String source, Object data) {

        Matcher m = variablePattern.matcher(source);
         List<String> tagList = new ArrayList<String>();
         List<String> contentList = new ArrayList<String>();

         // Both lists come from the original source and keep their positions, even though later
         // replacements change the text.
         for (; m.find(); ) tagList.add(m.group(1));
         for (m = variablePattern.matcher(source); m.find(); ) contentList.add(m.group(2));

        if (!tagList.isEmpty()) {
            int i = 0;
            Object result = "";
            while (i < tagList.size()) {
                result = "";
                String markUp = "";
                String tag = tagList.get(i);
                String prop = contentList.get(i);
                prop = resolveBackticks(prop, data);  // 将名称替换为相应的数据

                i++;
                // A condition starts with the word if: "if a" matches, "iffy" does not.
                boolean tessy = prop.trim().matches("(?s)if(?!\\w).*");

                String propArr[] = prop.split("\\|"); // 将 规则和if区分开
                // For "if user.name|notempty", token is "user.name", key is "if" and filter is
                // ["notempty"].
                String token = propArr[0].replaceFirst("^\\s*if(?!\\w)", "").trim(); // 照顾以 if 开头的prop
                String key = tessy ? "if" : token.split("\\|")[0];
                String filter[] = Arrays.copyOfRange(propArr, 1, propArr.length);

                if (tessy && filter.length == 0)  // if 默认使用 not empty
                   filter = new String[] { "notempty" };

                Object prop_object = null;
                if (data instanceof JSONObject) {
                    try {
                       prop_object = ((JSONObject) data).get(token);
                    } catch (JSONException e) {
                    }
                } else
                    throw new IllegalArgumentException("the context should be of type: " + JSONObject.class.getName());

                // For a block, i skips past every tag inside it, since the block rendering handles
                // them. With "{{if a}}x{{b}}{{/if}}", i moves from 0 to 3, past all three tags.
                if (source.indexOf("{{/" + key) > -1) {  // 替换起点
                    Map.Entry<String, String> entry = findBlock(source, key);
                    tag = entry.getKey();
                    markUp = entry.getValue();
                    
                    Matcher m1 = variablePattern.matcher(tag);  // 跳过 if 块之间的标记
                    for (; m1.find();) {
                        ++i;
                    }
                    --i;
                }

                if(tag.matches("\\{\\{\\s*else\\s*\\}\\}")) continue ;
                
                if (token.equals(".")) result = applyPipes(data, filter);
                else if (token.indexOf('.') > -1) {  // 二级 字段
                    // For "items.0.name" the walk reads key items, then index 0, then key name.
                    String[] str = token.split("\\.");
                    Object d = data;
                    // A JSONException stops the walk and keeps the last value reached; an index past
                    // the end gives "".
                    try {
                        for (int j = 0; d != null && j < str.length; ) {
                            if (d instanceof JSONObject) {
                                d = ((JSONObject) d).get(str[j++]);
                            } else if (d instanceof JSONArray) {
                                d = ((JSONArray) d).get(Integer.valueOf(str[j++]));
                            } else {
                                break;
                            }
                        }
                    } catch (JSONException e) {
                    } catch (IndexOutOfBoundsException e) {
                        d = "";
                    }
                    result = renderProperty(d, filter, markUp);
                } else if (tessy)
                    result = applyPipes(prop_object, filter);
                else if (prop_object instanceof JSONArray)
                    result = renderProperty(prop_object, filter, markUp);
               else if( (data instanceof JSONObject)&&((JSONObject) data).containsKey(token) ){ // 只会进入非数组下标取值
                   // Reached only for plain keys present in the data. A missing key leaves result
                   // as "", and a stored null with no filters renders as "null".
                   result = String.valueOf(applyPipes(prop_object, filter));
               }

                if (tessy)
                    result = selectBranch(Boolean.parseBoolean(String.valueOf(result)), markUp, data);

                // replace swaps every copy of the tag, so identical tags all take this first
                // result, and their later list entries find nothing left to replace.
                source = source.replace(tag, String.valueOf(result));
            }
        }

        return source;  
    }

   /**
    * Each `name` is replaced by rendering {{name}} on the same data: "join>`sep`" with {"sep":","}
    * becomes "join>,".
    */
   private String resolveBackticks(String prop ,Object data) {
        Matcher m2  = backtickPattern.matcher(prop) ;
        for(  ; m2.find()  ;) {
                    String key = m2.group(1) ; // 去掉``后的字段
                    String markResult = up("{{"+key+"}}" , data);
                    prop = prop.replace(m2.group(0)  , markResult) ;
        }
        return prop ;
    }

    /**
     * Splits the rendered block at {{else}}, with spaces allowed. Two parts are chosen by the
     * condition, one part is kept only when true, and any other count gives an empty string.
     */
    private Object selectBranch(  boolean tessyBool, String markUp, Object data) {

        String[] str = up(markUp,data).split("\\{\\{\\s*else\\s*\\}\\}");
        if (str.length == 2) {
            if (tessyBool) return str[0];
            return str[1];
        } else if (str.length == 1){
            if (tessyBool) return str[0];
        }
        return "";
    } 

    /**
     * Unlike Mark, the filter name is passed apart from its arguments: "fmt>a>b" calls Pipes.pipe
     * with "fmt" and ["a","b"]. Filters run left to right.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
   	private Object applyPipes(Object result, String[] pipes) {
   	
   		if (pipes.length > 0) {
   			String[] paraum = pipes[0].split(">");
   			result = Pipes.pipe(result, paraum[0], Arrays.copyOfRange(paraum, 1, paraum.length));
   			String[] pipes2 = Arrays.copyOfRange(pipes, 1, pipes.length);
   			if (pipes2.length > 0) {
   				result = applyPipes(result, pipes2);
   			}
   		}
   		return result;
   	}
    
    
    /**
     * Pairs the key's opening and closing tags by counting, like Mark.findBlock. The key enters
     * the regex unescaped, so it is matched as a pattern.
     */
    private Map.Entry<String,String> findBlock(  String source , String key) {
        Pattern ifTagPattern = Pattern.compile("\\{\\{" + key + "([^/}]+\\w*)?\\}\\}|\\{\\{/" + key + "\\}\\}");
        Matcher m = ifTagPattern.matcher(source);
        ArrayList<String> ifStrList = new ArrayList<String>();
        for (; m.find(); ) ifStrList.add(m.group());

        String ifStr = "";
        int ifCount = 0;
        int elseCount = 0;
        int index = -1;
        int start;
        int last = 0;
        int i = 0;

        for (; i < ifStrList.size(); i++) {
            start = index;
            ifStr = ifStrList.get(i);
           	// Each tag is searched for after the previous one's position, so repeated identical
           	// tags map to successive places.
           	index = source.indexOf(ifStr, ++start);
            if (ifStrList.get(i).indexOf("{{/") > -1) ++elseCount;
            else ++ifCount;
            if (ifCount == elseCount) break;
            last = i;
        }
        // 没有配对时取最后一个标记
        if (i >= ifStrList.size()) i = last;

        int block_start = source.indexOf(ifStrList.get(0));  // {{if ...}} 的起始点
        int loc_if_start = block_start + ifStrList.get(0).length();  // {{if ...}}之后
        int loc_if_end = index + ifStrList.get(i).length();  // {{/if}}之后
    	Map.Entry<String, String> temp = new MarkEntry(source.substring(block_start, loc_if_end),source.substring(loc_if_start, index));
        return temp;
    }

   	/**
   	 * Arrays become a StringBuilder joining each element, rendered with the inner markup or as its
   	 * string form when there is none; elements that throw JSONException are skipped. Objects
   	 * render the markup against themselves.
   	 */
   	private Object renderProperty(Object property, String[] pipes, String markUp) {
   		
   		Object result = applyPipes(property, pipes);
   		
   		if(result instanceof JSONArray){
   			StringBuilder buff = new StringBuilder("");
   			JSONArray props =(JSONArray) result;
   			int length = props.size();
   			for(int i=0; i<length; i++){
   				try {
   					String formatString = (markUp != null && markUp.length() > 0 ?  up(markUp,props.get(i)) : props.get(i)+"");
   					buff.append(formatString);
   				} catch (JSONException e) {
   				}
   			}
   			result = buff;			

   		} else if(result instanceof JSONObject){
   			
   			result =  up(markUp,result);  
   			
   		}
   		return result;
   	}
    

}
