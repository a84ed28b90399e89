// Stand-in for the TopOn ad SDK: download-confirm details (a parameter type only; no downloads here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
