package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The app's store of translations, each with its favourite flag ("1" or "0").
public class FavoriteDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public FavoriteDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE translations (source TEXT NOT NULL, translation TEXT NOT NULL,"
                + " source_tag TEXT NOT NULL, target_tag TEXT NOT NULL, favorite TEXT NOT NULL,"
                + " PRIMARY KEY (source, translation, source_tag, target_tag))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    // Sets the flag of the pair's row, storing the pair first when it has none.
    public void updateFavorite(String source, String translation, String sourceTag, String targetTag,
                               String flag) {
        database.execSQL("INSERT OR REPLACE INTO translations VALUES (?, ?, ?, ?, ?)",
                new Object[]{source, translation, sourceTag, targetTag, flag});
    }
}
