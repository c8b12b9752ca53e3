package app.wallpaper;

import x.r_2;

/**
 * Each override calls the superclass and casts, so chained calls keep returning this subclass.
 */
public final class GlideRequestOptions extends k0.g_2 {
    @Override
    public final GlideRequestOptions a(k0.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final k0.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone delegates to d_4(), so both return the same kind of copy.
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final k0.a_2 d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final k0.a_2 e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final k0.a_2 f(r_2 option) {
        return (GlideRequestOptions) super.f(option);
    }

    @Override
    public final k0.a_2 g(e0.n_2 option) {
        return (GlideRequestOptions) super.g(option);
    }

    @Override
    public final k0.a_2 j() {
        // Sets D and returns this without calling the superclass.
        this.D = true;
        return this;
    }

    @Override
    public final k0.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final k0.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final k0.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final k0.a_2 o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public final k0.a_2 p(int value) {
        return (GlideRequestOptions) super.p(value);
    }

    @Override
    public final k0.a_2 q(com.bumptech.glide.j_2 option) {
        return (GlideRequestOptions) super.q(option);
    }

    @Override
    public final k0.a_2 s(v.m_2 key, e0.n_2 option) {
        return (GlideRequestOptions) super.s(key, option);
    }

    @Override
    public final k0.a_2 t(n0.b option) {
        return (GlideRequestOptions) super.t(option);
    }

    @Override
    public final k0.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    public final k0.a_2 y(e0.h_2 option) {
        // Calls x with true rather than the superclass y.
        return (GlideRequestOptions) x(option, true);
    }

    @Override
    public final k0.a_2 z() {
        return (GlideRequestOptions) super.z();
    }

    @Override
    public final k0.a_2 c() {
        throw null;
    }
}
