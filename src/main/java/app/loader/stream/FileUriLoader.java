/*
 * A Glide ModelLoader for MediaStore Uris. handles accepts only MediaStore Uris. buildLoadData
 * asks the content resolver for the row's "_data" path and hands a readable file to the file
 * loader. Every other case goes to the Uri loader.
 */
package app.loader.stream;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * Loads a MediaStore Uri from its file when the file is readable, else through the Uri loader.
 */
public final class FileUriLoader implements ModelLoader {
  public final Context context;
  public final ModelLoader fileDelegate;
  public final ModelLoader uriDelegate;
  public final Class dataClass;

  public FileUriLoader(Context context, ModelLoader fileDelegate, ModelLoader uriDelegate, Class dataClass) {
    this.context = context;
    this.fileDelegate = fileDelegate;
    this.uriDelegate = uriDelegate;
    this.dataClass = dataClass;
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    File file = null;
    // The query asks only for the "_data" column; try-with-resources closes the cursor on every
    // path.
    try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
        file = new File(cursor.getString(0));
      }
    } catch (RuntimeException e) {
      // A provider that throws while querying is treated like a row without a path, so the load
      // falls back to the Uri.
      file = null;
    }
    // A path that exists in the row but cannot be read, for example for lack of permission, also
    // goes through uriDelegate.
    return file != null && file.canRead()
        ? fileDelegate.buildLoadData(file, width, height, options)
        : uriDelegate.buildLoadData(uri, width, height, options);
  }

  @Override
  public final boolean handles(Object model) {
    return model instanceof Uri && MediaStoreUtil.isMediaStoreUri((Uri) model);
  }
}
