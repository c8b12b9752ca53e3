// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), which no registry here serves:
// one custom attribute with its key and value.
package attributes;

public final class AttributeEntry implements Attribute {
    public final String key;
    public final String value;

    public AttributeEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
