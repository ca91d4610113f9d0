/** Stand-in for Umeng share's video media (not served): the type only, the app never builds one. */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
}
