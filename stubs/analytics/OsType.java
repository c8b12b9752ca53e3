// Stand-in for the SDK-platform enum of Firebase messaging's client event, which no registry here serves.
package analytics;

public enum OsType {
    UNKNOWN_OS
}
