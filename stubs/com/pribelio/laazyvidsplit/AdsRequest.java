// Stand-in for an ad network's request: no ad network is built here.
package com.pribelio.laazyvidsplit;

public class AdsRequest {

    public static class Builder {
        public AdsRequest build() {
            return new AdsRequest();
        }
    }
}
