/*
 * User record the platform returns after registering.
 */
package com.pritatec.milink.platform.entity;

public class UserInfoDTO {
}
