// Stand-in for the support library's alert dialog controller (not the real library): the buttons,
// the messages they send and the handler that dismisses the dialog.
package ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogHolder {
    public View positiveButton;
    public View neutralButton;
    public View negativeButton;
    public Message positiveMessage;
    public Message neutralMessage;
    public Message negativeMessage;
    public Handler handler;
    public Object dialog;
}
