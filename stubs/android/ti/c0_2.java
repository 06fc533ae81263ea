package ti;

import io.reactivex.functions.Consumer;

/** Stand-in for an in-app messaging SDK lambda (not served here): testDeviceHelper::processCampaignFetch. */
public final class c0_2 implements Consumer<Object> {
    private final a1_2 device;

    public c0_2(a1_2 device) {
        this.device = device;
    }

    @Override
    public void accept(Object value) {
        device.a((rj.e_2) value);
    }
}
