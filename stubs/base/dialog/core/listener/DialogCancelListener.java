// Stand-in for the dialog library's listeners (base.dialog.core.listener): the cancel button.
package base.dialog.core.listener;

public interface DialogCancelListener {
    void onCancel();
}
