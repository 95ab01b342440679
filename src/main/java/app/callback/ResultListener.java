package app.callback;

/**
 * Two outcome callbacks, each carrying a numeric code and a message.
 */
public interface ResultListener {
    void onSuccess(int code, String message);
    void onFailure(int code, String message);
}
