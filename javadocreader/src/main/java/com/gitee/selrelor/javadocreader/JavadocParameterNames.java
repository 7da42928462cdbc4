/*
 * Supplies a member's parameter names read from Javadoc, built either from a class or from an
 * already-read ExtClassDoc, and answers the inherited doGetParameterNames hook by delegating to
 * ExtClassDoc.getParamerNames.
 */
package com.gitee.selrelor.javadocreader;

import com.gitee.selrelor.com4j.base.BaseParameterNames;
import com.google.common.base.Preconditions;

import java.lang.reflect.Member;

import javax.lang.model.element.TypeElement;

/**
 * 通过Java doc获取参数名称
 */
public class JavadocParameterNames extends BaseParameterNames {
	private final ExtClassDoc extClassDoc;

	public JavadocParameterNames(final Class<?> clazz) {
		super(clazz);
		this.extClassDoc = JavadocReader.read(clazz);
	}

	public JavadocParameterNames(final ExtClassDoc extClassDoc) {
		super(toClass(extClassDoc));
		this.extClassDoc = extClassDoc;
	}

	private static Class<?> toClass(final TypeElement classDoc) {
		try {
			// Loads the class by its qualified name; a null doc throws NullPointerException, and a
			// name that cannot be loaded surfaces as an unchecked RuntimeException.
			return Class.forName(Preconditions.checkNotNull(classDoc, "classDoc is null").getQualifiedName().toString());
		} catch (final ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static Class<?> toClass(final ExtClassDoc extClassDoc) {
		return toClass(Preconditions.checkNotNull(extClassDoc, "extClassDoc is null").getClassDoc());
	}

	protected String[] doGetParameterNames(Member member) {
		// Yields null rather than a name array when the doc, the inherited clazz or the type
		// element is missing.
		if (extClassDoc == null || clazz == null || extClassDoc.getClassDoc() == null) return null;
		return extClassDoc.getParamerNames(member);
	}
}
