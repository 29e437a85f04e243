// Stand-in for the recognition result of Alibaba's NUI speech SDK (com.alibaba.idst.nui), which no
// registry here serves.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
