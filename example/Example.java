/*
 * Prints, for its own class, the parameter names the library recovers for greet and the javadoc
 * that the first registered ClassCommentProviderFactory service returns for the class, for greet
 * and for the field times. The javadoc is read from the source, so this works only when
 * Example.java lies on the class path beside the compiled class.
 */
import com.gitee.selrelor.com4j.basex.doc.ClassCommentProvider;
import com.gitee.selrelor.com4j.basex.doc.ClassCommentProviderFactory;
import com.gitee.selrelor.javadocreader.JavadocParameterNames;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.ServiceLoader;

/**
 * Prints what the library reads from this file.
 */
public class Example {
	/**
	 * How often to greet.
	 */
	int times;

	/**
	 * Greets someone.
	 *
	 * @param name who is greeted
	 * @param loud whether to shout
	 * @return the greeting
	 */
	public String greet(final String name, final boolean loud) {
		return "Hello " + name;
	}

	public static void main(final String[] args) throws Exception {
		final Method greet = Example.class.getMethod("greet", String.class, boolean.class);
		System.out.println(Arrays.toString(new JavadocParameterNames(Example.class).getParameterNames(greet)));
		// findFirst().orElseThrow() throws NoSuchElementException when no factory is registered as
		// a service, so the program stops here rather than printing nulls.
		final ClassCommentProvider provider = ServiceLoader.load(ClassCommentProviderFactory.class).findFirst()
				.orElseThrow().apply(Example.class);
		System.out.println(provider.commentOfClass());
		System.out.println(provider.commentOfMethod(greet));
		System.out.println(provider.commentOfField("times"));
	}
}
