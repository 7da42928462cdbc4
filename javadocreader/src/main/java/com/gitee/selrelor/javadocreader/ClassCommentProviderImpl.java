/*
 * Wraps the ExtClassDoc that JavadocReader.read builds once at construction, and passes each
 * comment query on to it. When read found no source, every query answers null. Constructing an
 * instance runs the javadoc tool, so it is the costly step.
 */
package com.gitee.selrelor.javadocreader;

import com.gitee.selrelor.com4j.basex.doc.ClassCommentProvider;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Comments read once from the class's source; all null when it has none on the class path.
 */
class ClassCommentProviderImpl implements ClassCommentProvider {
	private final ExtClassDoc extClassDoc;

	ClassCommentProviderImpl(final Class<?> clazz) {
		this.extClassDoc = JavadocReader.read(clazz);
	}

	@Override
	public List<String> commentOfClass() {
		return extClassDoc == null ? null : extClassDoc.commentOfClass();
	}

	@Override
	public List<String> commentOfMethod(final Method method) {
		return extClassDoc == null ? null : extClassDoc.commentOfMethod(method);
	}

	@Override
	public List<String> commentOfField(final String name) {
		return extClassDoc == null ? null : extClassDoc.commentOfField(name);
	}
}
