// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.entry.MiAccountInfo (a guest account).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
