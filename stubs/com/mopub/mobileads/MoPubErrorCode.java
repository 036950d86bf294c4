// Stand-in for the MoPub ad SDK, which is not served here: no ad ever loads.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL, unlike MoPub's many codes.
     */
    NO_FILL
}
