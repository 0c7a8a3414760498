/*
 * Renders a template string against a JSON context from a prepared configuration whose "MARKS"
 * array lists literal tags, each mapped to an entry holding its property, filters, block token,
 * variables and condition flag. upr finds the first listed tag still in the text, reads its value
 * from the context, runs it through the filters in Pipes and replaces the tag or its whole block,
 * repeating until none remains. Blocks recurse through upr: arrays render their markup once per
 * element, objects render it against themselves, and conditions keep the part before or after
 * {{else}}.
 */
package com.alipay.android.app.template.markup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mark {
	
	public static final String VARAIBLES = "VARAIBLES";
	public static final String observerStr ="";
	private JSONObject config = new JSONObject();
	private String[] marks = {};  
	
	public Mark() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * Passing the same object again does nothing. A config without "MARKS" keeps the earlier tag
	 * list, and a null config makes upr return templates unchanged.
	 */
	public void init(JSONObject config) {
		if(config == this.config){
			return;
		}
		this.config = config;
		if (config != null && config.containsKey("MARKS")) {
			JSONArray list = config.getJSONArray("MARKS");
			this.marks = list.toArray(new String[(list.size())]);
		}
	}
	public boolean isInited(){
		return config != null;
	}

	public void clear() {
		this.marks = new String[0];
		this.config.clear();
	}

	public String up(String template, Object context) {
		long time;
		time = System.currentTimeMillis();
		String result = upr(template, context);
		time = System.currentTimeMillis() - time;
		String log = "mark up to >>> time=" + time +" template="+template +" re="+result;
		return result;
	}

	public String upr(String template, Object context) {

		if (config == null || config.isEmpty())  return template;

		// Each pass must remove the found tag from the text, since findMark returns the first
		// listed tag still present and the loop stops only when none is.
		for (String token, markUp = ""; (token = findMark(template, config)) != null;) {

			JSONObject o = config.getJSONObject(token);

			String prop = o.getString("PROP");
			String tmpl = o.getString("TOKEN");
			String tag = o.getString("TAG");
			boolean tessy = o.getBoolean("TESTY");
			JSONArray pipes = o.getJSONArray("FILTERS");
			Object key = null;
			// Every context, including each array element or nested object handed back into upr,
			// must be a JSONObject once a tag is found in its markup, or this throws
			// IllegalArgumentException.
			if (context instanceof JSONObject) {
				key = ((JSONObject) context).get(prop);
			} else {
				throw new IllegalArgumentException(
						"the context should be of type: " + JSONObject.class.getName());
			}
			JSONObject vars =o.getJSONObject(VARAIBLES);
			// The entry's VARAIBLES object must exist; when it has entries, backtick variables in
			// its filters are filled in from the context first.
			if(!vars.isEmpty()){
				pipes = resolveArray(pipes,context,vars);
			}
			markUp = "";

			if (template.indexOf("{{/" + tmpl) > -1) {
				Map.Entry<String, String> entry = findBlock(template, tmpl);
				tag = entry.getKey();
				markUp = entry.getValue();
			}

			if(tag.equals("{{else}}")) continue;
			
			Object result = null;
			
			if (prop.equals(".")) {
				result = applyPipes(context, pipes);
			} else if (prop.indexOf('.') > -1) {
				// Dotted paths walk the PROPARR segments, using names on objects and numbers on
				// arrays, and an index past the end gives "". For segments ["items","0","name"]
				// and context {"items":[{"name":"a"}]} the walk ends at "a". A non-numeric segment
				// on an array throws NumberFormatException out of upr.
				String[] keys = new String[0];
				keys = o.getJSONArray("PROPARR").toArray(keys);

				Object value = context;
				for (int i = 0; value != null && i < keys.length; ) {
					if (value instanceof JSONObject) {
						value = ((JSONObject) value).get(keys[i++]);
					} else if (value instanceof JSONArray) {
						int index = Integer.valueOf(keys[i++]);  // 这里判断类型必须为数字
						if (index < ((JSONArray) value).size()) {
							value = ((JSONArray) value).get(index);
						} else { 
							value = "";
						}
					} else {
						break;
					}
				}

				result = renderProperty(value, pipes, markUp, o);
				
			} else if (tessy) {
				result = applyPipes(key, pipes);
			} else if (key instanceof JSONArray) {
				result = renderProperty(key, pipes,  markUp, o);
			} else {
				// A plain property renders as "" when the context lacks the key. A present key
				// goes through the filters and String.valueOf, so a stored null with no filters
				// becomes "null".
				result = "";
				if( context instanceof JSONObject){
					if(((JSONObject) context).containsKey(prop)){
						result = String.valueOf(applyPipes(key, pipes));
					}
				}
			}

			if (tessy) {
				// Only a result whose string form is "true", in any case, picks the first branch;
				// anything else, null included, picks the else part.
				result = selectBranch(Boolean.parseBoolean(String.valueOf(result)), markUp, context);
			}

			template = replaceTokenOnce(template, result, tag);
		}
		return template;
	}

	/**
	 * Returns the first entry of marks, in list order, that occurs anywhere in the text, skipping
	 * marks whose tag is "{{else}}".
	 */
	private String findMark(String token, JSONObject config) {
		for(String str : marks){
			if(token.indexOf(str) > -1 && !"{{else}}".equals(config.getJSONObject(str).getString("TAG"))){
				token = str;
				return token;
			}
		}
		return null;
	}

	/**
	 * Pairs the token's opening and closing tags, such as if and /if, by counting until they
	 * balance. For "{{if a}}x{{if b}}y{{/if}}z{{/if}}" the four tags balance at the last one: the
	 * key is the whole string and the value is "x{{if b}}y{{/if}}z". Without a balance, the block
	 * runs to the last tag.
	 */
	private Map.Entry<String,String> findBlock(String template, String tmpl) {
		Matcher m = Pattern.compile("\\{\\{" + tmpl + "([^/}]+\\w*)?\\}\\}|\\{\\{/" + tmpl + "\\}\\}").matcher(template);
		ArrayList<String> ifStrList = new ArrayList<String>();
		while (m.find()) {
			ifStrList.add(m.group());
		}

		String ifStr = "";
		int ifCount = 0;
		int elseCount = 0;
		int index = -1;
		int start = 0;
		int last = 0;
		int i = 0;
		for (; i < ifStrList.size(); i++) {
			start = index;
			ifStr = ifStrList.get(i);
			start++;
			index = template.indexOf(ifStr, start);
			if (ifStrList.get(i).indexOf("{{/") > -1)
				elseCount++;
			else
				ifCount++;
			if (ifCount == elseCount)
				break;
			last = i;
		}
		// 没有配对时取最后一个标记
		if (i >= ifStrList.size()) {
			i = last;
		}

		int block_start = template.indexOf(ifStrList.get(0));
		int loc_if_start = block_start + ifStrList.get(0).length();
		int loc_if_end = index + ifStrList.get(i).length();
		Map.Entry<String, String> temp = new MarkEntry(
			template.substring(block_start, loc_if_end),
			template.substring(loc_if_start, index)
		);
		return temp;

	}

	private static final Pattern ifTagPattern = Pattern.compile("\\{\\{if([^/}]+\\w*)?\\}\\}|\\{\\{/if\\}\\}");

	/**
	 * Replaces just the first occurrence, because the prefix ending right after it holds the token
	 * exactly once. For "a{{x}}b{{x}}" with "1" this gives "a1b{{x}}"; a null replacement inserts
	 * nothing.
	 */
	private String replaceTokenOnce(String source, Object replacement, String token) {
		int idx;
		if ((idx = source.indexOf(token)) > -1) {
			replacement = (replacement == null) ? "" : replacement;
			int start = idx + token.length();
			source = source.substring(0, start).replace(token, String.valueOf(replacement)) + source.substring(start);
		}
		return source;
	}

	/**
	 * Renders the block before splitting at the first {{else}}. "yes{{else}}no" gives "yes" when
	 * true and "no" when false; without {{else}}, false gives an empty string.
	 */
	private Object selectBranch(boolean tessyBool, String markUp, Object context) {
		String result = upr(markUp, context);

		int tlIndex = result.indexOf("{{else}}");  // true_left_index

		if (tlIndex > -1) {
			if (tessyBool)
				result = result.substring(0, tlIndex);
			else {
				int scIndex = tlIndex + "{{else}}".length();  // start content_index
				result = result.substring(scIndex);
			}
		} else {
			if (!tessyBool)
				result = "";
		}

		return result;
	}

	private Object applyPipes(Object result, JSONArray pipes) {
		return applyPipesFrom(result, pipes, 0);
	}

	/**
	 * Applies filters left to right, each output feeding the next. A filter "fmt>a>b" calls
	 * Pipes.pipe with name "fmt" and the array ["fmt","a","b"], name included. An empty array
	 * returns the value unchanged, but each entry needs a FILTERS array.
	 */
	private Object applyPipesFrom(Object result, JSONArray pipes, int from) {
		if (pipes.size() > 0) {
			Object[] subPipes = splitBy(pipes.getString(from), ">");
			result = Pipes.pipe(result, subPipes[0].toString(), subPipes);
			if (pipes.size() > from + 1) {
				result = applyPipesFrom(result, pipes, from + 1);
			}
		}
		return result;
	}

	private Object renderProperty(Object property, JSONArray pipes,  String markUp, JSONObject o) {
		Object result =  applyPipes(property, pipes);
		if(result instanceof JSONArray){
				StringBuilder buff = new StringBuilder("");
				JSONArray props =(JSONArray) result;
				String formatString ;
				int length = props.size();
				for(int i=0; i<length; i++){
					String tmplocal = (markUp != null && markUp.length() > 0 ? markUp : "");
					if(tmplocal.length() >0 ){
						formatString = this.upr(tmplocal, props.get(i));
					}else{
						formatString = props.getString(i);
					}
					buff.append(formatString);
				}
				result = buff;
		}else if(result instanceof JSONObject){
			
			result =  upr(markUp,result);
			
		}
		return result;
	}
	 
	/**
	 * Splits on a one-character delimiter, since it skips index plus one: "a>b" gives ["a","b"],
	 * "a>" gives ["a",""], and "" gives [""].
	 */
	private Object[] splitBy(String str, String delim) {
		List<String> tempList = new ArrayList<String>();
		int del_str_index = 0;
		while (str.length() > 0 && (del_str_index=str.indexOf(delim)) > -1) {
			tempList.add(str.substring(0, del_str_index));
			str = str.substring(del_str_index+1) ;
		}
		tempList.add(str);
		return tempList.toArray();
	}

	private JSONArray resolveArray(JSONArray pipes, Object context, JSONObject vars) {
		JSONArray filter = new JSONArray(pipes.size());
		for (int i = 0; i < pipes.size(); i++) {
			String pipe = resolveBackticks(pipes.getString(i), context, vars);
			filter.add(pipe);
		}
		return filter;
	}
	
	/**
	 * Replaces each vars key found in the filter with the rendering of "{{value}}" through up,
	 * repeating while a backtick remains. The loop therefore ends only when the keys cover every
	 * backtick in the filter.
	 */
	private String resolveBackticks(String prop, Object context, JSONObject vars) {
		while (prop.indexOf("`")> -1) {
			for (String key : vars.keySet()) {
				if (prop.indexOf(key)>-1) {
					prop = prop.replace(key, up("{{" + vars.getString(key) + "}}", context));
				}
			}
		}
		return prop;
	}
}
