// Stand-in for LitePal's annotation of the same name (no registry here serves LitePal).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A String field annotated with algorithm "AES" is stored encrypted and read back in plain text. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    /**
     * This stub never reads the algorithm and always uses AES. LitePal also accepts MD5, which it
     * stores as a one-way hash.
     */
    String algorithm();
}
