// Stand-in for Firebase Instance ID (com.google.firebase.iid.InstanceIdResult): the install's id and token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
