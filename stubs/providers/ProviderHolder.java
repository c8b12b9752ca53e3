// Stand-in for firebase-common's registrar lambdas (com.google.firebase:firebase-common), which are private
// there: kind picks what ApplicationInfoProvider reads (7 target SDK, 8 min SDK, 9 form factor, else installer).
package providers;

public final class ProviderHolder {
    public final int kind;

    public ProviderHolder(int kind) {
        this.kind = kind;
    }
}
