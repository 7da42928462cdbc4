// Stand-in for the maker's com4j.basex library, which can't be had.
package com.gitee.selrelor.com4j.basex.doc;

import java.util.function.Function;

/**
 * A service: the comment provider of a class.
 */
public interface ClassCommentProviderFactory extends Function<Class<?>, ClassCommentProvider> {
}
