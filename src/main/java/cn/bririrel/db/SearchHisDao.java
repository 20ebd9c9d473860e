/*
 * Opens the search-history database at version 1 and creates its only table the first time the
 * database is opened. deleteByKey removes rows matching a key and a type.
 */
package cn.bririrel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The search history: one row a search text (key) and its kind (type). */
public class SearchHisDao extends SQLiteOpenHelper {

	public static final String TABLE = "search_history";

	public SearchHisDao(Context context) {
		super(context, "search_history.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id numbers the rows; key and type have no uniqueness rule, so the same text can be
		// stored more than once.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void deleteByKey(String key, String type) {
		// Deletes every row with that exact key and type, passing both as bound arguments.
		getWritableDatabase().delete(TABLE, "key = ? AND type = ?", new String[] { key, type });
	}
}
