/*
 * Several unrelated callbacks share this one class: a star-rating change in a feedback row, a
 * gender-update response, a boolean check and a run action. Each instance keeps two untyped
 * references and a kind code, all set once in the constructor. Each callback casts the references
 * to the types it expects, so a caller must pair the right objects with the callback it registers,
 * or a ClassCastException follows. Only run() reads the kind.
 */
package app.feedback.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.utils.UserKeys;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import ti.r_2;
import ti.t0_2;
import ti.u0_2;
import ti.v0_2;

import uk.co.dranora.R;

import prefs.Preferences;

public final class ActionHandler
        implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener,
        Response.Listener, io.reactivex.functions.Action, do_.d_2 {

    private final Object argument;
    private final Object target;
    private final int kind;


    @Override
    public final boolean b(Object o) {
        v0_2 client = (v0_2) target;
        xi.n_2 limit = (xi.n_2) argument;
        t0_2 counter = (t0_2) o;
        u0_2 defaults = v0_2.d;
        // This is a short-circuit OR. When client.b(counter, limit) is true, counter.D() and
        // limit.a() are never called; otherwise the result is whether D() is below a().
        return client.b(counter, limit) || counter.D() < limit.a();
    }


    @Override
    public final void run() {
        // Kind 2 takes its own branch; every other kind, including the 0 the feedback rows pass,
        // takes the default branch.
        switch (kind) {
            default: {
                ti.x_2 store = (ti.x_2) target;
                rj.b_2 value = (rj.b_2) argument;
                rj.b_2 current = ti.x_2.c;
                // A null target throws NullPointerException here, before the field is assigned.
                Objects.requireNonNull(store);
                store.b = zn.h_2.g(value);
                break;
            }
            case 2: {
                r_2.e((r_2) target, (xi.a_2) argument);
            }
        }
    }

    @Override
    public final void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        FeedbackAdapter adapter = (FeedbackAdapter) target;
        FeedbackAdapter.FeedbackViewHolder holder = (FeedbackAdapter.FeedbackViewHolder) argument;

        // The item is picked by the holder's position at the moment of the change, so a recycled
        // row reads the item it is bound to now.
        FeedbackDtoItem item = adapter.items.get(holder.getBindingAdapterPosition());

        // The rating is kept on the holder so the comment watcher can send it along with later
        // text edits.
        holder.rating = (double) rating;

        // The comment field only becomes visible and focusable once a star rating is given.
        holder.binding.productComments.setVisibility(View.VISIBLE);
        holder.setCommentsFocusable(true);

        // The listener is optional; without one, the holder still records the rating.
        if (adapter.listener != null) {
            adapter.listener.onRatingChanged(new ProductRatingParam(item.getId(), item.getLabel(), holder.rating, holder.comments));
        }

        holder.binding.productComments.requestFocus();
    }

    /**
     * Stores the selected gender when the server accepts the update, otherwise shows an error.
     *
     * @param response the JSON response of the gender update
     */
    @Override
    public final void onResponse(Object response) {
        AccountInfoSheet.Companion companion = AccountInfoSheet.Companion;
        String gender = (String) target;
        AccountInfoSheet sheet = (AccountInfoSheet) argument;

        // compareTo with ignoreCase true accepts "valid" in any letter case. Any other status
        // shows the toast and leaves the stored gender unchanged.
        if (StringsKt.compareTo(AppUtils.INSTANCE.getStatus((JSONObject) response), "valid", true) == 0) {
            Preferences.INSTANCE.put(UserKeys.GENDER.getKey(), gender);
        } else {
            Toast.makeText(sheet.getContext(), sheet.getString(R.string.failed_update_gender), Toast.LENGTH_LONG).show();
        }
    }


    public ActionHandler(Object obj, Object arg, int kind) {
        this.kind = kind;
        target = obj;
        argument = arg;
    }

}
