/*
 * Holds thirty-nine int constants in the 0x7f04xxxx block, each named RES_ plus its own value in
 * upper-case hex. Every one of these values is also an element of ResourceIds.ATTRS_01010057_127,
 * though at positions that have no INDEX constant of their own there.
 */
package app.resources;

public final class LayoutResources {
	/**
	 * Worked lookup: RES_7F040394 holds 0x7f040394, which is element 112 of
	 * ResourceIds.ATTRS_01010057_127, and RES_7F0402C3 is element 92 there. A value changed here
	 * no longer matches that array unless the array changes with it.
	 */
	public static final int RES_7F04002F = 0x7f04002f;
	public static final int RES_7F0400DF = 0x7f0400df;
	public static final int RES_7F040051 = 0x7f040051;
	public static final int RES_7F040088 = 0x7f040088;
	public static final int RES_7F0400E2 = 0x7f0400e2;
	public static final int RES_7F040146 = 0x7f040146;
	public static final int RES_7F040037 = 0x7f040037;
	public static final int RES_7F0402EF = 0x7f0402ef;
	public static final int RES_7F04003D = 0x7f04003d;
	public static final int RES_7F04001A = 0x7f04001a;
	public static final int RES_7F040394 = 0x7f040394;
	public static final int RES_7F040021 = 0x7f040021;
	public static final int RES_7F0400E7 = 0x7f0400e7;
	public static final int RES_7F040033 = 0x7f040033;
	public static final int RES_7F04003E = 0x7f04003e;
	public static final int RES_7F040036 = 0x7f040036;
	public static final int RES_7F04036B = 0x7f04036b;
	public static final int RES_7F040395 = 0x7f040395;
	public static final int RES_7F0402C3 = 0x7f0402c3;
	public static final int RES_7F040235 = 0x7f040235;
	public static final int RES_7F0402F0 = 0x7f0402f0;
	public static final int RES_7F04003F = 0x7f04003f;
	public static final int RES_7F0400DD = 0x7f0400dd;
	public static final int RES_7F0400E1 = 0x7f0400e1;
	public static final int RES_7F04030D = 0x7f04030d;
	public static final int RES_7F0402C1 = 0x7f0402c1;
	public static final int RES_7F040023 = 0x7f040023;
	public static final int RES_7F040019 = 0x7f040019;
	public static final int RES_7F040299 = 0x7f040299;
	public static final int RES_7F0400AB = 0x7f0400ab;
	public static final int RES_7F04001F = 0x7f04001f;
	public static final int RES_7F0401BB = 0x7f0401bb;
	public static final int RES_7F0400E0 = 0x7f0400e0;
	public static final int RES_7F04001C = 0x7f04001c;
	public static final int RES_7F04013E = 0x7f04013e;
	public static final int RES_7F040125 = 0x7f040125;
	public static final int RES_7F0400B3 = 0x7f0400b3;
	public static final int RES_7F04001E = 0x7f04001e;
	public static final int RES_7F040020 = 0x7f040020;

}
