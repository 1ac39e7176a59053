// Stand-in for the smart-home cloud SDK: event asking the panel pages to close.
package com.calverex.stencil.event.type;

public class PageCloseEventModel {
}
