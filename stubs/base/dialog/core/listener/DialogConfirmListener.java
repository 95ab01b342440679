// Stand-in for the dialog library's listeners (base.dialog.core.listener): the confirm button.
package base.dialog.core.listener;

public interface DialogConfirmListener {
    void onConfirm();
}
