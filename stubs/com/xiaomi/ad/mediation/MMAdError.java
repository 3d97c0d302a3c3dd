// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.MMAdError (the blank ads never fail, so none is made).
package com.xiaomi.ad.mediation;

public class MMAdError {
	public int errorCode;
	public String errorMessage;
}
