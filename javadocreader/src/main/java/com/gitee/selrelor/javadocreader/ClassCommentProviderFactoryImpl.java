/*
 * Produces a comment provider for a requested class by wrapping that class in a new
 * ClassCommentProviderImpl.
 */
package com.gitee.selrelor.javadocreader;

import com.gitee.selrelor.com4j.basex.doc.ClassCommentProvider;
import com.gitee.selrelor.com4j.basex.doc.ClassCommentProviderFactory;

public class ClassCommentProviderFactoryImpl implements ClassCommentProviderFactory {

	@Override
	public ClassCommentProvider apply(Class<?> clazz) {
		// Each call builds a fresh instance, so repeated requests for one class share nothing.
		return new ClassCommentProviderImpl(clazz);
	}

}
