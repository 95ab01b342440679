package app.callback;

/**
 * Coin changes: coins spent on a withdrawal, or coins earned, each with the amount and its title.
 */
public interface ResultListener {
    void onCoinsSpent(int coins, String title);
    void onCoinsEarned(int coins, String title);
}
