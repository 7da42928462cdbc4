/*
 * Runs the JDK javadoc tool on one class's source, found as a resource beside the class, with a
 * doclet that picks out that class and wraps it in an ExtClassDoc. The tool creates the doclet
 * itself, so read hands it the wanted name and takes back the result through two thread-locals.
 * Both are set around the run and cleared afterwards. This works only if the tool runs the doclet
 * on the calling thread.
 */
package com.gitee.selrelor.javadocreader;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Reads a class's javadoc from its source on the class path.
 */
public class JavadocReader {
	private static final ThreadLocal<String> NAME = new ThreadLocal<>();
	private static final ThreadLocal<ExtClassDoc> DOC = new ThreadLocal<>();

	/**
	 * Null when the top-level class has no source "SimpleName.java" beside it, or javadoc finds no such type.
	 */
	public static ExtClassDoc read(final Class<?> clazz) {
		// Resolved relative to the class's package, for example .../javadocreader/Fixture.java.
		// For String no such resource exists, so read gives null.
		final URL url = clazz.getResource(clazz.getSimpleName() + ".java");
		if (url == null)
			return null;
		final JavaFileObject source = new SimpleJavaFileObject(
				URI.create("string:///" + clazz.getName().replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) {
			@Override
			public CharSequence getCharContent(final boolean ignoreEncodingErrors) throws IOException {
				try (InputStream in = url.openStream()) {
					// Decoded as UTF-8 whatever the platform default is.
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		};
		NAME.set(clazz.getName());
		try {
			// The null arguments select the default writer, file manager and diagnostics. The
			// class path is passed so that the source's imports resolve. The result of call is
			// ignored, and DOC alone decides the outcome.
			ToolProvider.getSystemDocumentationTool().getTask(null, null, null, ReaderDoclet.class,
					List.of("-quiet", "-classpath", System.getProperty("java.class.path")), List.of(source)).call();
			return DOC.get();
		} finally {
			// Cleared even when the tool throws, so a later read on this thread never sees a stale
			// name or result.
			NAME.remove();
			DOC.remove();
		}
	}

	/**
	 * Builds the ExtClassDoc of the type that read asks for; the javadoc tool creates it.
	 */
	public static class ReaderDoclet implements Doclet {
		@Override
		public void init(final Locale locale, final Reporter reporter) {
		}

		@Override
		public String getName() {
			return getClass().getSimpleName();
		}

		@Override
		public Set<? extends Option> getSupportedOptions() {
			return Set.of();
		}

		@Override
		public SourceVersion getSupportedSourceVersion() {
			return SourceVersion.latest();
		}

		@Override
		public boolean run(final DocletEnvironment environment) {
			// Compares against the qualified name, which equals Class.getName for a top-level
			// class. DOC stays null when no type matches.
			for (final TypeElement type : ElementFilter.typesIn(environment.getIncludedElements()))
				if (type.getQualifiedName().contentEquals(NAME.get()))
					DOC.set(new ExtClassDoc(type, environment));
			return true;
		}
	}
}
