// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada;

/**
 * An object stored by an {@link ObjectSet}. An entity that has no row yet is inserted on the next
 * {@link ObjectSet#save()}; setStatus tells save what to do with one that has a row.
 */
public abstract class Entity {

    static final int STATUS_NOTHING = 0;
    static final int STATUS_UPDATED = 2;
    static final int STATUS_DELETED = 3;

    // transient: Gson must neither write nor read them
    transient long rowId = 0;
    transient int status = STATUS_NOTHING;

    /**
     * @param status 2 = modified (updated on save), 3 = deleted (deleted on save)
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
