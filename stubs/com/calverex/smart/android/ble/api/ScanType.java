// Stand-in for the smart-home cloud SDK enum ScanType.
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE, MESH, SIG_MESH
}
