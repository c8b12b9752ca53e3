// Stand-in for datatransport's generated SchedulerConfig implementation
// (com.google.android.datatransport:transport-runtime), whose constructor is not public there: the clock and the
// per-priority delays.
package config;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
