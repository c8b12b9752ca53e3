// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves: the holder that keeps one reusable animation per type.
package indicator.animation;

import animations.BaseAnimation;
import listeners.ValueListener;

public final class AnimationStore {
    public final ValueListener listener;
    public BaseAnimation colorAnimation;
    public BaseAnimation scaleAnimation;
    public BaseAnimation wormAnimation;
    public BaseAnimation fillAnimation;
    public BaseAnimation slideAnimation;
    public BaseAnimation thinWormAnimation;
    public BaseAnimation dropAnimation;
    public BaseAnimation swapAnimation;
    public BaseAnimation scaleDownAnimation;

    public AnimationStore(ValueListener listener) {
        this.listener = listener;
    }
}
