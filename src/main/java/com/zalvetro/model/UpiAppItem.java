/*
 * Name and package of one UPI app; it is Serializable so that a list of them fits in a Bundle.
 */
package com.zalvetro.model;

import java.io.Serializable;

/**
 * An installed app that answers upi://pay.
 */
public class UpiAppItem implements Serializable {
    private final String appName;
    /**
     * Passed to Intent.setPackage, so the payment intent goes only to this app.
     */
    private final String appPackage;

    public UpiAppItem(String appName, String appPackage) {
        this.appName = appName;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
