package app.callback;

import com.game.realmoneyplay.app.bean.TaskBean;

/**
 * Delivers a loaded TaskBean, or an error code with its message.
 */
public interface TaskListener {
    void onTaskLoaded(TaskBean taskBean);
    void onTaskError(int code, String msg);
}
