// Stand-in for the Branch deep-link SDK's error (see Branch.java beside it).
package io.branch.referral;

/** Why a Branch session could not start. */
public final class BranchError {

    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
