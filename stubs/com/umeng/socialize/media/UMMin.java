/** Stand-in for Umeng share's mini program media (not served): the type only, the app never builds one. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
}
