/*
 * Holds fifteen int constants in the 0x7f07xxxx block, each named RES_ plus its own value in
 * upper-case hex. As compile-time constants, their values are copied into classes compiled against
 * them, so changing one means rebuilding those classes.
 */
package app.resources;

public final class DimenResources {
	public static final int RES_7F070111 = 0x7f070111;
	public static final int RES_7F07024B = 0x7f07024b;
	public static final int RES_7F07024C = 0x7f07024c;
	public static final int RES_7F0700E0 = 0x7f0700e0;
	public static final int RES_7F07010C = 0x7f07010c;
	public static final int RES_7F070112 = 0x7f070112;
	public static final int RES_7F07024E = 0x7f07024e;
	public static final int RES_7F070113 = 0x7f070113;
	public static final int RES_7F07024F = 0x7f07024f;
	public static final int RES_7F07010D = 0x7f07010d;
	public static final int RES_7F0700DF = 0x7f0700df;
	public static final int RES_7F0700FF = 0x7f0700ff;
	public static final int RES_7F0700EC = 0x7f0700ec;
	public static final int RES_7F0700ED = 0x7f0700ed;
	public static final int RES_7F070100 = 0x7f070100;

}
