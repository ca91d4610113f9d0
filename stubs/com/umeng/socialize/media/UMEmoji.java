/** Stand-in for Umeng share's emoji media (not served): the type only, the app never builds one. */
package com.umeng.socialize.media;

public class UMEmoji extends BaseMediaObject {
}
