// Stand-in for the generated builder of datatransport's SchedulerConfig.ConfigValue
// (com.google.android.datatransport:transport-runtime), whose fields are not public there; build() hands on to
// the library's public builder.
package builders;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

public final class ValueBuilder {
    public final int kind;
    public Set flags;
    public long delay;
    public long maxDelay;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public SchedulerConfig.ConfigValue build() {
        return SchedulerConfig.ConfigValue.builder().setDelta(delay).setMaxAllowedDelay(maxDelay).setFlags(flags).build();
    }
}
