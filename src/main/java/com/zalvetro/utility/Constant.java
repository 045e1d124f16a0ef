package com.zalvetro.utility;

/**
 * Shared keys: file-name prefixes of captured images (File.createTempFile needs at least three
 * characters), the bundle key telling where a screen was opened from, and local broadcast actions.
 */
public class Constant {
    public static final String PAN_FILE = "pan";
    public static final String ADHAAR_FRONT_FILE = "adhaar_front";
    public static final String ADHAAR_BACK_FILE = "adhaar_back";
    public static final String GST_FILE = "gst";
    public static final String PROFILE_PHOTO_FILE = "profile_photo";
    public static final String SHOP_FILE = "shop";
    public static final String PAYMENT_RECEIPT_FILE = "payment_receipt";
    public static final String FROM = "from";

    public static class IntentFilters {
        public static final String INTENT_PAYOUT_ACCOUNT_ADDED = "com.zalvetro.PAYOUT_ACCOUNT_ADDED";
        public static final String INTENT_DMT_REGISTRATION = "com.zalvetro.DMT_REGISTRATION";
        public static final String INTENT_DMT_ADD_BENEFICIARY = "com.zalvetro.DMT_ADD_BENEFICIARY";
    }
}
