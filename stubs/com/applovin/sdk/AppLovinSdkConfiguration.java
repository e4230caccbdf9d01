/*
 * Plain stand-in for AppLovin's SDK configuration, handed to the init listener.
 */
package com.applovin.sdk;

/**
 * Unlike AppLovin's configuration, this has no members.
 */
public class AppLovinSdkConfiguration {
}
