/*
 * Runtime-visible annotation carrying a required string value and optional alternate strings.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public
@interface NameAlias {
    String value();

    String[] alternate() default {};
}
