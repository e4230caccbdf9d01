/*
 * Plain stand-in for an AppLovin ad; none is ever served here.
 */
package com.applovin.mediation;

/**
 * Unlike AppLovin's MaxAd, this declares no methods.
 */
public interface MaxAd {
}
