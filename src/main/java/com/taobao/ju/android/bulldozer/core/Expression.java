/*
 * Parses and evaluates small expressions over fastjson data: bare dotted paths such as a.b[0],
 * single-quoted literals, and named functions with nested arguments. getTokens splits the text
 * into tokens, getEvalStack turns them into a tree of ValueAble nodes, and eval runs the first
 * top-level node against a JSONObject. Parsed trees are kept in a static cache shared by all
 * instances, so each distinct expression is parsed once and then evaluated against any data.
 * Missing data and failed lookups mostly give "" rather than null.
 */
package com.taobao.ju.android.bulldozer.core;

import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * @description 简单的表达式解析器，目前只支持 1.path表达式 returnCode a.b.c[0] 2.函数表达式
 *          @func(@path,'litral')
 */
public class Expression {

	/**
	 * Keyed by the content's hashCode and holding at most 100 entries; eval fills it when a lookup
	 * misses.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private static LruCache<Integer, Stack<ValueAble>> stackCache = new LruCache<>(100);

	/**
	 * Accepts strings made only of digits and dots, so "1.2.3" passes; the first other character
	 * returns false at once.
	 */
	public static boolean isNumeric(String string) {
		boolean result = true;
		for (int i = 0; i < string.length(); ++i) {
			if (Character.isDigit(string.charAt(i)) || string.charAt(i)=='.') {
				result = true;
			} else {
				return false;
			}
		}
		return result;
	}

	/**
	 * Returns "" for null or empty content. Otherwise only the first top-level node is evaluated,
	 * so for "concat(a,'x')" the result is a's text followed by x.
	 */
	public Object eval(String content, JSONObject data) {
		Object result = "";
		if (!TextUtils.isEmpty(content)) {
			// On a cache hit both tokenizing and tree building are skipped.
			Stack<ValueAble> stack = stackCache.get(content.hashCode());
			if(stack==null){
				List<Token> tokens = getTokens(content);
				stack = getEvalStack(tokens);
				stackCache.put(content.hashCode(),stack);
			}
			if (stack != null && !stack.isEmpty()) {
				result = stack.get(0).getValue(data);
			}
		}
		return result;
	}

	/**
	 * Top-level values go on evalStack, and values met while a function is open become its
	 * arguments. funcStack tracks open functions so that after a ")" the enclosing function
	 * receives the arguments that follow.
	 */
	public Stack<ValueAble> getEvalStack(final List<Token> tokens) {
		Stack<ValueAble> evalStack = new Stack<ValueAble>();
		Stack<FunctionValue> funcStack = new Stack<>();
		FunctionValue currentFunc = null;
		for (int i = 0; i < tokens.size(); i++) {
			Token token = tokens.get(i);
			// A bare name counts as a function name only when "(" directly follows it; otherwise
			// it is a data path. The token object in the list is retyped in place.
			if (token.type == Token.PathName) {
				if (i + 1 < tokens.size() && tokens.get(i + 1).type == Token.LParenthesis) {
					token.type = Token.FunctionName;
				} else {
					token.type = Token.Path;
				}
			}
			// Comma tokens have no case and are dropped; arguments keep the order in which their
			// tokens appear.
			switch (token.type) {
			case Token.Litral:
				if (currentFunc != null) {
					currentFunc.addArgs(new LiteralValue(token.text));
				} else {
					evalStack.push(new LiteralValue(token.text));
				}
				break;
			case Token.FunctionName:
				FunctionValue function = new FunctionValue();
				function.name = token.text;
				funcStack.push(function);
				// A nested function becomes an argument of the enclosing one and stays on
				// funcStack, so its own "(" makes it current.
				if (currentFunc != null) {
					currentFunc.addArgs(function);
				} else {
					evalStack.push(function);
				}
				break;
			case Token.LParenthesis:
				if(!funcStack.empty()){
					currentFunc = funcStack.peek();
				}
				break;
			case Token.RParenthesis:
				funcStack.pop();
				if (!funcStack.empty()) {
					currentFunc = funcStack.peek();
				}
				break;
			case Token.Path:
				if (currentFunc != null) {
					currentFunc.addArgs(new PathValue(token.text));
				} else {
					evalStack.push(new PathValue(token.text));
				}
				break;
			}
		}
		return evalStack;
	}

