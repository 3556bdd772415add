// Stand-in for the ad network's Ad type: no ad network is built here.
package com.facebook.ads;

public interface Ad {
}
