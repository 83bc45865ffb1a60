package com.alletia.sdatamanager.database.helpers;

import android.database.DatabaseUtils;

import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

/**
 * Base for per-table helpers. Subclasses supply the database name, helper class and model class
 * that every QueryEncapsulation built here carries, and the table name used by the overloads that
 * take no explicit table.
 */
public abstract class BaseModelHelper {

	public static final String TAG = "BaseModelHelper";
	public static final String ERROR_MSG = "Error in Operation Executor! Method:";

	public abstract String getDBName();

	public abstract Class getHelperClass();

	public abstract String getTableName();

	public abstract Class getModel();

	/**
	 * @return Retorna un QueryEncapsulation que retornara tots els registres de la taula
	 * */
	public static QueryEncapsulation selectAll(BaseModelHelper model) {
		// A null order and a limit of 0 mean the query gets no ORDER BY and no LIMIT clause.
		return selectAll(model.getTableName(), model, null, 0, 0);
	}

    /**
     * @return Retorna la quantitat de registres en una taula
     */
    public QueryEncapsulation count() {
        // The single result column is aliased `cant`, so callers read the count by that name.
        return BaseModelHelper.rawSelect(this, "SELECT COUNT(*) AS `cant` FROM " + this.getTableName());
    }

    /**
     * @return Retorna un QueryEncapsulation que retornara tots els registres de la taula amb un ordre donat
     * */
    public static QueryEncapsulation selectAll(BaseModelHelper model, String order) {
		return selectAll(model.getTableName(), model, order, 0, 0);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara tots els registres de la taula amb un ordre donat i un limit
	 * */
	public static QueryEncapsulation selectAll(BaseModelHelper model, String order, int limit, int page) {
		return selectAll(model.getTableName(), model, order, limit, page);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara tots els registres de una taula
	 * */
	public static QueryEncapsulation selectAll(String table, BaseModelHelper model) {
		return selectAll(table, model, null, 0, 0);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara tots els registres de una taula amb un ordre donat i un limit
	 * */
	public static QueryEncapsulation selectAll(String table, BaseModelHelper model, String order, int limit, int page) {
		// The table name and order are inserted exactly as given, so they must already be valid
		// SQL fragments.
		StringBuilder query = new StringBuilder(String.format("SELECT * FROM %s", table));
		if (order != null) {
			query.append(" ORDER BY ").append(order);
		}
		// Paging applies only with a positive limit. Page is 1-based, so page 0 and page 1 both
		// give the first page. For example, limit 20 and page 3 give LIMIT 20 OFFSET 40.
		if (limit > 0) {
			query.append(" LIMIT ").append(limit);
			if (page > 1) {
				query.append(" OFFSET ").append((limit * (page - 1)));
			}
		}
		// Select builders pass false as the last argument and write builders pass true.
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), model.getModel(), query.toString(), false);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, String value) {
        return BaseModelHelper.selectWhere(model.getTableName(), model, field, value, null, 0, 0);
    }

    /**
     * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
     * @param field nom de columna on fer l'igualtat
     * @param value valor a comparar (=)
     * */
    public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, String value, String order, int limit, int page) {
        return BaseModelHelper.selectWhere(model.getTableName(), model, field, value, order, limit, page);
    }

