/*
 * Condition as sent in the body of an automation add or update (Automation1Entity).
 */
package com.pritatec.milink.https.entity;

public class Conditions1Entity extends ConditionsEntity {
}
