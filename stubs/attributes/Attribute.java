// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves:
// a custom key/value attribute of a crash report.
package attributes;

public interface Attribute {
}
