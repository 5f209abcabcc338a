/*
 * Robolectric tests of the VIP pay screen, opened through ARouter with the order path the web page
 * gives; each test clicks pay and reads the latest toast.
 */
package com.bridelor.univcube.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VipPayActivityTest extends AppTestBase {

    /** Opens the pay page as the VIP web page's openPay does, with the path the page names. */
    private static VipPayActivity open(String url) {
        ARouter.getInstance().build("/vip/VipPayActivity").withString("url", url).navigation();
        // Robolectric only records the intent that ARouter started, so the activity is built from
        // that intent.
        return Robolectric.buildActivity(VipPayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void payingCreatesAVipOrderThatStaysUnpaidWithoutAlipay() throws Exception {
        SaveData.setToken(loginToken());
        VipPayActivity activity = open("/createVipOrderForApp");
        activity.findViewById(R.id.tv_pay).performClick();
        // the Alipay SDK is only reached with the pay order the server created
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theServersRefusalIsShown() throws Exception {
        // No token is set in this test.
        VipPayActivity activity = open("/api/createVipOrderForApp");
        activity.findViewById(R.id.rl_pay_wx).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's refusal message is shown in the toast word for word.
        assertEquals("请先登录（token 缺失或无效）", ShadowToast.getTextOfLatestToast());
    }
}
