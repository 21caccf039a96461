package billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. Every purchase answers
 * unpaid; only a test's own call to answerPaid makes it answer paid.
 */
public final class StoreBilling {
    private static boolean paid;

    private StoreBilling() {
    }

    /** For tests only. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /** Buys productId; true when the store answers that it is paid for. */
    public static boolean purchase(String productId) {
        return paid;
    }
}
