// Stand-in for the maker's com4j.base library, which can't be had.
package com.gitee.selrelor.com4j.base;

import java.lang.reflect.Member;

/**
 * Parameter names of the members of one class.
 */
public abstract class BaseParameterNames {
	protected final Class<?> clazz;

	protected BaseParameterNames(final Class<?> clazz) {
		this.clazz = clazz;
	}

	/**
	 * Null when the names can't be found.
	 */
	public String[] getParameterNames(final Member member) {
		return doGetParameterNames(member);
	}

	protected abstract String[] doGetParameterNames(Member member);
}
