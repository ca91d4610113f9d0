/** Stand-in for the AndroidAutoSize library (not served): a screen giving its own adapt size. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
