/*
 * Result as sent in the body of an automation add or update (Automation1Entity).
 */
package com.pritatec.milink.https.entity;

public class Results1Entity extends ResultsEntity {
}
