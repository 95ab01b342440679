package app.callback;

/**
 * onAdLoad receives the unit of the spin ad to load.
 */
public interface AdListener {
    void onAdShow();
    void onAdClose();
    void onAdLoad(String spinUnit);
}
