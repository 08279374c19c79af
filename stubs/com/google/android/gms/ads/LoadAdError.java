// Stand-in for the Google Mobile Ads SDK: the error type of a failed load (never produced here).
package com.google.android.gms.ads;

public class LoadAdError {
}
