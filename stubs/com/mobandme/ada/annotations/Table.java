// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The SQLite table that stores an {@link com.mobandme.ada.Entity} subclass.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
