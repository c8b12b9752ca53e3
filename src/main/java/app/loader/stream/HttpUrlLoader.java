package app.loader.stream;

import app.download.DownloadHelper;

import models.ImageUrl;
import models.LoadData;
import models.ModelKey;
import models.ModelLoader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import util.MemoryCache;

import settings.Option;
import settings.Options;

/**
 * Builds an HttpUrlFetcher for an ImageUrl model. When a cache is present, equal URLs share one
 * cached instance.
 */
public final class HttpUrlLoader implements ModelLoader {
  /**
   * Fetch timeout in milliseconds, default 2500. Options are looked up by this key string.
   */
  public static final Option timeout = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

  public final DownloadHelper cache;

  public HttpUrlLoader(DownloadHelper cache) {
    this.cache = cache;
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    ImageUrl url = (ImageUrl) model;
    if (cache != null) {
      // Reuse an equal URL instance already held in the cache, or remember this one.
      ModelKey key = ModelKey.obtain(url);
      ImageUrl cached = (ImageUrl) ((MemoryCache) cache.payload).get(key);
      ArrayDeque queue = ModelKey.pool;
      synchronized (queue) {
        // The lookup key goes back to the shared pool right after get. A separate key is obtained
        // for put because the stored key must stay in the cache and not be reused.
        queue.offer(key);
        
      }
      if (cached == null) {
        ModelKey entryKey = ModelKey.obtain(url);
        ((MemoryCache) cache.payload).put(entryKey, url);
      } else {
        url = cached;
      }
    }
    int timeoutMs = ((Integer) options.get(timeout));
    return new LoadData(url, new HttpUrlFetcher(url, timeoutMs));
  }

  @Override
  public final boolean handles(Object model) {
    ImageUrl url = (ImageUrl) model;
    return true;
  }
}
