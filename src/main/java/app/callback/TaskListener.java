package app.callback;

import com.game.realmoneyplay.app.bean.TaskBean;

/**
 * Delivers a loaded TaskBean, or the coins and title of a rewarded task.
 */
public interface TaskListener {
    void onTaskLoaded(TaskBean taskBean);
    void onTaskRewarded(int coins, String title);
}
