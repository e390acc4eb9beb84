package app.pay;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the vendor's payment service (the web pay page at the cloud's pay_ip:pay_port),
 * which cannot be had. A purchase answers unpaid; only a test's own call to setPaid makes the
 * purchase of one product for one device channel answer paid.
 */
public final class PayBilling {

    private static final Set<String> paid = new HashSet<>();

    private PayBilling() {
    }

    /**
     * Buys product pt (105: 4G data, else cloud storage) for the device's channel; true when paid.
     */
    public static synchronized boolean purchase(String umid, int pt, int channel) {
        return paid.contains(key(umid, pt, channel));
    }

    /** For tests only. */
    public static synchronized void setPaid(String umid, int pt, int channel, boolean isPaid) {
        if (isPaid) {
            paid.add(key(umid, pt, channel));
        } else {
            paid.remove(key(umid, pt, channel));
        }
    }

    private static String key(String umid, int pt, int channel) {
        return umid + "/" + pt + "/" + channel;
    }
}
