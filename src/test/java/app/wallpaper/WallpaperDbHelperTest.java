/*
 * Exercises WallpaperDbHelper on Robolectric's application context: storing a favourite once,
 * looking it up by numeric id, and losing stored rows when the tables are upgraded.
 */
package app.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvolor.dynamicisland.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDbHelperTest {
    @Test
    public void favouritesAreStoredOnceAndFoundById() {
        WallpaperDbHelper db = new WallpaperDbHelper(RuntimeEnvironment.getApplication());
        WallpaperModel.Item item = new WallpaperModel.Item("7", "Sea", "http://x/7.png", "http://x/7t.png", "blue", "800", "400");

        // The first insert returns true, and the string id "7" is then found by the int 7. A
        // second insert of the same item returns false instead of adding a duplicate.
        assertTrue(db.insertFavourite(item));
        assertTrue(db.isFavourite(7));
        assertFalse(db.isFavourite(8));
        assertFalse(db.insertFavourite(item));
    }

    @Test
    public void upgradeStartsTheTablesAfresh() {
        WallpaperDbHelper db = new WallpaperDbHelper(RuntimeEnvironment.getApplication());
        db.insertFavourite(new WallpaperModel.Item("7", "Sea", "http://x/7.png", "http://x/7t.png", "blue", "800", "400"));
        // onUpgrade is called directly, from version 4 to 5, on the writable database; the
        // favourite stored before it is gone afterwards.
        db.onUpgrade(db.getWritableDatabase(), 4, 5);
        assertFalse(db.isFavourite(7));
    }
}
