// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;
import com.mobandme.ada.exceptions.AdaFrameworkException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The entities of one table, as a list: {@link #fill(String)} loads the table into the list,
 * {@link #save()} writes the list's changes back (new entities inserted, status 2 updated,
 * status 3 deleted and taken out of the list).
 */
public class ObjectSet<T extends Entity> extends ArrayList<T> {

    // Row id column. The models keep "id" free for themselves by naming their own id column "nid".
    private static final String ID = "ID";

    private static final int DATATYPE_BOOLEAN = 1;
    private static final int DATATYPE_INTEGER = 2;
    private static final int DATATYPE_STRING = 6;

    private final Class<T> type;
    private final SQLiteDatabase database;
    private final String table;
    private final List<Field> fields = new ArrayList<Field>();

    public ObjectSet(Class<T> type, ObjectContext context) throws AdaFrameworkException {
        this.type = type;
        this.database = context.getDatabase();
        this.table = type.getAnnotation(Table.class).name();

        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = type; c != Entity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                TableField tableField = field.getAnnotation(TableField.class);
                if (tableField != null) {
                    field.setAccessible(true);
                    fields.add(field);
                    sql.append(", ").append(tableField.name()).append(" ").append(getColumnType(tableField.datatype()));
                }
            }
        }
        sql.append(")");

        try {
            database.execSQL(sql.toString());
        } catch (SQLException e) {
            throw new AdaFrameworkException(e);
        }
    }

    private static String getColumnType(int datatype) throws AdaFrameworkException {
        switch (datatype) {
            case DATATYPE_BOOLEAN:
            case DATATYPE_INTEGER:
                return "INTEGER";
            case DATATYPE_STRING:
                return "TEXT";
            default:
                throw new AdaFrameworkException("Unknown datatype " + datatype);
        }
    }

    /**
     * Replaces the list's contents with the table's rows.
     *
     * @param orderBy SQL ORDER BY clause (column names), or null
     */
    public void fill(String orderBy) throws AdaFrameworkException {
        clear();
        Cursor cursor = null;
        try {
            cursor = database.query(table, null, null, null, null, null, orderBy);
            while (cursor.moveToNext()) {
                T entity = type.getDeclaredConstructor().newInstance();
                entity.rowId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                entity.status = Entity.STATUS_NOTHING;
                for (Field field : fields) {
                    TableField tableField = field.getAnnotation(TableField.class);
                    int index = cursor.getColumnIndexOrThrow(tableField.name());
                    Object value = null;
                    if (!cursor.isNull(index)) {
                        switch (tableField.datatype()) {
                            case DATATYPE_BOOLEAN:
                                value = cursor.getInt(index) != 0;
                                break;
                            case DATATYPE_INTEGER:
                                value = cursor.getInt(index);
                                break;
                            case DATATYPE_STRING:
                                value = cursor.getString(index);
                                break;
                        }
                    }
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(entity, value);
                    }
                }
                add(entity);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new AdaFrameworkException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes the list's changes to the table.
     */
    public void save() throws AdaFrameworkException {
        try {
            Iterator<T> iterator = iterator();
            while (iterator.hasNext()) {
                T entity = iterator.next();
                if (entity.status == Entity.STATUS_DELETED) {
                    if (entity.rowId != 0) {
                        database.delete(table, ID + " = ?", new String[]{String.valueOf(entity.rowId)});
                    }
                    iterator.remove();
                } else if (entity.rowId == 0) {
                    entity.rowId = database.insertOrThrow(table, null, getValues(entity));
                    entity.status = Entity.STATUS_NOTHING;
                } else if (entity.status == Entity.STATUS_UPDATED) {
                    database.update(table, getValues(entity), ID + " = ?", new String[]{String.valueOf(entity.rowId)});
                    entity.status = Entity.STATUS_NOTHING;
                }
            }
        } catch (SQLException | IllegalAccessException e) {
            throw new AdaFrameworkException(e);
        }
    }

    private ContentValues getValues(T entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            TableField tableField = field.getAnnotation(TableField.class);
            Object value = field.get(entity);
            if (value == null) {
                values.putNull(tableField.name());
            } else if (tableField.datatype() == DATATYPE_BOOLEAN) {
                values.put(tableField.name(), (Boolean) value ? 1 : 0);
            } else if (tableField.datatype() == DATATYPE_INTEGER) {
                values.put(tableField.name(), (Integer) value);
            } else {
                values.put(tableField.name(), (String) value);
            }
        }
        return values;
    }
}
