// Stand-in for the PhonePe intent SDK: the environments init takes.
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    UAT
}
