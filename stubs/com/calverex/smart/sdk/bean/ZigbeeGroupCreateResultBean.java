// Stand-in for the smart-home cloud SDK: which devices a zigbee group change took or refused.
package com.calverex.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeGroupCreateResultBean {
    public String errorCode;
    public List<String> success = new ArrayList<>(), failure = new ArrayList<>();

    public String getErrorCode() { return errorCode; }
    public List<String> getSuccess() { return success; }
    public List<String> getFailure() { return failure; }
}
