/*
 * Holds forty-five int constants in the 0x7f08xxxx block, each named RES_ plus the upper-case hex
 * of its value. The values are distinct and run from 0x7f08000c to 0x7f080059 with gaps, for
 * example no 0x7f08000d. They are declared in no numeric order, so spotting a duplicate or a free
 * value takes a sorted scan rather than a glance at neighbours.
 */
package app.resources;

public final class StringResources {
	/**
	 * Declaration order is not numeric: this first field, 0x7f08001b, falls between RES_7F080016
	 * and RES_7F08001C in value, while the lowest, RES_7F08000C, and the highest, RES_7F080059,
	 * are declared further down. A new constant can therefore go anywhere in the list without
	 * changing any value.
	 */
	public static final int RES_7F08001B = 0x7f08001b;
	public static final int RES_7F080031 = 0x7f080031;
	public static final int RES_7F080026 = 0x7f080026;
	public static final int RES_7F080027 = 0x7f080027;
	public static final int RES_7F08003E = 0x7f08003e;
	public static final int RES_7F080047 = 0x7f080047;
	public static final int RES_7F08001F = 0x7f08001f;
	public static final int RES_7F08004D = 0x7f08004d;
	public static final int RES_7F080055 = 0x7f080055;
	public static final int RES_7F080020 = 0x7f080020;
	public static final int RES_7F080054 = 0x7f080054;
	public static final int RES_7F08000E = 0x7f08000e;
	public static final int RES_7F080052 = 0x7f080052;
	public static final int RES_7F080015 = 0x7f080015;
	public static final int RES_7F08003F = 0x7f08003f;
	public static final int RES_7F08001C = 0x7f08001c;
	public static final int RES_7F080021 = 0x7f080021;
	public static final int RES_7F080058 = 0x7f080058;
	public static final int RES_7F08001D = 0x7f08001d;
	public static final int RES_7F080051 = 0x7f080051;
	public static final int RES_7F080053 = 0x7f080053;
	public static final int RES_7F08004C = 0x7f08004c;
	public static final int RES_7F080049 = 0x7f080049;
	public static final int RES_7F08004E = 0x7f08004e;
	public static final int RES_7F080024 = 0x7f080024;
	public static final int RES_7F08002B = 0x7f08002b;
	public static final int RES_7F08003D = 0x7f08003d;
	public static final int RES_7F080059 = 0x7f080059;
	public static final int RES_7F08004F = 0x7f08004f;
	public static final int RES_7F08004B = 0x7f08004b;
	public static final int RES_7F080016 = 0x7f080016;
	public static final int RES_7F08000C = 0x7f08000c;
	public static final int RES_7F08004A = 0x7f08004a;
	public static final int RES_7F080029 = 0x7f080029;
	public static final int RES_7F080013 = 0x7f080013;
	public static final int RES_7F080057 = 0x7f080057;
	public static final int RES_7F080048 = 0x7f080048;
	public static final int RES_7F08003C = 0x7f08003c;
	public static final int RES_7F08000F = 0x7f08000f;
	public static final int RES_7F080046 = 0x7f080046;
	public static final int RES_7F080056 = 0x7f080056;
	public static final int RES_7F080040 = 0x7f080040;
	public static final int RES_7F08002A = 0x7f08002a;
	public static final int RES_7F080010 = 0x7f080010;
	public static final int RES_7F080014 = 0x7f080014;

}
