/*
 * Single-method listener that receives an integer result status.
 */
package com.pritatec.milink.apis;

public interface IResultListener {
    void onResult(int status);
}
