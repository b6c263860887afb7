// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public void setFetchTimeout(int timeout) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setBackUrlInfo(com.vivo.mobilead.model.BackUrlInfo backUrlInfo) {
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
