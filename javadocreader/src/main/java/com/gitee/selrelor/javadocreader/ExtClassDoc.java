/*
 * Answers comment and parameter-name queries about one class from the elements and doc comment
 * trees that the javadoc tool built. Reflection members are matched to source elements by name and
 * by erased parameter types in executable, and both getParamerNames and commentOfMethod use that
 * match. comment turns a doc comment's body into trimmed lines, and commentOfMethod then appends
 * the method's @param and @return tags.
 */
package com.gitee.selrelor.javadocreader;

import com.gitee.selrelor.javadocreader.internal.TypeNames;
import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.ParamTree;
import com.sun.source.util.DocTrees;

import jdk.javadoc.doclet.DocletEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Types;

/**
 * The javadoc of one class, as the javadoc tool read it.
 */
public class ExtClassDoc {
	private final TypeElement classDoc;
	private final DocTrees docTrees;
	private final Types types;

	public ExtClassDoc(final TypeElement classDoc, final DocletEnvironment environment) {
		this.classDoc = classDoc;
		this.docTrees = environment.getDocTrees();
		this.types = environment.getTypeUtils();
	}

	public TypeElement getClassDoc() {
		return classDoc;
	}

	/**
	 * Null when the source doesn't declare the member.
	 */
	public String[] getParamerNames(final Member member) {
		// executable gives null for fields and for members not declared in this source, and that
		// null passes straight through.
		final ExecutableElement element = executable(member);
		return element == null ? null
				: element.getParameters().stream().map(p -> p.getSimpleName().toString()).toArray(String[]::new);
	}

	public List<String> commentOfClass() {
		return comment(classDoc);
	}

	/**
	 * The body, then the method's @param lines in parameter order and its @return line.
	 */
	public List<String> commentOfMethod(final Method method) {
		final ExecutableElement element = executable(method);
		// A method without a doc comment gives null, and no tags are added. The list is a mutable
		// ArrayList, so the adds below work.
		final List<String> lines = element == null ? null : comment(element);
		if (lines != null) {
			final BlockTagExtracter tags = new BlockTagExtracter().extract(docTrees.getDocCommentTree(element));
			// Tags follow the source's parameter order, not the order they are written in. In
			// Fixture.join "@param names" is written first, yet "@param items" comes out first,
			// and parameters without a tag add nothing.
			for (final VariableElement parameter : element.getParameters()) {
				final ParamTree tag = tags.paramTag(parameter.getSimpleName().toString());
				if (tag != null)
					lines.add(tag.toString().trim());
			}
			final BlockTagTree tag = tags.tag("@return");
			if (tag != null)
				lines.add(tag.toString().trim());
		}
		return lines;
	}

	public List<String> commentOfField(final String name) {
		// Only fields declared in this class are searched. An unknown name gives null.
		for (final VariableElement field : ElementFilter.fieldsIn(classDoc.getEnclosedElements()))
			if (field.getSimpleName().contentEquals(name))
				return comment(field);
		return null;
	}

	private List<String> comment(final Element element) {
		final DocCommentTree tree = docTrees.getDocCommentTree(element);
		if (tree == null)
			return null;
		final StringBuilder body = new StringBuilder();
		// getFullBody holds the body without the block tags, so the rebuilt text stops before the
		// first @param.
		tree.getFullBody().forEach(body::append);
		// Splits on line breaks and trims each line, so "A fixture class.\n Its source is read at
		// run time." becomes two items.
		return body.toString().lines().map(String::trim).collect(Collectors.toCollection(ArrayList::new));
	}

	private ExecutableElement executable(final Member member) {
		if (!(member instanceof Executable))
			return null;
		final Class<?>[] parameterTypes = ((Executable) member).getParameterTypes();
		final boolean constructor = member instanceof Constructor;
		final List<? extends Element> enclosed = classDoc.getEnclosedElements();
		for (final ExecutableElement element : constructor ? ElementFilter.constructorsIn(enclosed)
				: ElementFilter.methodsIn(enclosed)) {
			final List<? extends VariableElement> parameters = element.getParameters();
			// Constructors are matched on parameters alone; methods also need the same simple
			// name. The counts must match before any type is compared.
			boolean same = (constructor || element.getSimpleName().contentEquals(member.getName()))
					&& parameters.size() == parameterTypes.length;
			// Each reflection type name must equal the text of the source type's erasure. Erasing
			// turns List<String> into java.util.List, and a nested type prints with dots, as
			// TypeNames does. Fixture's two constructors differ only in long[][] against int[][],
			// and this comparison tells them apart.
			for (int i = 0; same && i < parameterTypes.length; i++)
				same = TypeNames.getTypeName(parameterTypes[i])
						.equals(types.erasure(parameters.get(i).asType()).toString());
			if (same)
				return element;
		}
		return null;
	}
}
