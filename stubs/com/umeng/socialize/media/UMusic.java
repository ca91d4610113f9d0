/** Stand-in for Umeng share's music media (not served): the type only, the app never builds one. */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
}
