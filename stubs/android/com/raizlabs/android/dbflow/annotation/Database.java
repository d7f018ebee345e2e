// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Database): marks the class that
// names a database and its version. Read at run time by DatabaseDefinition.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    /** The database file is named name + ".db". */
    String name() default "";

    int version();
}
