/*
 * Source read back by the tests. It has two constructors that differ only in array element type, a
 * method whose @param tags are out of order and incomplete, and a commented field.
 */
package com.gitee.selrelor.javadocreader;

import java.util.List;

/**
 * A fixture class.
 * Its source is read at run time.
 */
public class Fixture {
	/**
	 * A counter.
	 */
	int count;

	public Fixture(final String name, final long[][] grid) {
	}

	public Fixture(final String text, final int[][] grid) {
	}

	/**
	 * Joins things.
	 *
	 * @param names the names
	 * @param items the items
	 * @return the joined text
	 */
	public String join(final List<String> items, final Inner[] inners, final String separator, final Object... names) {
		return null;
	}

	public static class Inner {
	}
}
