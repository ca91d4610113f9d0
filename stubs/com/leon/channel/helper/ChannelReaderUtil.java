/** Stand-in for the packaging tool's channel reader (not served): the channel is written into a signed APK by that tool, which this build has not, so there is none. */
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
