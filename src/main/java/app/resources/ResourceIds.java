/*
 * Pairs int arrays of attribute ids with int constants that give positions inside them:
 * ATTRS_X_N_INDEX_k holds k and selects element k of array ATTRS_X_N, so an array read with its
 * own index constant yields a single id. Each array lists its ids in strictly ascending numeric
 * order, begins with the id spelled as X and has exactly N elements. The index values are plain
 * literals, not computed from the arrays, so inserting, removing or reordering ids in an array
 * means updating its index constants, and possibly its name, by hand. An id may occur in several
 * arrays at different positions.
 */
package app.resources;

/**
 * Attribute id sets, each named after its first attribute id and its length,
 * and the positions of single attributes within those sets.
 */
public final class ResourceIds {
	/**
	 * ATTRS_010100AF_30_INDEX_12 holds 12, so ATTRS_010100AF_30[12] is 0x7f040245. Index constants
	 * for different arrays are interleaved, so the ones for a single array are found by their
	 * shared prefix, not by where they sit. Each index value here is below the length N in its
	 * name, so none reads past its array.
	 */
	public static final int ATTRS_010100AF_30_INDEX_12 = 0x0000000c;
	/**
	 * ATTRS_010100AF_9 and ATTRS_010100AF_30 both begin with 0x010100af, so only the length part
	 * of the name tells them apart. They agree at index 0 but diverge after it: element 5 is
	 * 0x7f040127 in the 9-element array and 0x7f0400f6 in the 30-element one.
	 */
	public static final int ATTRS_010100AF_9_INDEX_0 = 0x00000000;
	public static final int ATTRS_7F040293_2_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100AF_30_INDEX_13 = 0x0000000d;
	public static final int ATTRS_01010034_22_INDEX_14 = 0x0000000e;
	/**
	 * ATTRS_7F040059_29_INDEX_12 selects 0x7f040147. The same prefix with length 6 names a
	 * different array, and ATTRS_7F040059_6 has no element 12 at all.
	 */
	public static final int ATTRS_7F040059_29_INDEX_12 = 0x0000000c;
	public static final int ATTRS_010100AF_9_INDEX_1 = 0x00000001;
	public static final int ATTRS_7F040293_2_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100AF_30_INDEX_14 = 0x0000000e;
	public static final int ATTRS_01010034_22_INDEX_19 = 0x00000013;
	public static final int ATTRS_010100B3_1_INDEX_0 = 0x00000000;
	public static final int ATTRS_7F040059_29_INDEX_25 = 0x00000019;
	public static final int ATTRS_01010034_7_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100AF_9_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100AF_30_INDEX_15 = 0x0000000f;
	public static final int ATTRS_7F040059_29_INDEX_26 = 0x0000001a;
	public static final int ATTRS_010100AF_9_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100DA_17_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100AF_30_INDEX_16 = 0x00000010;
	public static final int ATTRS_01010034_22_INDEX_11 = 0x0000000b;
	public static final int ATTRS_010100AF_9_INDEX_4 = 0x00000004;
	public static final int ATTRS_010100DA_17_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100AF_30_INDEX_17 = 0x00000011;
	public static final int ATTRS_010100AF_9_INDEX_5 = 0x00000005;
	public static final int ATTRS_010100DA_17_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100AF_30_INDEX_18 = 0x00000012;
	/**
	 * Index 4 of ATTRS_7F040059_6 is 0x7f04032a, while that same id sits at index 26 of
	 * ATTRS_7F040059_29. Likewise, 0x7f040391 is index 5 in the short array and 28 in the long
	 * one, so an index constant is valid only with the array named in it.
	 */
	public static final int ATTRS_7F040059_6_INDEX_4 = 0x00000004;
	public static final int ATTRS_7F040059_29_INDEX_15 = 0x0000000f;
	public static final int ATTRS_010100AF_9_INDEX_6 = 0x00000006;
	public static final int ATTRS_010100DA_17_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100AF_30_INDEX_19 = 0x00000013;
	public static final int ATTRS_010100F2_8_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010119_4_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_22_INDEX_15 = 0x0000000f;
	public static final int ATTRS_010100AF_9_INDEX_7 = 0x00000007;
	public static final int ATTRS_010100DA_17_INDEX_4 = 0x00000004;
	public static final int ATTRS_010100AF_30_INDEX_20 = 0x00000014;
	public static final int ATTRS_7F040059_29_INDEX_17 = 0x00000011;
	public static final int ATTRS_010100AF_9_INDEX_8 = 0x00000008;
	public static final int ATTRS_010100DA_17_INDEX_5 = 0x00000005;
	public static final int ATTRS_010100AF_30_INDEX_21 = 0x00000015;
	public static final int ATTRS_01010034_7_INDEX_4 = 0x00000004;
	public static final int ATTRS_01010119_4_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100DA_17_INDEX_6 = 0x00000006;
	public static final int ATTRS_010100AF_30_INDEX_22 = 0x00000016;
	public static final int ATTRS_010102AC_2_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100DA_17_INDEX_7 = 0x00000007;
	public static final int ATTRS_010100AF_30_INDEX_23 = 0x00000017;
	public static final int ATTRS_7F040059_29_INDEX_0 = 0x00000000;
	public static final int ATTRS_010102AC_2_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100DA_17_INDEX_8 = 0x00000008;
	public static final int ATTRS_010100AF_30_INDEX_24 = 0x00000018;
	public static final int ATTRS_010100DA_17_INDEX_9 = 0x00000009;
	public static final int ATTRS_010100AF_30_INDEX_25 = 0x00000019;
	public static final int ATTRS_010100F2_8_INDEX_7 = 0x00000007;
	public static final int ATTRS_7F040059_29_INDEX_9 = 0x00000009;
	/**
	 * 0x0101000e is element 0 of ATTRS_0101000E_6 but element 1 of ATTRS_01010002_23. 0x010100d0
	 * is element 1 here, 2 there and 0 in ATTRS_010100D0_3. Five of the six ids in
	 * ATTRS_0101000E_6 also occur in ATTRS_01010002_23; only 0x010101e0 does not.
	 */
	public static final int ATTRS_0101000E_6_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100DA_17_INDEX_10 = 0x0000000a;
	public static final int ATTRS_010100AF_30_INDEX_26 = 0x0000001a;
	public static final int ATTRS_7F040059_6_INDEX_0 = 0x00000000;
	public static final int ATTRS_0101000E_6_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100DA_17_INDEX_11 = 0x0000000b;
	public static final int ATTRS_010100AF_30_INDEX_27 = 0x0000001b;
	public static final int ATTRS_0101000E_6_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100DA_17_INDEX_12 = 0x0000000c;
	public static final int ATTRS_010100AF_30_INDEX_28 = 0x0000001c;
	public static final int ATTRS_7F040059_29_INDEX_13 = 0x0000000d;
	public static final int ATTRS_0101000E_6_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100DA_17_INDEX_13 = 0x0000000d;
	public static final int ATTRS_010100AF_30_INDEX_29 = 0x0000001d;
	public static final int ATTRS_0101000E_6_INDEX_4 = 0x00000004;
	public static final int ATTRS_010100DA_17_INDEX_14 = 0x0000000e;
	public static final int ATTRS_0101000E_6_INDEX_5 = 0x00000005;
	public static final int ATTRS_010100DA_17_INDEX_15 = 0x0000000f;
	public static final int ATTRS_01010000_5_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010034_7_INDEX_6 = 0x00000006;
	public static final int ATTRS_7F040059_29_INDEX_20 = 0x00000014;
	public static final int ATTRS_010100DA_17_INDEX_16 = 0x00000010;
	public static final int ATTRS_01010000_5_INDEX_4 = 0x00000004;
	/**
	 * ATTRS_01010002_23 has an index constant for each of its 23 positions, 0 through 22. The same
	 * holds for ATTRS_010100DA_17 with 0 through 16 and for ATTRS_0101000E_6 with 0 through 5.
	 */
	public static final int ATTRS_01010002_23_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010142_4_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010002_23_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100B2_5_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100D4_3_INDEX_0 = 0x00000000;
	public static final int ATTRS_7F040059_29_INDEX_14 = 0x0000000e;
	public static final int ATTRS_010100F2_8_INDEX_6 = 0x00000006;
	public static final int ATTRS_01010002_23_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100B2_5_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100D4_3_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100F2_8_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010002_23_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100B2_5_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100D4_3_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_22_INDEX_4 = 0x00000004;
	public static final int ATTRS_01010002_23_INDEX_4 = 0x00000004;
	public static final int ATTRS_010100B2_5_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010142_4_INDEX_2 = 0x00000002;
	/**
	 * Of the 127 positions in ATTRS_01010057_127, constants exist only for 0, 1, 86 and 116
	 * through 126. Index 0 reads 0x01010057, index 1 reads 0x010100ae and index 86 reads
	 * 0x7f040298.
	 */
	public static final int ATTRS_01010057_127_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010002_23_INDEX_5 = 0x00000005;
	public static final int ATTRS_010100B2_5_INDEX_4 = 0x00000004;
	public static final int ATTRS_010100D0_3_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100F2_8_INDEX_4 = 0x00000004;
	public static final int ATTRS_7F040059_29_INDEX_22 = 0x00000016;
	public static final int ATTRS_01010057_127_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010002_23_INDEX_6 = 0x00000006;
	public static final int ATTRS_010100D0_3_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010034_7_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010034_7_INDEX_5 = 0x00000005;
	public static final int ATTRS_0101013F_1_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010142_4_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010057_127_INDEX_86 = 0x00000056;
	public static final int ATTRS_01010002_23_INDEX_7 = 0x00000007;
	/**
	 * ATTRS_01010095_16 has constants for positions 0 to 5 and 10 to 15. Its last four ids,
	 * 0x7f040184, 0x7f04018d, 0x7f04034f and 0x7f04036f, sit at 12 to 15 here but at 16, 17, 20
	 * and 21 in ATTRS_01010034_22.
	 */
	public static final int ATTRS_01010095_16_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100D0_3_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_7_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100F2_8_INDEX_5 = 0x00000005;
	public static final int ATTRS_01010034_7_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100F2_8_INDEX_1 = 0x00000001;
	public static final int ATTRS_7F040059_29_INDEX_10 = 0x0000000a;
	/**
	 * INDEX_116 reads 0x7f0403bc, and INDEX_117 through INDEX_126 read the consecutive ids
	 * 0x7f0403d2 through 0x7f0403db, the array's last element. Kept in ascending order, a new id
	 * above 0x7f0403db would land at 127 and leave these values unchanged, while one below
	 * 0x7f0403bc would shift all of them by one.
	 */
	public static final int ATTRS_01010057_127_INDEX_116 = 0x00000074;
	public static final int ATTRS_01010002_23_INDEX_8 = 0x00000008;
	public static final int ATTRS_01010095_16_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100F2_8_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010057_127_INDEX_117 = 0x00000075;
	public static final int ATTRS_01010002_23_INDEX_9 = 0x00000009;
	public static final int ATTRS_01010095_16_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010057_127_INDEX_118 = 0x00000076;
	public static final int ATTRS_01010002_23_INDEX_10 = 0x0000000a;
	public static final int ATTRS_01010095_16_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010034_22_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010057_127_INDEX_119 = 0x00000077;
	public static final int ATTRS_01010002_23_INDEX_11 = 0x0000000b;
	public static final int ATTRS_01010095_16_INDEX_4 = 0x00000004;
	public static final int ATTRS_01010057_127_INDEX_120 = 0x00000078;
	public static final int ATTRS_01010002_23_INDEX_12 = 0x0000000c;
	public static final int ATTRS_01010095_16_INDEX_5 = 0x00000005;
	public static final int ATTRS_7F040059_29_INDEX_27 = 0x0000001b;
	public static final int ATTRS_01010142_4_INDEX_3 = 0x00000003;
	public static final int ATTRS_7F040059_29_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010057_127_INDEX_121 = 0x00000079;
	public static final int ATTRS_01010002_23_INDEX_13 = 0x0000000d;
	public static final int ATTRS_01010095_16_INDEX_10 = 0x0000000a;
	public static final int ATTRS_7F040059_6_INDEX_5 = 0x00000005;
	public static final int ATTRS_01010057_127_INDEX_122 = 0x0000007a;
	public static final int ATTRS_01010002_23_INDEX_14 = 0x0000000e;
	public static final int ATTRS_01010095_16_INDEX_11 = 0x0000000b;
	public static final int ATTRS_01010057_127_INDEX_123 = 0x0000007b;
	public static final int ATTRS_01010002_23_INDEX_15 = 0x0000000f;
	public static final int ATTRS_01010095_16_INDEX_12 = 0x0000000c;
	public static final int ATTRS_01010057_127_INDEX_124 = 0x0000007c;
	public static final int ATTRS_01010002_23_INDEX_16 = 0x00000010;
	public static final int ATTRS_01010095_16_INDEX_13 = 0x0000000d;
	public static final int ATTRS_01010057_127_INDEX_125 = 0x0000007d;
	public static final int ATTRS_01010002_23_INDEX_17 = 0x00000011;
	public static final int ATTRS_01010095_16_INDEX_14 = 0x0000000e;
	public static final int ATTRS_01010034_22_INDEX_8 = 0x00000008;
	public static final int ATTRS_01010034_22_INDEX_18 = 0x00000012;
	public static final int ATTRS_01010034_22_INDEX_10 = 0x0000000a;
	public static final int ATTRS_7F040059_29_INDEX_1 = 0x00000001;
	public static final int ATTRS_01010057_127_INDEX_126 = 0x0000007e;
	public static final int ATTRS_01010002_23_INDEX_18 = 0x00000012;
	public static final int ATTRS_01010095_16_INDEX_15 = 0x0000000f;
	public static final int ATTRS_01010034_22_INDEX_13 = 0x0000000d;
	public static final int ATTRS_01010002_23_INDEX_19 = 0x00000013;
	public static final int ATTRS_7F040040_1_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010002_23_INDEX_20 = 0x00000014;
	/**
	 * ATTRS_010100AF_30 has constants for every position from 0 to 29 except 1, so its second id,
	 * 0x01010140, has no index name.
	 */
	public static final int ATTRS_010100AF_30_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010034_22_INDEX_5 = 0x00000005;
	public static final int ATTRS_01010002_23_INDEX_21 = 0x00000015;
	public static final int ATTRS_010100AF_30_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_22_INDEX_9 = 0x00000009;
	public static final int ATTRS_01010108_4_INDEX_0 = 0x00000000;
	public static final int ATTRS_01010002_23_INDEX_22 = 0x00000016;
	public static final int ATTRS_010100AF_30_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010034_22_INDEX_7 = 0x00000007;
	public static final int ATTRS_01010034_22_INDEX_12 = 0x0000000c;
	public static final int ATTRS_01010108_4_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100AF_30_INDEX_4 = 0x00000004;
	public static final int ATTRS_7F040059_6_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010108_4_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100AE_9_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100AF_30_INDEX_5 = 0x00000005;
	public static final int ATTRS_01010119_4_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010108_4_INDEX_3 = 0x00000003;
	public static final int ATTRS_010100AE_9_INDEX_5 = 0x00000005;
	public static final int ATTRS_010100AF_30_INDEX_6 = 0x00000006;
	public static final int ATTRS_010100AE_9_INDEX_7 = 0x00000007;
	public static final int ATTRS_010100AF_30_INDEX_7 = 0x00000007;
	public static final int ATTRS_01010107_4_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100AE_9_INDEX_8 = 0x00000008;
	public static final int ATTRS_010100AF_30_INDEX_8 = 0x00000008;
	public static final int ATTRS_01010107_4_INDEX_1 = 0x00000001;
	public static final int ATTRS_010100AF_30_INDEX_9 = 0x00000009;
	public static final int ATTRS_01010034_22_INDEX_3 = 0x00000003;
	public static final int ATTRS_7F040059_6_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010107_4_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010176_3_INDEX_0 = 0x00000000;
	public static final int ATTRS_010100AF_30_INDEX_10 = 0x0000000a;
	public static final int ATTRS_7F040059_29_INDEX_28 = 0x0000001c;
	public static final int ATTRS_01010107_4_INDEX_3 = 0x00000003;
	public static final int ATTRS_01010176_3_INDEX_2 = 0x00000002;
	public static final int ATTRS_010100AF_30_INDEX_11 = 0x0000000b;
	public static final int ATTRS_7F040059_29_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_22_INDEX_2 = 0x00000002;
	public static final int ATTRS_01010034_22_INDEX_6 = 0x00000006;
	public static final int ATTRS_7F040059_29_INDEX_7 = 0x00000007;
	/**
	 * Ids are kept ascending, so inserting one moves every later element. An id placed between
	 * 0x7f040147 and 0x7f04019f would become element 13, ATTRS_7F040059_29_INDEX_13 would read it
	 * instead of 0x7f04019f, each higher index constant would be off by one, and the 29 in the
	 * name would no longer match the length.
	 */
	public static final int[] ATTRS_7F040059_29 = {
		0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f0400f6,
		0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa,
		0x7f0400fb, 0x7f040114, 0x7f040126, 0x7f040127,
		0x7f040147, 0x7f04019f, 0x7f0401a4, 0x7f0401a9,
		0x7f0401aa, 0x7f0401ac, 0x7f0401c0, 0x7f0401d6,
		0x7f040244, 0x7f040280, 0x7f0402ab, 0x7f0402b0,
		0x7f0402b1, 0x7f040327, 0x7f04032a, 0x7f040387,
		0x7f040391
	};
	/**
	 * ATTRS_010100B3_1, ATTRS_0101013F_1 and ATTRS_7F040040_1 each hold one id, and each is read
	 * through its INDEX_0 constant, which is 0.
	 */
	public static final int[] ATTRS_010100B3_1 = {
		0x010100b3
	};
	public static final int[] ATTRS_0101013F_1 = {
		0x0101013f
	};
	/**
	 * Five of its six ids also occur in ATTRS_7F040059_29. 0x7f0400d6 is the exception: it sits at
	 * index 2 here, where the longer array has 0x7f04005b.
	 */
	public static final int[] ATTRS_7F040059_6 = {
		0x7f040059, 0x7f04005a, 0x7f0400d6, 0x7f04019f,
		0x7f04032a, 0x7f040391
	};
	/**
	 * Begins with 0x010100f2, which is also element 1 of ATTRS_010100D0_3. Its constants cover all
	 * eight positions, 0 through 7.
	 */
	public static final int[] ATTRS_010100F2_8 = {
		0x010100f2, 0x7f040086, 0x7f040087, 0x7f040233,
		0x7f040234, 0x7f04027d, 0x7f0402fd, 0x7f0402fe
	};
	public static final int[] ATTRS_01010119_4 = {
		0x01010119, 0x7f040316, 0x7f040384, 0x7f040385
	};
	public static final int[] ATTRS_01010142_4 = {
		0x01010142, 0x7f04037f, 0x7f040380, 0x7f040381
	};
	/**
	 * ATTRS_01010034_7 and ATTRS_01010034_22 share only their first id, 0x01010034. After it, the
	 * 7-element array holds ids in the 0x0101 block and the 22-element array holds ids in the
	 * 0x7f04 block.
	 */
	public static final int[] ATTRS_01010034_7 = {
		0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
		0x01010170, 0x01010392, 0x01010393
	};
	public static final int[] ATTRS_01010034_22 = {
		0x01010034, 0x7f040052, 0x7f040053, 0x7f040054,
		0x7f040055, 0x7f040056, 0x7f040134, 0x7f040135,
		0x7f040136, 0x7f040137, 0x7f040139, 0x7f04013a,
		0x7f04013b, 0x7f04013c, 0x7f040148, 0x7f04016a,
		0x7f040184, 0x7f04018d, 0x7f0401e1, 0x7f04022d,
		0x7f04034f, 0x7f04036f
	};
	/**
	 * Starts with two ids in the 0x0101 block followed by 125 ids in the 0x7f04 block. Each
	 * constant in LayoutResources names one of those 125, for example 0x7f040019 at index 4 and
	 * 0x7f040394 at index 112.
	 */
	public static final int[] ATTRS_01010057_127 = {
		0x01010057, 0x010100ae, 0x7f040017, 0x7f040018,
		0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c,
		0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020,
		0x7f040021, 0x7f040022, 0x7f040023, 0x7f040025,
		0x7f040026, 0x7f040027, 0x7f040028, 0x7f040029,
		0x7f04002a, 0x7f04002b, 0x7f04002c, 0x7f04002d,
		0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040031,
		0x7f040032, 0x7f040033, 0x7f040034, 0x7f040035,
		0x7f040036, 0x7f040037, 0x7f04003b, 0x7f04003c,
		0x7f04003d, 0x7f04003e, 0x7f04003f, 0x7f040051,
		0x7f04006c, 0x7f04007f, 0x7f040080, 0x7f040081,
		0x7f040082, 0x7f040083, 0x7f040088, 0x7f040089,
		0x7f0400ab, 0x7f0400b3, 0x7f0400dd, 0x7f0400de,
		0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2,
		0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e7,
		0x7f040103, 0x7f040123, 0x7f040124, 0x7f040125,
		0x7f040128, 0x7f04012a, 0x7f04013e, 0x7f040140,
		0x7f040144, 0x7f040145, 0x7f040146, 0x7f0401a9,
		0x7f0401bb, 0x7f04022f, 0x7f040230, 0x7f040231,
		0x7f040232, 0x7f040235, 0x7f040236, 0x7f040237,
		0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b,
		0x7f04023c, 0x7f04023d, 0x7f040298, 0x7f040299,
		0x7f04029a, 0x7f0402aa, 0x7f0402ac, 0x7f0402c1,
		0x7f0402c3, 0x7f0402c4, 0x7f0402c5, 0x7f0402ef,
		0x7f0402f0, 0x7f0402f1, 0x7f0402f2, 0x7f04030c,
		0x7f04030d, 0x7f04032f, 0x7f04035a, 0x7f04035b,
		0x7f04035c, 0x7f04035d, 0x7f04035f, 0x7f040360,
		0x7f040361, 0x7f040362, 0x7f04036a, 0x7f04036b,
		0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397,
		0x7f0403bc, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4,
		0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8,
		0x7f0403d9, 0x7f0403da, 0x7f0403db
	};
	public static final int[] ATTRS_7F040040_1 = {
		0x7f040040
	};
	/**
	 * ATTRS_01010108_4 and ATTRS_01010107_4 lead with ids one apart but share none of their other
	 * ids. Each has constants for all four of its positions.
	 */
	public static final int[] ATTRS_01010108_4 = {
		0x01010108, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa
	};
	public static final int[] ATTRS_01010107_4 = {
		0x01010107, 0x7f040084, 0x7f04008a, 0x7f04008b
	};
	public static final int[] ATTRS_010100AF_9 = {
		0x010100af, 0x010100c4, 0x01010126, 0x01010127,
		0x01010128, 0x7f040127, 0x7f040129, 0x7f04025e,
		0x7f0402f9
	};
	public static final int[] ATTRS_010102AC_2 = {
		0x010102ac, 0x010102ad
	};
	public static final int[] ATTRS_0101000E_6 = {
		0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
		0x010101df, 0x010101e0
	};
	public static final int[] ATTRS_01010002_23 = {
		0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
		0x01010194, 0x010101de, 0x010101df, 0x010101e1,
		0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
		0x0101026f, 0x7f040024, 0x7f040038, 0x7f040039,
		0x7f040042, 0x7f0400f5, 0x7f0401b4, 0x7f0401b5,
		0x7f040284, 0x7f0402f8, 0x7f040398
	};
	/**
	 * 0x010100ae leads this array and is also element 1 of ATTRS_01010057_127. Here only positions
	 * 1, 5, 7 and 8 have constants, so the leading id itself has no index name.
	 */
	public static final int[] ATTRS_010100AE_9 = {
		0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
		0x0101012f, 0x01010130, 0x01010131, 0x7f0402ad,
		0x7f040325
	};
	/**
	 * 0x01010176 is element 0 here but element 1 of ATTRS_010100B2_5, read there through
	 * ATTRS_010100B2_5_INDEX_1. This array has constants only for positions 0 and 2.
	 */
	public static final int[] ATTRS_01010176_3 = {
		0x01010176, 0x010102c9, 0x7f040291
	};
	public static final int[] ATTRS_7F040293_2 = {
		0x7f040293, 0x7f040296
	};
	public static final int[] ATTRS_010100DA_17 = {
		0x010100da, 0x0101011f, 0x01010220, 0x01010264,
		0x7f0400cf, 0x7f0400ec, 0x7f04011d, 0x7f040196,
		0x7f0401b7, 0x7f0401e2, 0x7f0402bd, 0x7f0402be,
		0x7f0402ed, 0x7f0402ee, 0x7f040326, 0x7f04032b,
		0x7f0403c4
	};
	/**
	 * Its last id, 0x7f0402ab, read through ATTRS_010100B2_5_INDEX_4, is also element 22 of
	 * ATTRS_7F040059_29 and element 17 of ATTRS_010100AF_30, taking a different index in each
	 * array.
	 */
	public static final int[] ATTRS_010100B2_5 = {
		0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
		0x7f0402ab
	};
	public static final int[] ATTRS_01010095_16 = {
		0x01010095, 0x01010096, 0x01010097, 0x01010098,
		0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
		0x01010163, 0x01010164, 0x010103ac, 0x01010585,
		0x7f040184, 0x7f04018d, 0x7f04034f, 0x7f04036f
	};
	/**
	 * The run 0x7f0400f6 to 0x7f0400fb fills positions 5 to 10 here but 3 to 8 in
	 * ATTRS_7F040059_29, so an index for one of these ids cannot be carried from one array to the
	 * other.
	 */
	public static final int[] ATTRS_010100AF_30 = {
		0x010100af, 0x01010140, 0x7f040085, 0x7f0400d7,
		0x7f0400d8, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8,
		0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f040244,
		0x7f040245, 0x7f040255, 0x7f04025f, 0x7f04027e,
		0x7f04027f, 0x7f0402ab, 0x7f040327, 0x7f040328,
		0x7f040329, 0x7f040387, 0x7f040389, 0x7f04038a,
		0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f04038e,
		0x7f04038f, 0x7f040390
	};
	/**
	 * 0x010100da, the first id of ATTRS_010100DA_17, is element 1 here. Only positions 0 and 4 of
	 * this array have constants, reading 0x01010000 and 0x7f040379.
	 */
	public static final int[] ATTRS_01010000_5 = {
		0x01010000, 0x010100da, 0x7f040294, 0x7f040295,
		0x7f040379
	};
	public static final int[] ATTRS_010100D4_3 = {
		0x010100d4, 0x7f04005c, 0x7f04005d
	};
	/**
	 * 0x010100d0 leads this array and also appears at index 1 of ATTRS_0101000E_6 and index 2 of
	 * ATTRS_01010002_23. All three positions here have constants, as do all three of
	 * ATTRS_010100D4_3.
	 */
	public static final int[] ATTRS_010100D0_3 = {
		0x010100d0, 0x010100f2, 0x010100f3
	};

}
