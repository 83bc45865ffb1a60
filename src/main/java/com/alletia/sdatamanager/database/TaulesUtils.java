package com.alletia.sdatamanager.database;

import android.text.TextUtils;

/**
 * TaulesUtils - Describes the tables of a database: the CREATE statements, the indexes and the table names.
 */
public abstract class TaulesUtils {

    /**
     * @return the CREATE TABLE statements of all the tables
     */
    public abstract String[] getCreates();

    /**
     * @return the CREATE INDEX statements of all the indexes
     */
    public abstract String[] getIndexes();

    /**
     * @return the names of all the tables (used to drop them)
     */
    public abstract String[] getTaules();

    /**
     * Builds the statement that creates an index, if it doesn't exist yet
     * @param indexName name of the index
     * @param table table of the index
     * @param columns columns of the index
     * @return CREATE INDEX IF NOT EXISTS indexName ON table (column1, column2...)
     */
    protected String makeIndex(String indexName, String table, String... columns) {
        // Example: makeIndex("idx_a", "t", "c1", "c2") gives "CREATE INDEX IF NOT EXISTS idx_a ON
        // t (c1, c2)". Names go in unquoted, so each must be a plain SQL identifier.
        return String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s)", indexName, table, TextUtils.join(", ", columns));
    }
}
