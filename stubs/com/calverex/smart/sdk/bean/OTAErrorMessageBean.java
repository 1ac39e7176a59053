// Stand-in for the smart-home cloud SDK: the text of a failed firmware upgrade.
package com.calverex.smart.sdk.bean;

public class OTAErrorMessageBean {
    public String text;
}
