// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad ever loads.
package com.applovin.mediation;

public interface MaxAd {
}
