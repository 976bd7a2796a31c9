package com.umeng;

import android.content.Context;

import com.android.lib.GameConfig;
import com.android.lib.LibUtil;
import com.android.lib.StringUtil;
import com.android.lib.util.app.AppInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * umeng SDK相关封装
 */
public class UmengImpl {
    /**
     * 支付途径。在统计预付值时，设置此属性。
     */
    public interface PaySource {
        /**
         * app store
         */
        int APPSTORE = 1;
        /**
         * 支付宝
         */
        int ZHI_FU_BAO = 2;
        /**
         * 网上银行
         */
        int WANG_YIN = 3;
        /**
         * 财付通
         */
        int CAI_FU_TONG = 4;
        /**
         * 移动
         */
        int YI_DONG = 5;
        /**
         * 联通
         */
        int LIAN_TONG = 6;
        /**
         * 电信
         */
        int DIAN_XIN = 7;
        /**
         * paypal
         */
        int PAYPAL = 8;
        /**
         * skymobi
         */
        int SKYMOBI = 21;
        /**
         * 银联
         */
        int UPAY = 22;
        /**
         * yijie
         */
        int YIJIE = 23;
    }

    public static class OnlineConfig {
        /**
         * 初始化在线代码。不使用在线参数，可以不调用
         *
         * @param ctx
         */
        public static void init(Context ctx) {
            MobclickAgent.updateOnlineConfig(ctx);
        }

        /**
         * 获取服务器配置的参数。
         *
         * @param ctx
         * @return 获取服务器配置的参数。
         */
        public static String getConfig(Context ctx, String paramName) {
            return getConfig(ctx, paramName, null);
        }

        /**
         * 获取服务器配置的参数。
         *
         * @param ctx
         * @return 获取服务器配置的参数。配置不存, 则返回默认值
         */
        public static String getConfig(Context ctx, String paramName,
                String defaultValue) {
            String configString = MobclickAgent.getConfigParams(ctx, paramName);
            // When the fetched string is empty, defaultValue is returned instead of it, so
            // through the two-argument overload the result can be null.
            return StringUtil.isEmpty(configString) ? defaultValue : configString;
        }

    }

    public static class Analytics {

        /**
         * 统计页面访问。
         *
         * @param ctx
         */
        public static void onResume(Context ctx) {
            // Both values are read again on every resume from the "UMENG_APPKEY" and
            // "UMENG_CHANNEL" keys under the package name; only the key is passed through
            // LibUtil.getString.
            String appKey = AppInfo.getMetaData(ctx, ctx.getPackageName(),
                    "UMENG_APPKEY");
            String channel = AppInfo.getMetaData(ctx,
                    ctx.getPackageName(),
                    "UMENG_CHANNEL");
            MobclickAgent.onResume(ctx, LibUtil.getString(appKey), channel);
        }

        /**
         * 统计页面离开。
         *
         * @param ctx
         */
        public static void onPause(Context ctx) {
            // Call this from the same screen that called Analytics.onResume.
            MobclickAgent.onPause(ctx);
        }
    }

    /**
     * 初始化代码。
     *
     * @param ctx
     */
    public static void init(Context ctx) {
        // 调用友盟游戏统计初始化。
        if (GameConfig.UMENG_GAME_SDK_SUPPORT) {
            // Game statistics start only when GameConfig.UMENG_GAME_SDK_SUPPORT is true; otherwise this method does nothing.
            UMGameAgent.init(ctx);
        }
    }

    /**
     * 升级
     */
    public static void update(Context ctx) {
        // Set before update(ctx) so the flag is already in place when the check starts.
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.update(ctx);
    }

    public static void onEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }
}
