// Stand-in for LitePal's annotation of the same name (no registry here serves LitePal).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field annotated with index = true gets an index on its column. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * This is the only element kept in this stub. LitePal's Column also takes nullable, unique,
     * defaultValue and ignore.
     */
    boolean index() default false;
}
