// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field stored in a column of the entity's table.
 * datatype: 1 = boolean, 2 = integer, 6 = string (the numbers the models use).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TableField {
    String name();

    int datatype();
}
