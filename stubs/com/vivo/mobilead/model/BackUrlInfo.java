// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
