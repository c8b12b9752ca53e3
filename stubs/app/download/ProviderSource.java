// Stand-in for the version-extractor role (LibraryVersionComponent.VersionExtractor) of firebase-common's
// registrar lambdas (com.google.firebase:firebase-common), which are private there.
package app.download;

public interface ProviderSource {
}
