/*
 * Walks a path expression such as ${item.skus[0].price} from a root object, handing each name or
 * index to ResolverRegistry and feeding each result into the next lookup.
 */
package com.taobao.tao.detail.expr;

import com.taobao.verify.Verifier;

import java.util.StringTokenizer;

public class ExpressionEvaluator {

	public ExpressionEvaluator() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static Object getValue(Object context, String expression) {
		if (context == null || expression == null) {
			return null;
		}

		Object result = null;
		boolean startFound = false;

		// Delimiters are returned as tokens so the loop can tell markers from names;
		// "${item.skus[0].price}" splits into $, {, item, ., skus, [, 0, ], ., price, }.
		StringTokenizer st = new StringTokenizer(expression, " ${.[]}", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.length() == 1) {
				char ch = token.charAt(0);
				// Text before the first $ is ignored and each $ restarts from the root context;
				// without any $ the result stays null.
				if ('$' == ch) {
					startFound = true;
					result = context;
					continue;
				} else if (' ' == ch) {
					continue;
				} else if ('[' == ch || ']' == ch) {
					continue;
				} else if ('{' == ch) {
					continue;
				}  else if ('}' == ch) {
					// The closing brace ends evaluation, so nothing after it is resolved.
					break;
				} else if('.' == ch){
					continue;
				}
			}

			if (startFound) {
				// Once a step gives null the rest stay null, since ResolverRegistry returns null
				// for a null context.
				result = ResolverRegistry.resolve(result, token);
			}
		}
		
		return result;
	}
}
