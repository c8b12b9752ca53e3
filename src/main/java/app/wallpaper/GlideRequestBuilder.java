package app.wallpaper;

import com.bumptech.glide.p_2;

import x.r_2;

/**
 * Uses the same cast-and-delegate pattern as GlideRequestOptions, so builder chains keep this
 * type.
 */
public final class GlideRequestBuilder extends p_2 {
    protected GlideRequestBuilder() {
        super(null, null, null, null);
    }

    @Override
    public final p_2 A(k0.f_2 listener) {
        return (GlideRequestBuilder) super.A(listener);
    }

    @Override
    public final p_2 B_2(k0.a_2 options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final p_2 D_2() {
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final p_2 G(ImageKey imageKey) {
        return (GlideRequestBuilder) super.G(imageKey);
    }

    @Override
    public final p_2 H(String path) {
        return (GlideRequestBuilder) J(path);
    }

    @Override
    public final p_2 I(t.a_2 source) {
        return (GlideRequestBuilder) J(source);
    }

    @Override
    public final p_2 L(f0.c option) {
        return (GlideRequestBuilder) super.L(option);
    }

    @Override
    public final k0.a_2 a(k0.a_2 options) {
        // a() delegates to B_2, so both apply options the same way.
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final Object clone() {
        // clone and d_4 both delegate to D_2.
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final k0.a_2 d_4() {
        return (GlideRequestBuilder) super.D_2();
    }

    @Override
    public final k0.a_2 e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final k0.a_2 f(r_2 option) {
        return (GlideRequestBuilder) super.f(option);
    }

    @Override
    public final k0.a_2 g(e0.n_2 option) {
        return (GlideRequestBuilder) super.g(option);
    }

    @Override
    public final k0.a_2 j() {
        // Sets D directly and returns this without calling the superclass.
        this.D = true;
        return this;
    }

    @Override
    public final k0.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final k0.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final k0.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final k0.a_2 o(int width, int height) {
        return (GlideRequestBuilder) super.o(width, height);
    }

    @Override
    public final k0.a_2 p(int value) {
        return (GlideRequestBuilder) super.p(value);
    }

    @Override
    public final k0.a_2 q(com.bumptech.glide.j_2 option) {
        return (GlideRequestBuilder) super.q(option);
    }

    @Override
    public final k0.a_2 s(v.m_2 key, e0.n_2 option) {
        return (GlideRequestBuilder) super.s(key, option);
    }

    @Override
    public final k0.a_2 t(n0.b option) {
        return (GlideRequestBuilder) super.t(option);
    }

    @Override
    public final k0.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final k0.a_2 y(e0.h_2 option) {
        // Calls x with true rather than the superclass y.
        return (GlideRequestBuilder) x(option, true);
    }

    @Override
    public final k0.a_2 z() {
        return (GlideRequestBuilder) super.z();
    }
}
