package app.checkout.adapter;

import com.dravirel.module.api.Market;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.utils.PopupUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import strings.StringHelper;

import uk.co.dranora.R;

/**
 * Runnable that reacts to a "reservations full" order-count response. It records the chosen day as
 * unavailable in the checkout view model and shows a popup naming the day.
 */
public final class ReservationsFullRunnable implements Runnable {
    /**
     * The recorded day is this calendar, but the date shown to the user comes from the response.
     */
    public final Calendar calendar;
    public final CheckoutFragment fragment;
    public final Market.OrderCountResponse orderCountResponse;

    public ReservationsFullRunnable(CheckoutFragment fragment, Calendar calendar, Market.OrderCountResponse orderCountResponse) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.orderCountResponse = orderCountResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CheckoutFragment fragment = this.fragment;
        // Remembers the full day and tells the user its date.
        fragment.getCheckoutViewModel().getNoReservationsList().add(this.calendar);
        String title = fragment.getString(R.string.popup_title);
        String template = fragment.getString(R.string.label_reservations_are_full);
        // The response date is formatted as dd/MM/yyyy, giving a two-digit day, a two-digit month
        // and a four-digit year. It is then substituted into the localised template.
        String message = StringHelper.format(new Object[]{new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .format(new Date(this.orderCountResponse.getDate()))}, 1, template, "format(format, *args)");
        PopupUtils.showPopup(title, message);
    }
}
