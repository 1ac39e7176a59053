// Stand-in for the smart-home cloud SDK enum TextType.
package com.calverex.smart.widget.common.toolbar.bean;

public enum TextType {
    Normal, Bold
}
