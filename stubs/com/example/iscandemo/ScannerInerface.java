// Stand-in for the iScan hardware scanner SDK (com.example.iscandemo): there is no scanner here.
// The app builds it as a field of its activity, before the Context is usable, so nothing touches
// the Context; the output mode is only kept. Scans would reach the app as the broadcasts it
// listens to itself (android.intent.action.SCANRESULT, com.zkc.scancode).
package com.example.iscandemo;

import android.content.Context;

public class ScannerInerface {
    private int outputMode;

    public ScannerInerface(Context context) {
    }

    /** 1: results are sent as a broadcast rather than typed into the focused field. */
    public void setOutputMode(int mode) {
        outputMode = mode;
    }
}