	/**
	 * Splits first on single quotes, returning the quotes too, so quoted text stays whole even
	 * when it holds commas or parentheses. Example: "concat(a.b,'x')" gives concat, (, a.b, comma,
	 * literal x, ).
	 */
	public List<Token> getTokens(String content) {
		List<Token> tokens = new ArrayList<>();
		StringTokenizer tokenizer = new StringTokenizer(content, "'", true);
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals("'")) {
				// After an opening quote, the next piece is the literal text and the one after it
				// is the closing quote; an empty literal has only the closing quote.
				tokenizer.hasMoreTokens();
				String litral = tokenizer.nextToken();
				if (litral.equals("'")) {
					tokens.add(new Token("", Token.Litral));
					continue;
				}
				tokens.add(new Token(litral, Token.Litral));
				tokenizer.hasMoreTokens();
				tokenizer.nextToken();// 文本结尾
			} else {
				// Outside quotes, the text is split on "(", ")" and ","; pieces are trimmed, so
				// spaces are ignored and blank pieces are skipped.
				StringTokenizer tokenizer2 = new StringTokenizer(token.trim(), "(),", true);
				while (tokenizer2.hasMoreElements()) {
					String token2 = tokenizer2.nextToken().trim();
					if (token2.equals("(")) {
						tokens.add(new Token(token2, Token.LParenthesis));
					} else if (token2.equals(")")) {
						tokens.add(new Token(token2, Token.RParenthesis));
					} else if (token2.equals(",")) {
						tokens.add(new Token(token2, Token.Comma));
					} else if (token2.length() != 0) {
						tokens.add(new Token(token2, Token.PathName));
					}
				}
			}
		}
		return tokens;
	}

	/**
	 * type starts as PathName for every bare word and is narrowed to FunctionName or Path by
	 * getEvalStack.
	 */
	private static class Token {
		final static int Litral = 1;
		final static int LParenthesis = 2;// (
		final static int RParenthesis = 3;// )
		final static int Comma = 4;// ,
		final static int PathName = 5;
		final static int FunctionName = 6;
		final static int Path = 7;
		String text;
		int type;

		Token(String text, int type) {
			this.text = text;
			this.type = type;
		}
	}


	/**
	 * Nodes compute their values on each call against the data passed in, so one cached tree
	 * serves any data.
	 */
	public interface ValueAble {
		public Object getValue(JSONObject data);
	}

	public static class LiteralValue implements ValueAble {

		String text;

		public LiteralValue(String text) {
			this.text = text;
		}

		@Override
		public Object getValue(JSONObject data) {
			return text == null ? "" : text;
		}
	}

	/**
	 * Dispatches on name, and an unknown name yields "". Arguments are evaluated on every call,
	 * and comparisons use their toString text.
	 */
	public static class FunctionValue implements ValueAble {
		
		public String name;
		public List<ValueAble> args;

		
		@Override
		public Object getValue(JSONObject data) {
			Object result =  "";
			switch (name) {
				// With no arguments the result stays ""; otherwise each argument's value is
				// appended as text.
				case "concat":
					if (args != null) {
						String v = "";
						for (int i = 0; i < args.size(); i++) {
							v += args.get(i).getValue(data);
							result = v;
						}
					}
					break;
				case "isEmpty":
					result = true;
					if (args != null && args.size() > 0) {
						Object obj = args.get(0).getValue(data);
						if (obj == null || TextUtils.isEmpty(obj.toString())) {
							result = true;
						} else {
							result = false;
						}
					}
					break;
				case "isExist":
					result = false;
					if (args != null && args.size() > 0) {
						Object obj = args.get(0).getValue(data);
						if (obj == null) {
							result = true;
						} else {
							result = !TextUtils.isEmpty(obj.toString());
						}
					}
					break;
				case "notEqual":
					result = true;
					if (args != null && args.size() >= 2) {
						Object obj1 = args.get(0).getValue(data);
						if (obj1 == null) {
							obj1 = "";
						}
						Object obj2 = args.get(1).getValue(data);
						if (obj2 == null) {
							obj2 = "";
						}
						if (TextUtils.equals(obj1.toString(), obj2.toString())) {
							result = false;
						} else {
							result = true;
						}
					}
					break;
				case "equal":
					result = false;
					if (args != null && args.size() >= 2) {
						Object obj1 = args.get(0).getValue(data);
						if (obj1 == null) {
							obj1 = "";
						}
						Object obj2 = args.get(1).getValue(data);
						if (obj2 == null) {
							obj2 = "";
						}
						result = TextUtils.equals(obj1.toString(), obj2.toString());
					}
					break;
				// The condition is true only if its text parses as true, ignoring case, via
				// Boolean.parseBoolean; only the chosen branch is evaluated.
				case "ifelse":
					result = "";
					if (args != null && args.size() >= 3) {
						ValueAble bool = args.get(0);
						ValueAble ret1 = args.get(1);
						ValueAble ret2 = args.get(2);
						result = Boolean.parseBoolean(bool.getValue(data).toString())?ret1.getValue(data):ret2.getValue(data);
					}
					break;
				// Multiplies integer arguments, e.g. multi('2','3') is 6; any non-integer value is
				// logged and the result stays 0.
				case "multi":
					result = 0;
					if (args != null && args.size() > 0) {
						try {
							int first = Integer.parseInt(args.get(0).getValue(data).toString());
							for (int i = 1; i < args.size(); i++) {
								int next = Integer.parseInt(args.get(i).getValue(data).toString());
								first = first * next;
							}
							result = first;
						} catch (Exception ex) {
							Log.e("", ex.getMessage(), ex);
						}
					}
					break;
			}

			return result;
		}

		/**
		 * The list is created on the first argument, so args stays null for a function given none,
		 * which each case checks.
		 */
		public void addArgs(ValueAble value) {
			if (args == null) {
				args = new ArrayList<>();
			}
			args.add(value);
		}
	}

	public static class PathValue implements ValueAble {
		
		String path;

		public PathValue(String path) {
			this.path = path;
		}

		/**
		 * Walks one dot-separated segment at a time, e.g. "a.b[1]" reads key a, then element 1 of
		 * array b. A missing step yields "", and later steps on "" also give "" because it is not
		 * a JSONObject.
		 */
		@Override
		public Object getValue(JSONObject data) {
			Object result = data;
			String[] paths = path.split("\\.");
			for (String p : paths) {
				result = getValue(p, result);
			}
			if (result == null) {
				result = "";
			}
			return result;
		}

		private Object getValue(String key, Object data) {
			if (data != null && data instanceof JSONObject) {
				// The text before "[" is the key and the brackets are stripped from the rest. A
				// non-numeric index falls back to 0, and an index past the end gives "".
				if (key.contains("[") && key.contains("]")) {
					String arrayName = key.substring(0, key.indexOf("["));
					String arrayIndex = key.substring(key.indexOf("["));
					arrayIndex = arrayIndex.replaceAll("\\[", "");
					arrayIndex = arrayIndex.replaceAll("\\]", "");
					if (((JSONObject) data).containsKey(arrayName)) {
						Object obj = ((JSONObject) data).get(arrayName);
						if (obj instanceof JSONArray) {
							int index=0;
							try{
								index = Integer.valueOf(arrayIndex);
							}catch (Exception ex){}
							if (index < ((JSONArray) obj).size()) {
								Object result = ((JSONArray) obj).get(index);
								if (result == null) {
									result = "";
								}
								return result;
							}
						}
					}
				} else if (((JSONObject) data).containsKey(key)) {
					Object result = ((JSONObject) data).get(key);
					if (result == null) {
						result = "";
					}
					return result;
				}
			}
			return "";
		}
	}
}
