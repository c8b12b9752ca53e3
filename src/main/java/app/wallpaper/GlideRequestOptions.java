/*
 * RequestOptions subclass whose overrides call the parent and cast back, so chained option calls
 * keep the GlideRequestOptions type. GlideRequestManager.setRequestOptions converts other options
 * into this type through apply. circleCrop is the one override that does not chain.
 */
package app.wallpaper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    /**
     * Copies the other options' set values onto this object and returns it, which is how foreign
     * options are converted.
     */
    @Override
    public final GlideRequestOptions apply(BaseRequestOptions other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Returns a separate copy, so changes to it do not reach this object.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy option) {
        return (GlideRequestOptions) super.diskCacheStrategy(option);
    }

    /**
     * Chooses how the decoded image is scaled down toward the requested size.
     */
    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy option) {
        return (GlideRequestOptions) super.downsample(option);
    }

    /**
     * Once locked, changing options throws unless autoClone was called, which suits options shared
     * between requests.
     */
    @Override
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public final GlideRequestOptions priority(Priority option) {
        return (GlideRequestOptions) super.priority(option);
    }

    /**
     * The type parameter ties the value to its Option key, so a mismatched pair fails at compile
     * time.
     */
    @Override
    public final <Y> GlideRequestOptions set(Option<Y> key, Y option) {
        return (GlideRequestOptions) super.set(key, option);
    }

    @Override
    public final GlideRequestOptions signature(Key option) {
        return (GlideRequestOptions) super.signature(option);
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Accepts only Bitmap transformations, matching the parent's signature.
     */
    @Override
    public final GlideRequestOptions transform(Transformation<android.graphics.Bitmap> option) {
        return (GlideRequestOptions) super.transform(option);
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Always throws a NullPointerException via throw null; no options are returned.
     */
    @Override
    public final GlideRequestOptions circleCrop() {
        throw null;
    }
}
