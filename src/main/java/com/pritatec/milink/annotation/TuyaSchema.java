/*
 * Annotation type whose only content is two schema string constants, DEMO and MIHOME.
 */
package com.pritatec.milink.annotation;

public @interface TuyaSchema {

    String DEMO = "YOUR_TUYA_SCHEMA_DEMO";

    String MIHOME = "YOUR_TUYA_SCHEMA_HOME";

}
