/*
 * Adapter click handler for ListAlertDialog: it passes the clicked item to the caller's function,
 * then dismisses the dialog, which also fires the dialog's cancelCallback.
 */
package app.popup;

import app.ui2.ListItemAdapter;
import app.search.ClickableItemHandler;

import kotlin.jvm.functions.Function1;

public final class ListItemClickHandler extends ClickableItemHandler {
    public final ListAlertDialog dialog;
    public final Function1 onItemClick;

    public ListItemClickHandler(Function1 function1, ListAlertDialog listAlertDialog, ListItemAdapter listItemAdapter) {
        super(listItemAdapter);
        this.onItemClick = function1;
        this.dialog = listAlertDialog;
    }

    @Override
    public final void onItemClick(Object obj) {
        // The item is passed unchecked, so its type must match what the function expects.
        this.onItemClick.invoke(obj);
        this.dialog.dismissDialog();
    }
}
