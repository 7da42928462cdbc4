/*
 * Converts between text and backslash-u escapes. unescapeUnicode replaces lowercase four-hex-digit
 * escapes with their chars, and escapeUnicode escapes every char above 0xff using the same
 * lowercase form that unescapeUnicode matches.
 */
package com.gitee.selrelor.javadocreader.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Unicodes {
	/**
	 *将Unicode(小写)转汉字
	 * @param unicodeStr {@code String}
	 * @return {@code String}
	 */
	public static String unescapeUnicode(String unicodeStr) {
		if (unicodeStr == null || unicodeStr.length()==0) return unicodeStr;
		Matcher matcher = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(unicodeStr);
		StringBuilder sb = new StringBuilder();
		int lastAppendPosition = 0;
		while (matcher.find()) {
			// Copies the text between matches verbatim and then the decoded char; the tail after
			// the last match is appended once the loop ends.
			sb.append(unicodeStr,lastAppendPosition,matcher.start());
			sb.append((char)Integer.parseInt(matcher.group(1), 16));
			lastAppendPosition = matcher.end();
		}
		sb.append(unicodeStr,lastAppendPosition,unicodeStr.length());
		return sb.toString();
	}
	
	public static String escapeUnicode(String s) {
	        if (s == null) {
	            return s;
	        }
	        int len = s.length();
	        for (int i = 0;i < len;i++) {
	            char ch = s.charAt(i);
	            // handle unicode
	            if (ch > 0xff) {
	                StringBuilder buf = new StringBuilder();
	                buf.append(s.substring(0, i));
	                for (; i < len; i++) {
	                    ch = s.charAt(i);
	                    // handle unicode
	                    if (ch > 0xff) {
	                        buf.append("\\u").append(Character.forDigit((ch >> 12) % 16, 16)).append(
	                                Character.forDigit((ch >> 8) % 16, 16)).append(Character.forDigit((ch >> 4) % 16, 16))
	                                .append(Character.forDigit(ch % 16, 16));
	                    } else {
	                        buf.append(ch);
	                    }
	                }
	                s = buf.toString();
	            }
	        }
	        return s;
	    }
}
