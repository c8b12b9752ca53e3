// Stand-in for the OneSignal push SDK's language provider (com.onesignal:OneSignal), which no registry here serves.
package language;

public interface LanguageProvider {
    String getLanguage();
}
