/*
 * SQLite helper for a version-4 database of ten tables that pair favourites with downloads for
 * several content kinds. Only fvrtwallpapertable is read or written by the methods here:
 * insertFavourite adds a row and isFavourite checks for an id. A version increase drops every
 * table and recreates it, so stored rows do not survive an upgrade.
 */
package app.wallpaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calvolor.dynamicisland.model.WallpaperModel;

public final class WallpaperDbHelper extends SQLiteOpenHelper {
    public WallpaperDbHelper(Context context) {
        // Raising the version number triggers onUpgrade on existing installs, which wipes all
        // tables.
        super(context, "ganesha.db", null, 4);
    }

    /**
     * Returns true only when a row was inserted; the unique id column makes a second insert of the
     * same id fail, and insert reports that as -1, giving false.
     */
    public final Boolean insertFavourite(WallpaperModel.Item wallpaperModel) {
        long last = -1;
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", wallpaperModel.id);
            contentValues.put("title", wallpaperModel.title);
            contentValues.put("tags", wallpaperModel.tag);
            contentValues.put("height", wallpaperModel.height);
            contentValues.put("width", wallpaperModel.width);
            contentValues.put("image_url", wallpaperModel.imageUrl);
            contentValues.put("thumb_url", wallpaperModel.thumbUrl);
            last = db.insert("fvrtwallpapertable", null, contentValues);
        } catch (Exception e) {
            Log.e("ganesha_database", "insert_fvrt: " + e.getMessage());
        }
        return last != -1;
    }

    /**
     * True when any row has this id; the id is an int, so the concatenated query holds only
     * digits.
     */
    public final Boolean isFavourite(int id) {
        SQLiteDatabase db = getWritableDatabase();
        boolean isFavourite = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM fvrtwallpapertable WHERE id=" + id, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                isFavourite = true;
            }
        } finally {
            cursor.close();
        }
        return isFavourite;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, not on every open.
        db.execSQL("create table fvrttable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,videoThumb TEXT,videoUrl TEXT,language TEXT)");
        db.execSQL("create table downloadtable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,videoThumb TEXT,videoUrl TEXT,language TEXT)");
        db.execSQL("create table fvrtdptable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url TEXT,thumb_url TEXT)");
        // Download tables store image_url and thumb_url as BLOB, favourite tables as TEXT.
        db.execSQL("create table downloaddptable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url BLOB,thumb_url BLOB)");
        db.execSQL("create table fvrtwallpapertable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url TEXT,thumb_url TEXT)");
        db.execSQL("create table downloadwallpapertable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url BLOB,thumb_url BLOB)");
        db.execSQL("create table fvrtwishestable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url TEXT,thumb_url TEXT)");
        db.execSQL("create table downloadwishestable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,height TEXT,width TEXT,image_url BLOB,thumb_url BLOB)");
        // Ringtone tables lack the height, width and thumb_url columns.
        db.execSQL("create table fvrtringtonetable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,image_url TEXT)");
        db.execSQL("create table downloadringtonetable (uniqid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id INTEGER not null unique,title TEXT,tags TEXT,image_url TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table created in onCreate is dropped here first, so onCreate does not fail on an
        // existing table.
        db.execSQL("DROP TABLE IF EXISTS fvrttable");
        db.execSQL("DROP TABLE IF EXISTS downloadtable");
        db.execSQL("DROP TABLE IF EXISTS fvrtdptable");
        db.execSQL("DROP TABLE IF EXISTS downloaddptable");
        db.execSQL("DROP TABLE IF EXISTS fvrtwallpapertable");
        db.execSQL("DROP TABLE IF EXISTS downloadwallpapertable");
        db.execSQL("DROP TABLE IF EXISTS fvrtwishestable");
        db.execSQL("DROP TABLE IF EXISTS downloadwishestable");
        db.execSQL("DROP TABLE IF EXISTS fvrtringtonetable");
        db.execSQL("DROP TABLE IF EXISTS downloadringtonetable");
        onCreate(db);
    }
}
