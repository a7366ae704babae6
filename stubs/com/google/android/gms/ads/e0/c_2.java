// Plain ad stand-in (no ad network): the listener told when the ad library is initialized.
package com.google.android.gms.ads.e0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
