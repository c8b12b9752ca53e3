// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (com.github.bumptech.glide:glide), which is private
// there: a pooled SHA-256 digest.
package digest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestWrapper implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
