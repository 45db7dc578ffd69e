/*
 * Copies view ids from the generated R.id class into static constants of an abstract holder class.
 * They are assigned in a static initializer rather than at declaration, so Java does not treat
 * them as compile-time constants.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

public abstract class ResourceIds {
    public static final int IC_APP;
    public static final int BTN_POWER;
    public static final int BTN_APP;
    public static final int BTN_APPS_LIST_TV;
    public static final int AD_MEDIA;
    public static final int AD_HEADLINE;
    public static final int AD_CALL_TO_ACTION;
    public static final int AD_ICON;
    public static final int AD_BODY;
    public static final int AD_ADVERTISER;

    static {
        IC_APP = R.id.ic_app;
        BTN_POWER = R.id.btn_power;
        BTN_APP = R.id.btn_app;
        BTN_APPS_LIST_TV = R.id.btn_apps_list_tv;
        AD_MEDIA = R.id.ad_media;
        AD_HEADLINE = R.id.ad_headline;
        AD_CALL_TO_ACTION = R.id.ad_call_to_action;
        // AD_ICON takes the value of ad_app_icon, not of an id named ad_icon.
        AD_ICON = R.id.ad_app_icon;
        AD_BODY = R.id.ad_body;
        AD_ADVERTISER = R.id.ad_advertiser;
    }
}
