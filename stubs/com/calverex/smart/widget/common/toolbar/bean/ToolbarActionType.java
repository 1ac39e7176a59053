// Stand-in for the smart-home cloud SDK enum ToolbarActionType.
package com.calverex.smart.widget.common.toolbar.bean;

public enum ToolbarActionType {
    Text, Icon
}
