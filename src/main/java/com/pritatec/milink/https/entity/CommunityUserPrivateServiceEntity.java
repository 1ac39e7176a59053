/*
 * Declares an empty public class with no fields, methods or declared constructor.
 */
package com.pritatec.milink.https.entity;

public class CommunityUserPrivateServiceEntity {
}
