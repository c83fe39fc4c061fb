package mbm.esmfamilonline.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The phone's own word lists, from which it fills its sheet; built from the asset words.txt.
 */
public class PrimaryDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public PrimaryDatabaseHelper(Context context) {
        super(context, "primary.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseHelper.createLetterTables(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
