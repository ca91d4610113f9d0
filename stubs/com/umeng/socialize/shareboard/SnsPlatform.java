/** Stand-in for Umeng share's board item (not served): the name shown and its platform. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final String showWord;
    public final SHARE_MEDIA platform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.showWord = platform.showWord;
        this.platform = platform;
    }
}
