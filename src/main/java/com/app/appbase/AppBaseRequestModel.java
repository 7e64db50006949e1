/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.app.appbase;

public class AppBaseRequestModel {
}
