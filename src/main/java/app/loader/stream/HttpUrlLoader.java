package app.loader.stream;

import app.download.DownloadHelper;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Builds an HttpUrlFetcher for a GlideUrl model. When a cache is present, equal URLs share one
 * cached instance.
 */
public final class HttpUrlLoader implements ModelLoader {
  /**
   * Fetch timeout in milliseconds, default 2500. Options are looked up by this key string.
   */
  public static final Option timeout = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  public final DownloadHelper cache;

  public HttpUrlLoader(DownloadHelper cache) {
    this.cache = cache;
  }

  @Override
  public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    GlideUrl url = (GlideUrl) model;
    if (cache != null) {
      // Reuse an equal URL instance already held in the cache, or remember this one.
      GlideUrl cached = (GlideUrl) ((ModelCache) cache.payload).get(url, 0, 0);
      if (cached == null) {
        ((ModelCache) cache.payload).put(url, 0, 0, url);
      } else {
        url = cached;
      }
    }
    int timeoutMs = ((Integer) options.get(timeout));
    return new ModelLoader.LoadData(url, new HttpUrlFetcher(url, timeoutMs));
  }

  @Override
  public final boolean handles(Object model) {
    GlideUrl url = (GlideUrl) model;
    return true;
  }
}
