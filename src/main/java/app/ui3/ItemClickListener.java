/*
 * Serves click handlers that need two captured objects: the constructor stores them with an
 * integer kind, and onClick casts both to the types that kind expects and runs that action. Kinds
 * 0 and 1 forward to static dialog handlers, 2 toggles a customization group, 3 opens a web page,
 * and every other kind forwards a grid item click. A mismatched pair throws ClassCastException on
 * click.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.product.ProductCustomizationAdapter;
import app.search.ItemActionListener;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.libs.alertdialog.AppAlertDialog;
import com.dravirel.module.pojos.CredibilityResponseBean;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import app.callbacks.Callback0;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(Object first1, Object second1, int kind) {
        this.kind = kind;
        first = first1;
        second = second1;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                OrderVoiceAndImageDialog.onDialogButtonClick((OrderVoiceAndImageDialog)this.first, (Dialog)second);
                break;
            case 1:
                AppAlertDialog.onButtonClick((AppAlertDialog)this.first, (Callback0)second);
                break;
            case 2: {
                ProductCustomizationAdapter adapter = (ProductCustomizationAdapter)this.first;
                ProductCustomizationAdapter.HeaderViewHolder holder = (ProductCustomizationAdapter.HeaderViewHolder)second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The group is looked up at the holder's current binding position, so the header
                // toggles whichever group is bound there at click time.
                ProductCustomizationGroup parentAtPosition = (ProductCustomizationGroup)adapter.getItem(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNull(parentAtPosition);
                // Flips the group's select-all flag; the items below follow the header checkbox's
                // checked state, not this flag.
                parentAtPosition.setSelectAll(!parentAtPosition.getSelectAll());
                Intrinsics.checkNotNull(parentAtPosition.items);
                // The check above throws when the group has no item list, so the loop always has
                // an iterator to walk.
                Iterator iterator = parentAtPosition.items.iterator();

                // apply the header checkbox state to every item of the group
                while(iterator.hasNext()) {
                    ProductCustomizationItem customizationItem = (ProductCustomizationItem)iterator.next();
                    // Example: with the checkbox checked, a group of three items ends with each
                    // item selected at quantity 1 and the adapter listener called three times;
                    // unchecked gives quantity 0 and unselected.
                    if (holder.binding.checkbox.isChecked()) {
                        customizationItem.isSelected = true;
                        customizationItem.quantity = 1;
                    } else {
                        customizationItem.quantity = 0;
                        customizationItem.isSelected = false;
                    }

                    app.search.ItemClickListener<ProductCustomizationItem> clickHandler = adapter.listener;
                    // Without an adapter listener the items are still updated, but no one is
                    // notified.
                    if (clickHandler != null) {
                        clickHandler.click(customizationItem);
                    }
                }
                break;
            }
            case 3: {
                ProfileFragment fragment = (ProfileFragment)this.first;
                CredibilityResponseBean.WebView webView = (CredibilityResponseBean.WebView)second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(webView, "$webView");
                ViewRouter router = ViewRouter.Companion.getInstance();
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // A page without a URL throws at the null check before any navigation.
                String url = webView.getUrl();
                Intrinsics.checkNotNull(url);
                router.loadWebview(activity, url);
                break;
            }
            default: {
                ItemsGridViewAdapter adapter = (ItemsGridViewAdapter)this.first;
                ItemsGridViewAdapter.ItemViewHolder holder = (ItemsGridViewAdapter.ItemViewHolder)second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                ItemActionListener listener = adapter.itemListener;
                // With no item listener on the adapter, the click does nothing.
                if (listener != null) {
                    listener.lastClickTime = 0L;
                    // The item and the position both come from the holder's binding position at
                    // click time, read twice with nothing changing in between.
                    MenuItemObject item = (MenuItemObject)adapter.getItemAt(holder.getBindingAdapterPosition());
                    int position = holder.getBindingAdapterPosition();
                    listener.onItemClick(item, position);
                }
                break;
            }
        }

    }

}
