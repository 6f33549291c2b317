/*
 * Three tracker kinds as enum constants: app, global and ecommerce.
 */
package com.galvitia.mapview;

public enum TrackerType {
    APP_TRACKER, GLOBAL_TRACKER,ECOMMERCE_TRACKER
}
