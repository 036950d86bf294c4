// Replacement for the TwoStageRate library, which is not served here: just what DontHaveIr calls.
package com.morsebyte.shailesh.twostagerating;

public interface FeedbackReceivedListener {
    void onFeedbackReceived(String feedback);
}
