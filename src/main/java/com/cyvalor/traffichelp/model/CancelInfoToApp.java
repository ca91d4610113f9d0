/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.cyvalor.traffichelp.model;

public class CancelInfoToApp {
}
