/*
 * Collects the block tags of a Javadoc comment tree into a multimap keyed by "@" plus the tag
 * name, then answers lookups by name. extract makes the tree accept this visitor, visitDocComment
 * walks only the block-tag list, and defaultAction files each BlockTagTree it meets. Further
 * extract calls add to the same map, so lookups reflect every tree extracted so far, and extract
 * returns this so a lookup can be chained onto it.
 */
package com.gitee.selrelor.javadocreader;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;
import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;
import com.sun.source.doctree.ParamTree;
import com.sun.source.util.SimpleDocTreeVisitor;

import java.util.LinkedHashSet;
import java.util.Set;

class BlockTagExtracter extends SimpleDocTreeVisitor<Void, Void> {
	/**
	 * A linked map of linked sets keeps the tags in the order found, and equal nodes collapse into
	 * one entry.
	 */
	private final SetMultimap<String, BlockTagTree> blockTags = Multimaps.newSetMultimap(Maps.newLinkedHashMap(),
			LinkedHashSet::new);

	BlockTagExtracter extract(final DocCommentTree docTree) {
		if (docTree != null)
			docTree.accept(this, null);
		return this;
	}

	/**
	 * @return the allTags
	 */
	public Set<String> allTags() {
		return blockTags.keySet();
	}

	Set<BlockTagTree> tags(final String tagname) {
		return blockTags.get(tagname);
	}

	/**
	 * Returns null when the tag is absent and throws IllegalStateException when it occurs more
	 * than once.
	 */
	BlockTagTree tag(final String tagname) {
		final Set<BlockTagTree> tags = tags(tagname);

		if ((tags != null) && !tags.isEmpty()) {
			Preconditions.checkState(tags.size() == 1, "UNEXPECTED MULTI %s", tagname);
			return tags.iterator().next();
		}
		return null;
	}

	ParamTree paramTag(final String name) {
		if (name != null) {
			// 泛型参数名形如<T>时去掉尖括号再比较
			final String newName = name.startsWith("<") && name.endsWith(">")?name.substring(1,name.length()-1):name;
			for (final BlockTagTree tag : blockTags.get("@param")) {

				// An entry under "@param" that is not a ParamTree raises IllegalArgumentException
				// instead of being skipped.
				Preconditions.checkArgument(tag instanceof ParamTree, "MISMATCH TYPE,%s required",
						ParamTree.class.getSimpleName());

				final ParamTree paramTree = (ParamTree) tag;

				if (newName.equals(paramTree.getName().toString())) {
					return paramTree;
				}
			}
		}
		return null;
	}

	@Override
	protected Void defaultAction(final DocTree node, final Void p) {
		if (node instanceof BlockTagTree) {
			// TODO kind.tagName不规范
			blockTags.put("@" + node.getKind().tagName, (BlockTagTree) node);
		}
		return super.defaultAction(node, p);
	}

	@Override
	public Void visitDocComment(final DocCommentTree node, final Void p) {
		// Visiting only getBlockTags skips the body text, so inline tags there are never recorded.
		return super.visit(node.getBlockTags(), null);
	}
}
