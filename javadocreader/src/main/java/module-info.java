/**
 * Declares the module that reads Javadoc through the JDK doclet tooling and offers a class comment
 * provider factory as a service.
 */
module com.gitee.selrelor.javadocreader {
    requires java.desktop;
    // Transitive, so modules that read this one also read jdk.javadoc.
    requires transitive jdk.javadoc;
    requires com.google.common;
    requires transitive com4j.basex;
    requires transitive com4j.base;
    requires aocache;
    requires org.slf4j;

    exports com.gitee.selrelor.javadocreader;

    // ServiceLoader lookups of the factory interface return an instance of this implementation.
    provides com.gitee.selrelor.com4j.basex.doc.ClassCommentProviderFactory
            with com.gitee.selrelor.javadocreader.ClassCommentProviderFactoryImpl;
}
