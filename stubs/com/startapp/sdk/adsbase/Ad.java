// Stand-in for the Start.io (StartApp) ads SDK: base type of an ad handed to listeners.
package com.startapp.sdk.adsbase;

public class Ad {
}
