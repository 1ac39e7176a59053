package com.pritatec.milink.setnet.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * function:{@link #EASYLINK}<br></br>
 * {@link #SINVOICE}<br></br>
 * {@link #ESPTOUCH}<br></br>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SetNetMode {
    /**
     * easylink
     */
    int EASYLINK = 1;
    /**
     * sinvoice
     */
    int SINVOICE = 4;
    /**
     * esptouch
     */
    int ESPTOUCH = 5;
}
