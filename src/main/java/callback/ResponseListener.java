package callback;

/**
 * Gets the answer of an api.HttpRequest on the main thread. ok is false on any network or HTTP
 * failure, and body is then null or the error page.
 */
public interface ResponseListener {
    void onResponse(String key, String body, boolean ok);
}
