/*
 * Checks that Unicodes escaping round-trips and what text TypeNames gives for a generic field type
 * and for a nested-class array.
 */
package com.gitee.selrelor.javadocreader.internal;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class InternalTest {
	/**
	 * Used only through reflection, for its generic type.
	 */
	Map<String, Integer[]> map;

	@Test
	public void unicodes() {
		assertEquals("ab\\u4e2d\\u6587c", Unicodes.escapeUnicode("ab中文c"));
		assertEquals("ab中文c", Unicodes.unescapeUnicode("ab\\u4e2d\\u6587c"));
	}

	@Test
	public void typeNames() throws Exception {
		assertEquals("java.util.Map<java.lang.String, java.lang.Integer[]>",
				TypeNames.getTypeName(getClass().getDeclaredField("map").getGenericType()));
		// The nested class is joined with a dot, not $, and both array dimensions are kept.
		assertEquals("java.util.Map.Entry[][]", TypeNames.getTypeName(Map.Entry[][].class));
	}
}
