// Stand-in for the sign-in SDK: a profile change (the display name).
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
    public final String displayName;

    public UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        public String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
