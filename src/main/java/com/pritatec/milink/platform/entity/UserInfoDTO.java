/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.platform.entity;

public class UserInfoDTO {

}
