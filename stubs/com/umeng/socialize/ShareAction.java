/**
 * Stand-in for Umeng's ShareAction (not served; the social service is not rebuilt). open() shows the display
 * list in an AlertDialog whose click goes to the board callback; share() hands the text of the media (title,
 * description and url of a UMWeb) to the platform's app with an ACTION_SEND intent.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private SHARE_MEDIA[] displayList = {};
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Takes any of the media types (UMImage, UMMin, UMEmoji, UMWeb, UMusic, UMVideo). */
    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].showWord;
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) ->
                boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which])).show();
    }

    public void share() {
        listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName);
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            intent.putExtra(Intent.EXTRA_SUBJECT, web.title)
                    .putExtra(Intent.EXTRA_TEXT, web.title + "\n" + web.description + "\n" + web.url);
        }
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) { // no activity takes it
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }
}
