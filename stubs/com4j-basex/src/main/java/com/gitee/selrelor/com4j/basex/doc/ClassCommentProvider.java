// Stand-in for the maker's com4j.basex library, which can't be had.
package com.gitee.selrelor.com4j.basex.doc;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The comments of one class, a line an item; null where there is none.
 */
public interface ClassCommentProvider {
	List<String> commentOfClass();

	List<String> commentOfMethod(Method method);

	List<String> commentOfField(String name);
}
