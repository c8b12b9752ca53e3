/*
 * RequestManager subclass that hands out GlideRequestBuilder instead of the base builder and
 * stores request options only as GlideRequestOptions.
 */
package app.wallpaper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    protected GlideRequestManager() {
        super(null, null, null, null);
    }

    /**
     * Every typed builder starts here; asBitmap, asDrawable and load cast the parent's result,
     * which the parent obtains by calling as.
     */
    @Override
    public final GlideRequestBuilder as(Class cls) {
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public final GlideRequestBuilder load(String path) {
        return (GlideRequestBuilder) super.load(path);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options of any other type are first merged via apply() into a fresh GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // e.g. a plain RequestOptions with centerCrop becomes a GlideRequestOptions carrying
            // centerCrop.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
