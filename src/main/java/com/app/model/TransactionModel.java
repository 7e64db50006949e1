/*
 * An empty model class that declares no fields and no methods.
 */
package com.app.model;

public class TransactionModel {
}
