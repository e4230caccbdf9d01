/*
 * Plain stand-in for an AppLovin ad error.
 */
package com.applovin.mediation;

/**
 * Unlike AppLovin's MaxError, this has no getCode.
 */
public interface MaxError {
    String getMessage();
}
