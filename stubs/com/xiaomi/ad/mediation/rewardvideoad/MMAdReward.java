// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.rewardvideoad.MMAdReward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
