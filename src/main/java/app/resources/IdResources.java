/*
 * Holds twelve int constants in the 0x7f11xxxx block, declared in no numeric order. Each name
 * spells its own value, so a changed value needs a matching rename or the name will mislead.
 */
package app.resources;

public final class IdResources {
	public static final int RES_7F110010 = 0x7f110010;
	public static final int RES_7F110016 = 0x7f110016;
	public static final int RES_7F110009 = 0x7f110009;
	public static final int RES_7F11000E = 0x7f11000e;
	public static final int RES_7F110011 = 0x7f110011;
	public static final int RES_7F110012 = 0x7f110012;
	public static final int RES_7F11000F = 0x7f11000f;
	public static final int RES_7F110002 = 0x7f110002;
	public static final int RES_7F11000C = 0x7f11000c;
	public static final int RES_7F11000A = 0x7f11000a;
	public static final int RES_7F11000B = 0x7f11000b;
	public static final int RES_7F11000D = 0x7f11000d;

}
