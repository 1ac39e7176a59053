// Stand-in for the smart-home cloud SDK: the rule of a condition; a data point condition holds when the point equals value.
package com.calverex.smart.home.sdk.bean.scene.condition.rule;

import java.io.Serializable;

public class Rule implements Serializable {
    public Object value;
}
