/*
 * Tests parameter-name lookup and comment reading against Fixture's source. It also checks that
 * JavadocReader's module resolves together with the com.google.common module.
 */
package com.gitee.selrelor.javadocreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gitee.selrelor.com4j.basex.doc.ClassCommentProvider;

import java.io.File;
import java.lang.module.Configuration;
import java.lang.module.ModuleFinder;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;

public class JavadocReaderTest {
	/**
	 * Reflection sees the varargs parameter as Object[], so it is looked up that way.
	 */
	private static Method join() throws NoSuchMethodException {
		return Fixture.class.getMethod("join", List.class, Fixture.Inner[].class, String.class, Object[].class);
	}

	@Test
	public void parameterNames() throws Exception {
		final String[] join = { "items", "inners", "separator", "names" };
		// The same names come through both JavadocParameterNames constructors: the one given the
		// class and the one given an ExtClassDoc already read.
		assertArrayEquals(join, new JavadocParameterNames(Fixture.class).getParameterNames(join()));
		final JavadocParameterNames names = new JavadocParameterNames(JavadocReader.read(Fixture.class));
		assertArrayEquals(join, names.getParameterNames(join()));
		assertArrayEquals(new String[] { "text", "grid" },
				names.getParameterNames(Fixture.class.getConstructor(String.class, int[][].class)));
		// toString is inherited and not declared in Fixture's source, so there is no match.
		assertNull(names.getParameterNames(Fixture.class.getMethod("toString")));
		assertNull(names.getParameterNames(Fixture.class.getDeclaredField("count")));
		// String has no String.java beside it on the class path.
		assertNull(JavadocReader.read(String.class));
	}

	@Test
	public void resolvesGuava() {
		// The jdk.module.path property must be set; otherwise split is called on null and throws
		// NullPointerException.
		final ModuleFinder path = ModuleFinder.of(Stream.of(System.getProperty("jdk.module.path").split(File.pathSeparator))
				.map(Path::of).toArray(Path[]::new));
		// Resolves JavadocReader's module against the system modules and the path, and checks that
		// com.google.common ends up in the graph.
		assertTrue(Configuration.empty().resolve(ModuleFinder.compose(ModuleFinder.ofSystem(), path), ModuleFinder.of(),
				Set.of(JavadocReader.class.getModule().getName())).findModule("com.google.common").isPresent());
	}

	@Test
	public void comments() throws Exception {
		final ClassCommentProvider provider = new ClassCommentProviderFactoryImpl().apply(Fixture.class);
		assertEquals(List.of("A fixture class.", "Its source is read at run time."), provider.commentOfClass());
		// items comes before names even though names is tagged first. inners and separator have no
		// tag and add nothing.
		assertEquals(List.of("Joins things.", "@param items the items", "@param names the names",
				"@return the joined text"), provider.commentOfMethod(join()));
		assertEquals(List.of("A counter."), provider.commentOfField("count"));
		// An unknown field gives null, not an empty list.
		assertNull(provider.commentOfField("missing"));
	}
}
