/*
 * Immutable analytics event holding when it happened, the user and device that sent it, its
 * platform, OS and app build, its EventType, and free-text message and details. All fields are
 * public and final, so callers read them directly and a record never changes after it is built.
 */
package analytics;

public final class EventRecord {

    /**
     * This is assigned in the static block rather than inline, so it is not a compile-time
     * constant and is read at run time instead of being copied into callers.
     */
    public static final int ZERO;

    public final long timestamp;

    public final String userId;

    public final String deviceId;

    public final UserPlatform platform;

    public final OsType osType;

    public final String osVersion;

    public final String appVersion;

    public final int sdkVersion;

    public final String packageName;

    public final EventType eventType;

    public final String message;

    public final String details;

    static {
        ZERO = 0;
        // Touches the enum types so they are initialized together with this class
        UserPlatform defaultPlatform = UserPlatform.UNKNOWN;
        OsType defaultOsType = OsType.UNKNOWN_OS;
        EventType defaultEventType = EventType.UNKNOWN_EVENT;
    }

    /**
     * Each argument is copied straight into its field with no checks, so nulls and any numbers are
     * stored as given.
     */
    public EventRecord(
            long timestamp,
            String userId,
            String deviceId,
            UserPlatform platform,
            OsType osType,
            String osVersion,
            String appVersion,
            int sdkVersion,
            String packageName,
            EventType eventType,
            String message,
            String details
    ) {
        this.timestamp = timestamp;
        this.userId = userId;
        this.deviceId = deviceId;
        this.platform = platform;
        this.osType = osType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.eventType = eventType;
        this.message = message;
        this.details = details;
    }
}
