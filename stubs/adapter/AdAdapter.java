// Stand-in for the Unity Ads AdMob (SCAR) adapter internals (com.unity3d.ads:unity-ads), which no registry here serves:
// the adapter's loaded ads, by placement id.
package adapter;

import java.util.HashMap;
import java.util.Map;

public final class AdAdapter {
    public final Map<String, Object> loadedAds = new HashMap<>();
}
