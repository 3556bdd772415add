// Stand-in for the ad network's error type: no ad network is built here.
package com.facebook.ads;

public class AdError {
}
