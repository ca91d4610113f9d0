/*
 * Shares one media object from an Activity through the Umeng social share SDK. The three-argument
 * share attaches the media to a ShareAction, then opens a share board; when the user taps a
 * platform, the board callback checks that the client is installed and sends the prepared action
 * to that platform. One listener reports the outcome with a toast and forwards it to an optional
 * OnShareListener. shareWeb skips the board and sends a link card straight to a given platform.
 */
package com.cyvalor.traffichelp.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvalor.traffichelp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareUtils {
    /**
     * Passes a null listener, so the outcome is reported only by toasts.
     */
    public static void share(Activity context,BaseMediaObject uMediaObject) {
        share(context,uMediaObject,null);
    }

    /**
     * Only the six media types checked below are attached; any other BaseMediaObject, or null,
     * leaves mediaAction with no media.
     */
    public static void share(Activity context, BaseMediaObject uMediaObject ,OnShareListener onShareListener) {
        // Captured by the board callback, which runs later when the user taps an item, so it must
        // stay effectively final.
        final UMShareAPI api = UMShareAPI.get(context);
        // One listener instance serves whichever platform is chosen; a cancel reaches the caller
        // as onError, the same as a failure.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort("分享成功");
                if (onShareListener != null) {
                    onShareListener.onSuccess();
                }
            }
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShort("分享失败");
                if (onShareListener != null) {
                    onShareListener.onError();
                }
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShort("取消分享");
                if (onShareListener != null) {
                    onShareListener.onError();
                }
            }
        };
        // Built before the board opens so the media is attached once; the board callback only sets
        // the platform and listener on it before sharing.
        final ShareAction mediaAction = new ShareAction(context);
        if (uMediaObject instanceof UMImage) {
            mediaAction.withMedia((UMImage) uMediaObject);
        } else if (uMediaObject instanceof UMMin) {
            mediaAction.withMedia((UMMin) uMediaObject);
        } else if (uMediaObject instanceof UMEmoji) {
            mediaAction.withMedia((UMEmoji) uMediaObject);
        } else if (uMediaObject instanceof UMWeb) {
            mediaAction.withMedia((UMWeb) uMediaObject);
        } else if (uMediaObject instanceof UMusic) {
            mediaAction.withMedia((UMusic) uMediaObject);
        } else if (uMediaObject instanceof UMVideo) {
            mediaAction.withMedia((UMVideo) uMediaObject);
        }
        // The share board only picks the platform; the media is shared by mediaAction if the client is installed
        final ShareAction boardAction = new ShareAction(context);
        // The callback maps the tapped platform to the same platform on mediaAction after an
        // install check; a platform that matches none of its branches leads to no share and no
        // toast.
        boardAction.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback((snsPlatform, share_media) -> {
            if (share_media == SHARE_MEDIA.QQ) {
                if (api.isInstall(context, SHARE_MEDIA.QQ)) {
                    mediaAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                } else {
                    ToastUtils.showShort("请安装QQ客户端");
                }
            } else if (share_media == SHARE_MEDIA.QZONE) {
                if (api.isInstall(context, SHARE_MEDIA.QZONE)) {
                    mediaAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                } else {
                    ToastUtils.showShort("请安装QZONE客户端");
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    mediaAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // WeChat Moments is checked on its own but shows the same install message as
                // WeChat.
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    mediaAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            }
        });
        // Only shows the board; nothing is shared until the user taps an item.
        boardAction.open();
    }
    /**
     * Package-private, so only callers in this package can pass one; onError covers both failures
     * and cancels.
     */
    interface OnShareListener {
        void onSuccess();
        void onError();
    }

    /**
     * Checks that the given platform's client is installed, then builds a UMWeb with the title,
     * description and the app logo as thumbnail. The callbacks post their toasts with
     * runOnUiThread, so they work whichever thread the SDK calls them on; no result reaches the
     * caller.
     */
    public static void shareWeb(final Activity activity , String webUrl, String title, String description,SHARE_MEDIA platform) {
        if (UMShareAPI.get(activity).isInstall(activity,platform)){
            UMWeb web = new UMWeb(webUrl);
            web.setTitle(title);
            web.setDescription(description);
            web.setThumb(new UMImage(activity, R.mipmap.icon_app_logo));
            new ShareAction(activity).setPlatform(platform).withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                        @Override
                        public void onResult(final SHARE_MEDIA share_media) {
                            activity.runOnUiThread(() ->ToastUtils.showShort(" 分享成功"));
                        }
                        @Override
                        public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
                            activity.runOnUiThread(() -> ToastUtils.showShort(" 分享失败"));
                        }
                        @Override
                        public void onCancel(final SHARE_MEDIA share_media) {
                            activity.runOnUiThread(() -> ToastUtils.showShort(" 分享取消"));
                        }
                    }).share();
        }else {
            ToastUtils.showShort("请安装微信客户端");
        }
    }
}
