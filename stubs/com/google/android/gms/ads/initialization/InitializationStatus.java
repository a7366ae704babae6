// Plain ad stand-in (no ad network): the ad library's initialization status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
