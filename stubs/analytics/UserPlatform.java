// Stand-in for the message-type enum of Firebase messaging's client event, which no registry here serves.
package analytics;

public enum UserPlatform {
    UNKNOWN
}
