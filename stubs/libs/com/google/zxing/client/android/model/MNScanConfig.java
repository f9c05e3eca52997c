// Plain stand-in for MNScanner's model.MNScanConfig: how the scanner screen behaves.
package com.google.zxing.client.android.model;

public class MNScanConfig {
    boolean supportZoom;
    boolean fullScreenScan;
    boolean supportMultiQRCode;

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder setSupportZoom(boolean supportZoom) {
            config.supportZoom = supportZoom;
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreenScan) {
            config.fullScreenScan = fullScreenScan;
            return this;
        }

        public Builder setSupportMultiQRCode(boolean supportMultiQRCode) {
            config.supportMultiQRCode = supportMultiQRCode;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
