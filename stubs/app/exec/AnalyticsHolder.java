// Stand-in for Firebase's analytics connector (com.google.firebase:firebase-analytics), which no registry here serves:
// the connector type handed to the reporter.
package app.exec;

public interface AnalyticsHolder {
}
