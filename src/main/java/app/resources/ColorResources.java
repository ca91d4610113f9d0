/*
 * Holds eight int constants, each named RES_ plus the upper-case hex of its own value, all within
 * the 0x7f06xxxx block.
 */
package app.resources;

public final class ColorResources {
	public static final int RES_7F060101 = 0x7f060101;
	public static final int RES_7F060112 = 0x7f060112;
	public static final int RES_7F060113 = 0x7f060113;
	public static final int RES_7F060100 = 0x7f060100;
	public static final int RES_7F060110 = 0x7f060110;
	public static final int RES_7F06010E = 0x7f06010e;
	public static final int RES_7F06010F = 0x7f06010f;
	public static final int RES_7F060111 = 0x7f060111;

}
