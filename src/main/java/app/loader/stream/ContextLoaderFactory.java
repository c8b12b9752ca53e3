/*
 * Glide loader factory for a fixed output class. build asks the multi-factory for loaders that
 * turn a File and a Uri into modelClass, and combines them with the context in a FileUriLoader.
 * teardown has nothing to release.
 */
package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

public abstract class ContextLoaderFactory implements ModelLoaderFactory {
  public final Context context;
  public final Class modelClass;

  public ContextLoaderFactory(Context context, Class clazz) {
    this.context = context;
    this.modelClass = clazz;
  }

  @Override
  public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
    return new FileUriLoader(context, multiFactory.build(File.class, modelClass), multiFactory.build(Uri.class, modelClass), modelClass);
  }

  @Override
  public final void teardown() {
  }
}
