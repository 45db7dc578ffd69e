package com.lanvilor.multi.universal.smart.tv.remote;

/**
 * Resource ids are copied into static finals in a static initializer, so callers can use them
 * where a field is needed.
 */
public abstract class ResourceIds {
    public static final int IC_APP;
    public static final int BTN_POWER;
    public static final int BTN_APP;
    public static final int BTN_APPS_LIST_TV;

    static {
        IC_APP = R.id.ic_app;
        BTN_POWER = R.id.btn_power;
        BTN_APP = R.id.btn_app;
        BTN_APPS_LIST_TV = R.id.btn_apps_list_tv;
    }
}