    /**
     * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
     * @param field nom de columna on fer l'igualtat
     * @param value valor a comparar (=)
     * */
    public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, String... value) {
        // Every value is paired with the same column, and the conditions are joined with AND. A
        // row matches only if the column equals each of the values.
        String[] vals = new String[value.length];
        for (int i = 0; i < vals.length; i++) {
            vals[i] = value[i];
        }

        String[] fields = new String[value.length];
        for (int j = 0; j < fields.length; j++) {
            fields[j] = field;
        }

        return BaseModelHelper.selectWhere(model.getTableName(), model, fields, vals, null, 0, 0);
    }

    /**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation selectWhere(String table, BaseModelHelper model, String field, String value, String order, int limit, int page) {
		// Wraps the single column/value pair in arrays so all overloads end in the same builder.
		String[] fields = { field };
		String[] values = { value };
		return BaseModelHelper.selectWhere(table, model, fields, values, order, limit, page);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, int value, String order, int limit, int page) {
		return BaseModelHelper.selectWhere(model, field, Integer.toString(value), order, limit, page);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
    public static QueryEncapsulation selectWhere(String table, BaseModelHelper model, String field, int value, String order, int limit, int page) {
        return BaseModelHelper.selectWhere(table, model, field, Integer.toString(value), order, limit, page);
    }

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, int value) {
		return BaseModelHelper.selectWhere(model, field, Integer.toString(value), null, 0, 0);
	}

    /**
     * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat per tots els valors (AND)
     * @param field nom de columna on fer l'igualtat
     * @param value valors a comparar (=)
     */
    public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, int...value) {
        // Integers become bare numeric literals, so they need no quoting.
        String[] vals = new String[value.length];
        for (int i = 0; i < vals.length; i++) {
            vals[i] = Integer.toString(value[i]);
        }

        String[] fields = new String[value.length];
        for (int j = 0; j < fields.length; j++) {
            fields[j] = field;
        }

        return BaseModelHelper.selectWhere(model.getTableName(), model, fields, vals, null, 0, 0);
    }

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String field, int value, String order) {
		return BaseModelHelper.selectWhere(model, field, Integer.toString(value), order, 0, 0);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
	 * @param fields noms de columnes on fer l'igualtat
	 * @param values valors a comparar (=) per fila
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String[] fields, String[] values, String order, int limit, int page) {
		return BaseModelHelper.selectWhere(model.getTableName(), model, fields, values, order, limit, page);
	}

    /**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
	 * @param fields noms de columnes on fer l'igualtat
	 * @param values valors a comparar (=) per fila
	 * @param order string que conte per quin ordre cal ordenar-lo
	 * */
	public static QueryEncapsulation selectWhere(BaseModelHelper model, String[] fields, String[] values, String order) {
		return BaseModelHelper.selectWhere(model.getTableName(), model, fields, values, order, 0, 0);
	}

    /**
     * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
     * @param fields noms de columnes on fer l'igualtat
     * @param values valors a comparar (=) per fila
     * */
    public static QueryEncapsulation selectWhere(BaseModelHelper model, String[] fields, String[] values) {
        return BaseModelHelper.selectWhere(model.getTableName(), model, fields, values, null, 0, 0);
    }

	/**
	 * @return Retorna un QueryEncapsulation que retornara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
	 * @param fields noms de columnes on fer l'igualtat
	 * @param values valors a comparar (=) per fila
	 * @param order string que conte per quin ordre cal ordenar-lo
	 * */
	public static QueryEncapsulation selectWhere(String table, BaseModelHelper model, String[] fields, String[] values, String order, int limit, int page) {
		// Fields and values are paired by index. Extra values are ignored, and fewer values than
		// fields throws ArrayIndexOutOfBoundsException.
		StringBuilder query = new StringBuilder(String.format("SELECT * FROM %s WHERE ", table));
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				query.append(" AND ");
			}

			// Values are appended unquoted, so a text value must already be a SQL literal, for
			// example the result of escape(). A field "age" with value "30" gives age = 30.
			query.append(fields[i]).append(" = ").append(values[i]);
		}
		if (order != null) {
			query.append(" ORDER BY ").append(order);
		}
		if (limit > 0) {
			query.append(" LIMIT ").append(limit);
			if (page > 1) {
				query.append(" OFFSET ").append((limit * (page - 1)));
			}
		}
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), model.getModel(), query.toString(), false);
	}

	/**
	 * @return Retorna un QueryEncapsulation que retornara el resultat d'una query que nomes reb SELECT + WHEREs
	 * @param sql string amb la query
	 * */
	public static QueryEncapsulation rawSelect(BaseModelHelper model, String sql) {
		// The SQL is used as written. The model only supplies the database, helper class and model
		// class.
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), model.getModel(), sql, false);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un insert o un replace a la taula de les columnes y files facilitades
	 * @param fields noms de columnes on es fara la insercio
	 * @param values valors a introduir per fila
	 * */
	public static QueryEncapsulation insertOrReplace(BaseModelHelper model, String fields, String... values) {
		return BaseModelHelper.insertOrReplace(model.getTableName(), model, fields, values);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un insert o un replace a la taula de les columnes y files facilitades
	 * @param fields noms de columnes on es fara la insercio
	 * @param values valors a introduir per fila
	 * */
	public static QueryEncapsulation insertOrReplace(String table, BaseModelHelper model, String fields, String[] values) {
		// fields is a comma-separated column list, as getFields builds. Each values entry is one
		// row of already escaped values, as getEscapedValues builds. For example, {"1, 'a'", "2,
		// 'b'"} gives VALUES(1, 'a'),(2, 'b');
		String query = String.format("INSERT OR REPLACE INTO %s (%s) VALUES", table, fields);
		for (int i = 0; i < values.length; i++) {
			query = query.concat(String.format("(%s)", values[i]));
			// A comma goes between rows and a semicolon after the last one.
			query = (i == values.length - 1) ? query.concat(";") : query.concat(",");
		}
		// Write builders pass a null model class and true as the last argument.
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un insert de les files si la PK no existia
	 * @param model helper que sap com executarlo (instancia + nom taula)
	 * @param fields noms de columnes on es fara la insercio
	 * @param values valors a introduir per fila
	 * */
	public static QueryEncapsulation insert(BaseModelHelper model, String fields, String[] values) {
		// OR IGNORE makes SQLite skip a row that would break a primary key or unique constraint,
		// instead of replacing it or failing the statement.
		String query = "INSERT OR IGNORE INTO " + model.getTableName() + " (" + fields + ") VALUES";
		for (int i = 0; i < values.length; i++) {
			query = query.concat("(" + values[i] + ")");
			query = (i == values.length - 1) ? query.concat(";") : query.concat(",");
		}
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un insert a la taula de les columnes y files facilitades
	 * @param fields noms de columnes on es fara la insercio
	 * @param values valors a introduir per fila
	 * */
	public static QueryEncapsulation insert(String table, BaseModelHelper model, String fields, String[] values) {
		// Same statement as the overload above, but with an explicit table.
		String query = String.format("INSERT OR IGNORE INTO %s (%s) VALUES", table, fields);
		for (int i = 0; i < values.length; i++) {
			query = query.concat(String.format("(%s)", values[i]));
			query = (i == values.length - 1) ? query.concat(";") : query.concat(",");
		}
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un update sobre una fila la taula de les columnes y valors facilitats (values.length deu ser = fields.length)
	 * @param fields noms de columnes on es fara la modificacio
	 * @param values valors a modificar
	 * @param pkField nom de columna de la PK que ha de coincidir
	 * @param pkValue valor de la PK que ha de coincidir
	 * */
	public static QueryEncapsulation update(BaseModelHelper model, String[] fields, String[] values, String pkField, String pkValue) {
		return BaseModelHelper.update(model.getTableName(), model, fields, values, pkField, pkValue);
	}

	/**
	 * @return Retorna un QueryEncapsulation que executara un update sobre una fila la taula de les columnes y valors facilitats (values.length deu ser = fields.length)
	 * @param table nom de la taula sobre la que aplicar el update
	 * @param fields noms de columnes on es fara la modificacio
	 * @param values valors a modificar
	 * @param pkField nom de columna de la PK que ha de coincidir
	 * @param pkValue valor de la PK que ha de coincidir
	 * */
	public static QueryEncapsulation update(String table, BaseModelHelper model, String[] fields, String[] values, String pkField, String pkValue) {
		// Unlike the select and delete builders, update escapes values itself, so callers pass raw
		// values. An already quoted string would be quoted twice. The loop runs over
		// values.length, so fields must be at least that long.
		String query = String.format("UPDATE %s SET ", table);
		for (int i = 0; i < values.length; i++) {
			query = query.concat(fields[i]).concat(" = ").concat(escape(values[i]));
			if (i < values.length - 1) {
				query = query.concat(", ");
			}
		}
		// pkValue is escaped too, so it is always written as a quoted literal or NULL.
		query = query.concat(" WHERE " + pkField + " = " + escape(pkValue));
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);

	}

	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula
	 * */
	public static QueryEncapsulation delete(BaseModelHelper model) {
		// Empty arrays give DELETE FROM table with no WHERE, which removes every row.
		return BaseModelHelper.delete(model.getTableName(), model, new String[0], new String[0]);
	}

	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula que compleixin la condicio de igualtat
	 * @param field nom de columna on fer l'igualtat
	 * @param value valor a comparar (=)
	 * */
	public static QueryEncapsulation delete(BaseModelHelper model, String field, Object value) {
		// %s writes value's toString() unescaped, and a null value becomes the text null. Text
		// values must already be SQL literals.
		return BaseModelHelper.delete(model, new String[] { field }, new String[] { String.format("%s", value) });
	}

	public static QueryEncapsulation deleteOr(BaseModelHelper model, String field, Object value) {
		return BaseModelHelper.deleteOr(model, new String[] { field }, new String[] { String.format("%s", value) });
	}

    /**
     * Permet realitzar un delete amb multiples valors en una mateixa columna
     */
    public static QueryEncapsulation deleteOr(BaseModelHelper model, String field, String[] values) {
        // Every value is paired with the same column and the conditions are joined with OR, so a
        // row is removed if it matches any value. For example, field id with {"1","2"} gives WHERE
        // id = 1 OR id = 2.
        String[] vals = new String[values.length];
        for (int i = 0; i < vals.length; i++) {
            vals[i] = field;
        }

        return BaseModelHelper.deleteOr(model, vals, values);
    }

	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
	 * @param fields noms de columnes on fer l'igualtat
	 * @param values valors a comparar (=) per fila
	 * */
	public static QueryEncapsulation delete(BaseModelHelper model, String[] fields, String[] values) {
		return BaseModelHelper.delete(model.getTableName(), model, fields, values);
	}

	public static QueryEncapsulation deleteOr(BaseModelHelper model, String[] fields, String[] values) {
		return BaseModelHelper.deleteOr(model.getTableName(), model, fields, values);
	}

	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula que compleixin la condicio de igualtat per totes les columnes y valors
	 * @param table nom de la taula on s'ha d'aplicar el delete
	 * @param fields noms de columnes on fer l'igualtat
	 * @param values valors a comparar (=) per fila
	 * */
	public static QueryEncapsulation delete(String table, BaseModelHelper model, String[] fields, String[] values) {
		String query = String.format("DELETE FROM %s ", table);
		// WHERE is added only when there is at least one condition. Empty arrays delete the whole
		// table.
		if (fields.length > 0) {
			query += "WHERE ";
		}
		for (int i = 0; i < fields.length; i++) {
			query += String.format("%s = %s", fields[i], values[i]);
			if (i < fields.length - 1) {
				query += " AND ";
			}
		}
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

	public static QueryEncapsulation deleteOr(String table, BaseModelHelper model, String[] fields, String[] values) {
		String query = String.format("DELETE FROM %s ", table);
		if (fields.length > 0) {
			query += "WHERE ";
		}
		for (int i = 0; i < fields.length; i++) {
			// As in delete(), values are appended unquoted, but conditions are joined with OR.
			query += String.format("%s = %s", fields[i], values[i]);
			if (i < fields.length - 1) {
				query += " OR ";
			}
		}
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

	public static String escape(String value) {
		// Null, or the text "null" in any letter case, becomes SQL NULL. Anything else goes
		// through sqlEscapeString, which wraps it in single quotes and doubles inner quotes, so
		// O'Neil becomes 'O''Neil'.
		return (value == null || "null".equalsIgnoreCase(value)) ? "NULL" : DatabaseUtils.sqlEscapeString(value);
	}

	public static String escape(int value) {
		return Integer.toString(value);
	}

	public static String escape(double value) {
		return Double.toString(value);
	}

	public static String escape(float value) {
		return Float.toString(value);
	}

	public static String escape(Object value) {
		if (value instanceof Integer) {
			return escape(((Integer) value).intValue());
		} else if (value instanceof Double) {
			return escape(((Double) value).doubleValue());
		} else if (value instanceof Float) {
			return escape(((Float) value).floatValue());
		} else if (value instanceof String) {
			return escape((String) value);
		} else if (value instanceof Boolean) {
			// Booleans are stored as 1 or 0.
			return escape(((Boolean) value).booleanValue() ? 1 : 0);
		} else if (value instanceof int[]) {
			// An int array becomes one quoted comma-separated text value, so {1,2,3} gives
			// '1,2,3'.
			return escape((int[]) value);
		} else {
			// Any other type uses its toString(). A null Object formats as "null", which
			// escape(String) turns into NULL.
			return escape(String.format("%s", value));
		}
	}

	public static String escape(int[] param) {
		StringBuilder builder = new StringBuilder();

		if (param != null && param.length > 0) {
			for (int value : param) {
				if (builder.length() > 0) {
					builder.append(",");
				}

				builder.append(value);
			}
		}

		return escape(builder.toString());
	}

	/**
	 * Joins column names with ", " without escaping them, so ("id","name") gives "id, name".
	 */
	public static String getFields(String... fields) {
		StringBuilder builder = new StringBuilder();

		for (String field : fields) {
			if (builder.length() > 0) {
				builder.append(", ");
			}

			builder.append(field);
		}

		return builder.toString();
	}

	/**
	 * Escapes each value and joins them into one row for insert or insertOrReplace. For example,
	 * (1, "a", true) gives 1, 'a', 1.
	 */
	public static String getEscapedValues(Object... values) {
		StringBuilder builder = new StringBuilder();

		for (Object value : values) {
			if (builder.length() > 0) {
				builder.append(", ");
			}

			builder.append(escape(value));
		}

		return builder.toString();
	}

	/**
	 * There is no IF NOT EXISTS, so executing this statement fails if the table already exists.
	 */
	public static String CreateTable(String table, String columns) {
		return "CREATE TABLE " + table + " (" + columns + ")";
	}

	public static String DropTable(String table) {
		return "DROP TABLE IF EXISTS " + table;
	}
	
	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula
	 * */
    public static QueryEncapsulation emptyTable(BaseModelHelper model) {
		return BaseModelHelper.emptyTable(model.getTableName(), model);
	}

	/**
	 * @return Retorna un QueryEncapsulation que eliminara totes les files de la taula
	 * */
	public static QueryEncapsulation emptyTable(String table, BaseModelHelper model) {
		// Same statement as delete(model), built directly.
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, String.format("DELETE FROM %s", table), true);
	}
	
	public static QueryEncapsulation rawQuery(BaseModelHelper model, String query){
		// Unlike rawSelect, this passes true and a null model class, like the write builders.
		return new QueryEncapsulation(model.getDBName(), model.getHelperClass(), null, query, true);
	}

}
