package app.callback;

/**
 * onAdLoad receives a message string rather than a success flag.
 */
public interface AdListener {
    void onAdShow();
    void onAdClose();
    void onAdLoad(String msg);
}
