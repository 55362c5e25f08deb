package cn.renvefen.activity.adress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The region database shipped in the assets (tables province, city and district): copied to the
 * app's database folder on first use and opened read-only.
 */
public class AddressDbHelper {
	static final String DB_NAME = "city_cn.s3db";
	private final Context context;
	private SQLiteDatabase database;

	public AddressDbHelper(Context context) {
		this.context = context;
	}

	public void open() {
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException(DB_NAME + ": " + e);
			}
		}
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}
}
