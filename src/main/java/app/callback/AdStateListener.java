package app.callback;

/**
 * Ad lifecycle callbacks for shown, dismissed and loaded.
 */
public interface AdStateListener {
    void onAdShow();
    void onAdDismiss();
    void onAdLoaded();
}
