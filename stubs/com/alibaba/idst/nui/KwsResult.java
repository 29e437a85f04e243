// Stand-in for the wake-word result of Alibaba's NUI speech SDK (com.alibaba.idst.nui), which no
// registry here serves.
package com.alibaba.idst.nui;

public class KwsResult {
}
