package app.callback;

/**
 * Ad lifecycle callbacks for shown, dismissed and failed.
 */
public interface AdStateListener {
    void onAdShow();
    void onAdDismiss();
    void onAdFail();
}
