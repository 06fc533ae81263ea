/*
 * Dialog that shows IListItem rows in a RecyclerView through a ListItemAdapter, with each row
 * inflated from layoutRes. setItems must be called before enableSelection or setOnItemClick, which
 * throw UninitializedPropertyAccessException when there is no adapter. The action button calls
 * actionCallback with null and dismisses the dialog. Every dismissDialog, including those after an
 * action or item click, then calls cancelCallback with null.
 */
package app.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.ActionClickListener;
import app.ui2.ListItemAdapter;
import app.handlers.CancelClickHandler;
import app.search.ItemClickListener;
import app.search.ViewClickListener;

import com.dravirel.module.ui.model.IListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ListAlertDialog<T> extends BaseAlertDialog<ListAlertDialog<?>> {
    /**
     * Optional; when it is null, the action button does nothing and the dialog stays open.
     */
    public ItemClickListener<?> actionCallback;
    public Button actionButton;
    public ListItemAdapter adapter;
    /**
     * Called with null after every dismissDialog, not only after cancelling.
     */
    public ItemClickListener<?> cancelCallback;
    public TextView cancelButton;
    /**
     * Row layout for the adapter. It is read only in setItems, so changing it afterwards has no
     * effect until setItems runs again.
     */
    public int layoutRes;
    public RecyclerView recyclerView;

    public ListAlertDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.layoutRes = R.layout.list_popup_item;
        this.recyclerView = (RecyclerView) findViewById(R.id.list);
        this.cancelButton = (TextView) findViewById(R.id.cancelButton);
        this.actionButton = (Button) findViewById(R.id.actionButton);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(this, 2));
        }
        View view2 = this.actionButton;
        if (view2 != null) {
            // The callback runs first, then dismissal, which also fires cancelCallback.
            view2.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClick(View view3) {
                    Intrinsics.checkNotNullParameter(view3, "v");
                    ItemClickListener<?> callback = ListAlertDialog.this.actionCallback;
                    if (callback == null) {
                        return;
                    }
                    callback.click(null);
                    ListAlertDialog.this.dismissDialog();
                }
            });
        }
        this.textColor = R.color.white;
    }

    /**
     * Requires setItems to have run. It sets the flag on the current adapter only, so after a
     * later setItems replaces the adapter, call this again.
     */
    public final void enableSelection() {
        ListItemAdapter listItemAdapter = this.adapter;
        if (listItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listItemAdapter.selectionEnabled = true;
    }

    /** Same as {@link #enableSelection()}. */
    public final void makeSelectable() {
        enableSelection();
    }

    /** Same as {@link #setOnItemClick}. */
    public final ListAlertDialog<?> setOnItemClickListener(Function1<? super T, Unit> function1) {
        return setOnItemClick(function1);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.nok_list_alert_layout;
    }

    /**
     * Controls both back-press cancelling and the cancel view; 0 and 8 are View.VISIBLE and
     * View.GONE.
     */
    public final ListAlertDialog<?> setCancelableWithButton(boolean cancelable) {
        setCancelable(cancelable);
        View view = this.cancelButton;
        if (view != null) {
            view.setVisibility(cancelable ? 0 : 8);
        }
        return this;
    }

    /**
     * Unlike the AlertDialogBuilder version, this throws NullPointerException when the layout has
     * no cancelButton.
     */
    public final void setCancelText(String str) {
        TextView textView = this.cancelButton;
        Intrinsics.checkNotNull(textView);
        textView.setText(str);
    }

    /**
     * Dismisses through the base, then calls cancelCallback even when the base skipped dismissal
     * because the activity was finishing or the dialog was not showing.
     */
    @Override
    public final void dismissDialog() {
        super.dismissDialog();
        ItemClickListener<?> callback = this.cancelCallback;
        if (callback != null) {
            callback.click(null);
        }
    }

    /**
     * The list must be an ArrayList, or the cast throws ClassCastException. Each call builds a
     * fresh adapter and layout manager, which drops any item click handler or selection flag set
     * on the old adapter.
     */
    public final void setItems(List<? extends IListItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.adapter = new ListItemAdapter(getContext(), (ArrayList) list, this.layoutRes);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ListItemAdapter listItemAdapter = this.adapter;
        if (listItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(listItemAdapter);
        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Same setup as the one-argument constructor, except that the row layout given here replaces
     * the default at the end.
     */
    public ListAlertDialog(FragmentActivity fragmentActivity, int layoutRes) {
        super(fragmentActivity);
        this.layoutRes = R.layout.list_popup_item;
        this.recyclerView = (RecyclerView) findViewById(R.id.list);
        this.cancelButton = (TextView) findViewById(R.id.cancelButton);
        this.actionButton = (Button) findViewById(R.id.actionButton);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(new CancelClickHandler(this, 3));
        }
        View view2 = this.actionButton;
        if (view2 != null) {
            view2.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClick(View view3) {
                    Intrinsics.checkNotNullParameter(view3, "v");
                    ItemClickListener<?> callback = ListAlertDialog.this.actionCallback;
                    if (callback == null) {
                        return;
                    }
                    callback.click(null);
                    ListAlertDialog.this.dismissDialog();
                }
            });
        }
        this.textColor = R.color.white;
        this.layoutRes = layoutRes;
    }

    /**
     * Installs the handler on the current adapter, so it must follow setItems. The handler calls
     * function1 with the clicked item and then dismisses the dialog.
     */
    public final ListAlertDialog<?> setOnItemClick(Function1<? super T, Unit> function1) {
        ListItemAdapter listItemAdapter = this.adapter;
        if (listItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listItemAdapter.itemClickHandler = new ListItemClickHandler(function1, this, listItemAdapter);
        return this;
    }
}
