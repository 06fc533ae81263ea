/*
 * Handles a successful card removal response by updating the local card list. It takes the item's
 * uid, finds the first card in the fragment's model whose uid matches it by StringUtils.equals,
 * removes that card from the model's list and then asks the fragment to refresh its payment
 * methods. The response body is not read.
 */
package app.image;

import com.android.volley.Response;
import com.dravirel.module.activities.MyPaymentMethodsFragment;
import com.dravirel.module.pojos.ResponseBean;
import com.dravirel.module.pojos.services.CreditCardBean;
import com.dravirel.module.ui.lists.items.SearchResultItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class CreditCardRemovalListener implements Response.Listener<ResponseBean> {
    public final SearchResultItem item;
    public final MyPaymentMethodsFragment fragment;
    public CreditCardRemovalListener(SearchResultItem searchResultItem, MyPaymentMethodsFragment myPaymentMethodsFragment) {
        this.item = searchResultItem;
        this.fragment = myPaymentMethodsFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(ResponseBean responseBean) {
        SearchResultItem searchResultItem = this.item;
        MyPaymentMethodsFragment this$0 = this.fragment;
        ResponseBean response = responseBean;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String uid = searchResultItem.getUid();
        // A null uid ends the handler at once: no card is removed and no refresh happens.
        if (uid != null) {
            int flag = MyPaymentMethodsFragment.INITIAL_FLAG;
            Iterable<CreditCardBean> creditCards = this$0.getModel().getCreditCards();
            if (creditCards != null) {
                Iterator<CreditCardBean> iterator = creditCards.iterator();
                Object obj = null;
                // Linear search that stops at the first match, so when two cards share a matching
                // uid only the first one is removed.
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (StringUtils.equals(((CreditCardBean) candidate).getUid(), uid, true)) {
                        obj = candidate;
                        break;
                    }
                }
                CreditCardBean creditCardBean = (CreditCardBean) obj;
                if (creditCardBean != null) {
                    // The list is fetched from the model again; ArrayList.remove(Object) drops the
                    // first element equal to the found card.
                    ArrayList<CreditCardBean> currentCards = this$0.getModel().getCreditCards();
                    if (currentCards != null) {
                        currentCards.remove(creditCardBean);
                    }
                }
            }
            // Runs for every non-null uid, even when no card matched or the model's list was null.
            this$0.refreshPaymentMethods();
        }
    }
}
