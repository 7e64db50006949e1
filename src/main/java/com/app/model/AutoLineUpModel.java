/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.app.model;

public class AutoLineUpModel {
}
