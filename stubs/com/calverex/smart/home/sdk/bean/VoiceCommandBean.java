// Stand-in for the smart-home cloud SDK: the answer to a spoken command.
package com.calverex.smart.home.sdk.bean;

public class VoiceCommandBean {
    public String dmText;

    public String getDmText() { return dmText; }
}
