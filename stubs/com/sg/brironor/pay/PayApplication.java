// Stand-in for the pay SDK's application class com.sg.brironor.pay.PayApplication (no SDK set-up of its own here).
package com.sg.brironor.pay;

import android.app.Application;

public class PayApplication extends Application {
}
