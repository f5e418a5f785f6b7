// Stand-in for the B4A SQL library: an SQLite database (android.database.sqlite) and a cursor wrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

	/** Opens dir/file; creates it only when createIfNecessary. */
	public void Initialize(String dir, String file, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null, flags));
	}

	public void Close() {
		if (object != null)
			getObject().close();
		object = null;
	}

	public void ExecNonQuery(String sql) {
		getObject().execSQL(sql);
	}

	/** Runs sql with the list's items as bind parameters. */
	public void ExecNonQuery2(String sql, List args) {
		getObject().execSQL(sql, args.getObject().toArray());
	}

	/** Returns the raw android.database.Cursor; callers wrap it in a CursorWrapper. */
	public Cursor ExecQuery(String sql) {
		return getObject().rawQuery(sql, null);
	}

	public Cursor ExecQuery2(String sql, String[] args) {
		return getObject().rawQuery(sql, args);
	}

	/** First column of the first row as a string; null when there is no row (or the value is NULL). */
	public String ExecQuerySingleResult(String sql) {
		return ExecQuerySingleResult2(sql, null);
	}

	public String ExecQuerySingleResult2(String sql, String[] args) {
		Cursor c = getObject().rawQuery(sql, args);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public void BeginTransaction() {
		getObject().beginTransaction();
	}

	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}

	public void EndTransaction() {
		getObject().endTransaction();
	}

	/** Wraps a query result: position it with setPosition, read columns by name or index. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {

		public int getRowCount() {
			return getObject().getCount();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		/** null for a NULL value. */
		public String GetString(String column) {
			return GetString2(getObject().getColumnIndexOrThrow(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public int GetInt2(int index) {
			return getObject().getInt(index);
		}

		/** 0 for a NULL value, as Android's cursor reads it (menuclienteselecionado reads a NULL sum as 0). */
		public Double GetDouble(String column) {
			return GetDouble2(getObject().getColumnIndexOrThrow(column));
		}

		public Double GetDouble2(int index) {
			return getObject().getDouble(index);
		}

		public void Close() {
			getObject().close();
		}
	}
}
