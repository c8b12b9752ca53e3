package app.wallpaper;

import com.bumptech.glide.p_2;
import com.bumptech.glide.s_2;

public final class GlideRequestManager extends s_2 {
    protected GlideRequestManager() {
        super(null, null, null, null);
    }

    @Override
    public final p_2 i(Class cls) {
        // Returns the subclass builder, so every typed load yields a GlideRequestBuilder.
        return new GlideRequestBuilder(this.k, this, cls, this.l);
    }

    @Override
    public final p_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final p_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final p_2 m(String str) {
        return (GlideRequestBuilder) super.m(str);
    }

    @Override
    public final void o(k0.g_2 options) {
        // Options of any other type are first merged via a() into a fresh GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.o(options);
        } else {
            super.o(new GlideRequestOptions().a(options));
        }
    }
}
