/*
 * Subclass of Glide's RequestBuilder whose overrides only call the parent and cast the result
 * back, so chained calls such as load(url).centerCrop().override(w, h) keep the
 * GlideRequestBuilder type. GlideRequestManager.as creates instances, and its asBitmap, asDrawable
 * and load casts depend on that. Every cast assumes the parent returns this object or a copy of
 * it; a method not overridden here returns the plain parent type and ends the typed chain.
 */
package app.wallpaper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder extends RequestBuilder {
    /**
     * Protected constructor: code in this package, such as GlideRequestManager.as, creates
     * instances.
     */
    protected GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * addListener appends to the current listeners, while listener below replaces them all.
     */
    @Override
    public final GlideRequestBuilder addListener(RequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public final GlideRequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public final GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final GlideRequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    /**
     * Both load overloads only set the model; nothing is fetched until the request is started on a
     * target.
     */
    @Override
    public final GlideRequestBuilder load(String path) {
        return (GlideRequestBuilder) super.load(path);
    }

    @Override
    public final GlideRequestBuilder load(Object source) {
        return (GlideRequestBuilder) super.load(source);
    }

    @Override
    public final GlideRequestBuilder transition(TransitionOptions option) {
        return (GlideRequestBuilder) super.transition(option);
    }

    /**
     * After autoClone, later option changes apply to a copy, so a shared builder is not modified.
     */
    @Override
    public final GlideRequestBuilder autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final GlideRequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy option) {
        return (GlideRequestBuilder) super.diskCacheStrategy(option);
    }

    @Override
    public final GlideRequestBuilder downsample(DownsampleStrategy option) {
        return (GlideRequestBuilder) super.downsample(option);
    }

    /**
     * After lock, further option changes throw unless autoClone was set first.
     */
    @Override
    public final GlideRequestBuilder lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    /**
     * The optional variants skip resource types with no registered transformation instead of
     * failing.
     */
    @Override
    public final GlideRequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    /**
     * Target size in pixels, replacing the size Glide would otherwise take from the view.
     */
    @Override
    public final GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    /**
     * Takes a drawable resource id shown while the load runs.
     */
    @Override
    public final GlideRequestBuilder placeholder(int value) {
        return (GlideRequestBuilder) super.placeholder(value);
    }

    @Override
    public final GlideRequestBuilder priority(Priority option) {
        return (GlideRequestBuilder) super.priority(option);
    }

    @Override
    public final GlideRequestBuilder set(Option key, Object option) {
        return (GlideRequestBuilder) super.set(key, option);
    }

    @Override
    public final GlideRequestBuilder signature(Key option) {
        return (GlideRequestBuilder) super.signature(option);
    }

    @Override
    public final GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder transform(Transformation option) {
        return (GlideRequestBuilder) super.transform(option);
    }

    /**
     * Same cast pattern as the rest; fitCenter scales the image to fit within the target without
     * cropping.
     */
    @Override
    public final GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }
}
