/** Stand-in for the OSS SDK's PutObjectResult (not served): marks a stored object; the app reads nothing from it. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
