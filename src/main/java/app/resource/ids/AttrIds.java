/*
 * Holds fixed integer tables: many named int positions and a set of int arrays of hexadecimal ids,
 * all built once when the class loads and never recomputed. No position constant refers to any
 * array in this code, so which array a position is meant for is decided wherever the values are
 * read. Within each array the values rise strictly, with no repeats. The same value can still
 * appear in several arrays at different positions. There is no shared mutable logic here and no
 * call order to respect.
 */
package app.resource.ids;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static, so readers use
 * AttrIds.name with no object at all.
 */
public abstract class AttrIds {

	/**
	 * Each idx field is a compile-time constant, so Java copies its value into every class that
	 * reads it; a change made here reaches those classes only after they are recompiled as well.
	 */
	public static final int idxA0 = 27;
	public static final int idxA1 = 1;
	public static final int idxA2 = 4;
	public static final int idxA3 = 6;
	public static final int idxA4 = 24;
	public static final int idxA5 = 33;
	/**
	 * Values repeat freely across names: idxB, idxC1, idxD4 and idxF3 are all 0, so a number alone
	 * never tells which constant produced it.
	 */
	public static final int idxB = 0;
	public static final int idxB0 = 28;
	public static final int idxB2 = 5;
	public static final int idxB3 = 7;
	public static final int idxB4 = 25;
	public static final int idxB5 = 34;
	public static final int idxC = 1;
	public static final int idxC0 = 29;
	public static final int idxC1 = 0;
	public static final int idxC2 = 6;
	public static final int idxC3 = 8;
	public static final int idxC5 = 35;
	public static final int idxD = 2;
	public static final int idxD0 = 30;
	public static final int idxD1 = 1;
	public static final int idxD2 = 7;
	public static final int idxD3 = 9;
	public static final int idxD4 = 0;
	public static final int idxD5 = 36;
	public static final int idxE = 3;
	public static final int idxE0 = 31;
	public static final int idxE1 = 2;
	public static final int idxE2 = 8;
	public static final int idxE4 = 1;
	public static final int idxE5 = 37;
	public static final int idxF = 4;
	public static final int idxF0 = 32;
	public static final int idxF2 = 9;
	public static final int idxF3 = 0;
	public static final int idxF4 = 2;
	public static final int idxF5 = 38;
	public static final int idxG = 5;
	public static final int idxG0 = 33;
	public static final int idxG1 = 0;
	public static final int idxG3 = 1;
	public static final int idxG4 = 3;
	public static final int idxG5 = 39;
	public static final int idxH = 6;
	public static final int idxH0 = 34;
	public static final int idxH1 = 1;
	public static final int idxH2 = 0;
	public static final int idxH3 = 2;
	public static final int idxH4 = 4;
	public static final int idxH5 = 40;
	public static final int idxI = 7;
	public static final int idxI0 = 35;
	public static final int idxI1 = 2;
	public static final int idxI2 = 1;
	public static final int idxI3 = 3;
	public static final int idxI4 = 5;
	public static final int idxI5 = 41;
	public static final int idxJ = 8;
	public static final int idxJ0 = 36;
	public static final int idxJ1 = 3;
	public static final int idxJ2 = 2;
	public static final int idxJ3 = 4;
	public static final int idxJ4 = 6;
	public static final int idxJ5 = 42;
	public static final int idxK = 9;
	public static final int idxK0 = 37;
	public static final int idxK2 = 3;
	public static final int idxK3 = 5;
	public static final int idxK4 = 7;
	public static final int idxK5 = 43;
	public static final int idxL = 10;
	/**
	 * idxK0 is 37 and idxL0 is 39, and no field in the class holds 38, so the values are not one
	 * unbroken run across the letters.
	 */
	public static final int idxL0 = 39;
	public static final int idxL1 = 0;
	public static final int idxL2 = 4;
	public static final int idxL3 = 6;
	public static final int idxL4 = 8;
	public static final int idxL5 = 44;
	public static final int idxM = 11;
	public static final int idxM0 = 40;
	public static final int idxM1 = 1;
	public static final int idxM2 = 5;
	public static final int idxM3 = 9;
	/**
	 * idxM3 and idxM4 both hold 9, and idxN3 and idxN4 both hold 10, so equal values under
	 * different suffixes are normal here and must not be merged.
	 */
	public static final int idxM4 = 9;
	public static final int idxM5 = 45;
	public static final int idxN = 12;
	public static final int idxN0 = 41;
	public static final int idxN1 = 2;
	public static final int idxN2 = 6;
	public static final int idxN3 = 10;
	public static final int idxN4 = 10;
	public static final int idxN5 = 46;
	public static final int idxO = 13;
	public static final int idxO2 = 7;
	public static final int idxO4 = 12;
	public static final int idxO5 = 47;
	public static final int idxP = 14;
	/**
	 * idxP0 is 0 right after idxN0 at 41, and idxX0 is 0 again later, so values within one suffix
	 * do not rise with the alphabet.
	 */
	public static final int idxP0 = 0;
	public static final int idxP1 = 0;
	public static final int idxP2 = 11;
	public static final int idxP3 = 0;
	public static final int idxP4 = 14;
	public static final int idxP5 = 48;
	public static final int idxQ = 15;
	public static final int idxQ0 = 1;
	public static final int idxQ1 = 1;
	public static final int idxQ2 = 12;
	public static final int idxQ3 = 1;
	public static final int idxQ5 = 49;
	public static final int idxR = 16;
	public static final int idxR0 = 2;
	public static final int idxR1 = 2;
	public static final int idxR3 = 2;
	public static final int idxR4 = 0;
	public static final int idxR5 = 50;
	public static final int idxS = 17;
	public static final int idxS0 = 3;
	public static final int idxS1 = 3;
	public static final int idxS2 = 0;
	public static final int idxS3 = 3;
	public static final int idxS5 = 51;
	public static final int idxT = 18;
	public static final int idxT0 = 4;
	public static final int idxT1 = 4;
	public static final int idxT2 = 1;
	public static final int idxT3 = 4;
	public static final int idxT4 = 0;
	public static final int idxT5 = 52;
	public static final int idxU = 19;
	public static final int idxU0 = 5;
	public static final int idxU1 = 5;
	public static final int idxU2 = 2;
	public static final int idxU3 = 5;
	public static final int idxU4 = 1;
	public static final int idxU5 = 53;
	public static final int idxV = 20;
	public static final int idxV0 = 6;
	public static final int idxV1 = 6;
	public static final int idxV3 = 6;
	public static final int idxV4 = 2;
	public static final int idxV5 = 54;
	/**
	 * Neither idxW nor idxW0 is declared; the set of suffixes present differs from letter to
	 * letter.
	 */
	public static final int idxW1 = 7;
	public static final int idxW2 = 0;
	public static final int idxW3 = 7;
	public static final int idxW4 = 3;
	public static final int idxW5 = 55;
	public static final int idxX = 3;
	public static final int idxX0 = 0;
	public static final int idxX1 = 8;
	public static final int idxX2 = 1;
	public static final int idxX4 = 4;
	public static final int idxX5 = 56;
	public static final int idxY0 = 1;
	public static final int idxY1 = 9;
	public static final int idxY3 = 0;
	public static final int idxY4 = 5;
	/**
	 * idxY5 is 59 right after idxX5 at 56, and no field in the class holds 57 or 58.
	 */
	public static final int idxY5 = 59;
	public static final int idxZ = 0;
	public static final int idxZ1 = 10;
	public static final int idxZ2 = 0;
	public static final int idxZ3 = 1;
	public static final int idxZ4 = 6;
	public static final int idxZ5 = 60;
	public static final int idxLowerA0 = 1;
	public static final int idxLowerA1 = 0;
	public static final int idxLowerA2 = 11;
	public static final int idxLowerA3 = 1;
	public static final int idxLowerA4 = 2;
	public static final int idxLowerA5 = 7;
	/**
	 * idxLowerA6 to idxLowerF6 continue from idxZ5 at 60, running 61 to 66 without gaps.
	 */
	public static final int idxLowerA6 = 61;
	public static final int idxLowerB = 0;
	public static final int idxLowerB0 = 2;
	public static final int idxLowerB1 = 1;
	public static final int idxLowerB2 = 12;
	public static final int idxLowerB5 = 8;
	public static final int idxLowerB6 = 62;
	public static final int idxLowerC = 1;
	public static final int idxLowerC0 = 3;
	public static final int idxLowerC1 = 2;
	public static final int idxLowerC2 = 13;
	public static final int idxLowerC3 = 0;
	public static final int idxLowerC4 = 0;
	public static final int idxLowerC5 = 9;
	public static final int idxLowerC6 = 63;
	public static final int idxLowerD = 2;
	public static final int idxLowerD0 = 4;
	public static final int idxLowerD2 = 14;
	public static final int idxLowerD3 = 1;
	public static final int idxLowerD4 = 1;
	public static final int idxLowerD5 = 10;
	public static final int idxLowerD6 = 64;
	public static final int idxLowerE = 3;
	public static final int idxLowerE0 = 5;
	public static final int idxLowerE1 = 0;
	public static final int idxLowerE2 = 15;
	public static final int idxLowerE3 = 2;
	public static final int idxLowerE4 = 2;
	public static final int idxLowerE5 = 11;
	public static final int idxLowerE6 = 65;
	public static final int idxLowerF = 4;
	public static final int idxLowerF0 = 6;
	public static final int idxLowerF1 = 1;
	public static final int idxLowerF2 = 16;
	public static final int idxLowerF4 = 3;
	public static final int idxLowerF5 = 12;
	/**
	 * idxLowerF6 is 66, the largest value in the class, so an array read at that position needs at
	 * least 67 entries; attrsS4, the longest array here, has exactly 67.
	 */
	public static final int idxLowerF6 = 66;
	public static final int idxLowerG = 5;
	public static final int idxLowerG0 = 7;
	public static final int idxLowerG2 = 19;
	public static final int idxLowerG3 = 0;
	public static final int idxLowerG4 = 4;
	public static final int idxLowerG5 = 13;
	public static final int idxLowerH = 6;
	public static final int idxLowerH0 = 8;
	public static final int idxLowerH1 = 0;
	public static final int idxLowerH2 = 20;
	public static final int idxLowerH3 = 1;
	public static final int idxLowerH4 = 5;
	public static final int idxLowerH5 = 14;
	/**
	 * idxLowerH6 is 0 although idxLowerF6 is 66, so the numeric suffix does not by itself fix a
	 * range of values.
	 */
	public static final int idxLowerH6 = 0;
	public static final int idxLowerI = 7;
	public static final int idxLowerI0 = 9;
	public static final int idxLowerI1 = 1;
	public static final int idxLowerI3 = 2;
	public static final int idxLowerI4 = 6;
	public static final int idxLowerI5 = 15;
	public static final int idxLowerI6 = 1;
	public static final int idxLowerJ0 = 10;
	public static final int idxLowerJ1 = 2;
	public static final int idxLowerJ2 = 0;
	public static final int idxLowerJ4 = 7;
	public static final int idxLowerJ5 = 16;
	public static final int idxLowerJ6 = 2;
	public static final int idxLowerK = 0;
	public static final int idxLowerK0 = 11;
	public static final int idxLowerK1 = 3;
	public static final int idxLowerK2 = 1;
	public static final int idxLowerK3 = 0;
	public static final int idxLowerK4 = 8;
	public static final int idxLowerK5 = 17;
	public static final int idxLowerL = 1;
	public static final int idxLowerL0 = 12;
	public static final int idxLowerL1 = 4;
	public static final int idxLowerL2 = 2;
	public static final int idxLowerL3 = 1;
	public static final int idxLowerL4 = 9;
	public static final int idxLowerL5 = 18;
	public static final int idxLowerM = 2;
	public static final int idxLowerM0 = 13;
	public static final int idxLowerM1 = 5;
	public static final int idxLowerM3 = 2;
	public static final int idxLowerM4 = 10;
	public static final int idxLowerM5 = 19;
	public static final int idxLowerN0 = 14;
	public static final int idxLowerN1 = 6;
	public static final int idxLowerN2 = 1;
	public static final int idxLowerN3 = 3;
	public static final int idxLowerN4 = 11;
	public static final int idxLowerN5 = 20;
	public static final int idxLowerO = 0;
	public static final int idxLowerO0 = 15;
	public static final int idxLowerO1 = 7;
	public static final int idxLowerO2 = 2;
	public static final int idxLowerO3 = 4;
	public static final int idxLowerO4 = 12;
	public static final int idxLowerO5 = 21;
	public static final int idxLowerP = 1;
	public static final int idxLowerP0 = 16;
	public static final int idxLowerP1 = 8;
	public static final int idxLowerP2 = 3;
	public static final int idxLowerP4 = 13;
	public static final int idxLowerP5 = 22;
	public static final int idxLowerQ = 2;
	public static final int idxLowerQ0 = 17;
	public static final int idxLowerQ1 = 9;
	public static final int idxLowerQ2 = 4;
	public static final int idxLowerQ3 = 0;
	public static final int idxLowerQ4 = 14;
	public static final int idxLowerQ5 = 23;
	public static final int idxLowerR = 3;
	public static final int idxLowerR0 = 18;
	public static final int idxLowerR1 = 10;
	public static final int idxLowerR2 = 6;
	public static final int idxLowerR4 = 15;
	public static final int idxLowerR5 = 24;
	public static final int idxLowerS = 4;
	public static final int idxLowerS0 = 19;
	public static final int idxLowerS1 = 11;
	public static final int idxLowerS2 = 7;
	public static final int idxLowerS3 = 0;
	public static final int idxLowerS4 = 16;
	public static final int idxLowerS5 = 25;
	public static final int idxLowerT = 5;
	public static final int idxLowerT0 = 20;
	public static final int idxLowerT1 = 12;
	public static final int idxLowerT2 = 8;
	public static final int idxLowerT4 = 17;
	public static final int idxLowerT5 = 26;
	public static final int idxLowerU = 6;
	public static final int idxLowerU0 = 21;
	public static final int idxLowerU1 = 15;
	public static final int idxLowerU2 = 9;
	public static final int idxLowerU3 = 0;
	public static final int idxLowerU4 = 18;
	public static final int idxLowerU5 = 27;
	public static final int idxLowerV = 7;
	public static final int idxLowerV0 = 22;
	public static final int idxLowerV1 = 16;
	public static final int idxLowerV3 = 1;
	public static final int idxLowerV4 = 19;
	public static final int idxLowerV5 = 28;
	public static final int idxLowerW = 8;
	public static final int idxLowerW0 = 23;
	public static final int idxLowerW2 = 0;
	public static final int idxLowerW3 = 2;
	public static final int idxLowerW4 = 20;
	public static final int idxLowerW5 = 29;
	public static final int idxLowerX = 9;
	public static final int idxLowerX0 = 24;
	public static final int idxLowerX1 = 0;
	public static final int idxLowerX2 = 1;
	public static final int idxLowerX3 = 3;
	public static final int idxLowerX4 = 21;
	public static final int idxLowerX5 = 30;
	public static final int idxLowerY = 10;
	public static final int idxLowerY0 = 25;
	public static final int idxLowerY2 = 2;
	public static final int idxLowerY3 = 4;
	public static final int idxLowerY4 = 22;
	public static final int idxLowerY5 = 31;
	public static final int idxLowerZ = 11;
	public static final int idxLowerZ0 = 26;
	public static final int idxLowerZ1 = 0;
	public static final int idxLowerZ2 = 3;
	public static final int idxLowerZ3 = 5;
	public static final int idxLowerZ4 = 23;
	public static final int idxLowerZ5 = 32;
	/**
	 * attrsA holds 8 ids, so a valid position runs from 0 to 7; any larger index throws
	 * ArrayIndexOutOfBoundsException at the read. The final keyword fixes only the array
	 * reference, not its elements. Writing an element changes the single shared array that every
	 * reader sees.
	 */
	public static final int attrsA[] = {
		0x10100D4, 0x101048F, 0x1010540, 0x7f0401aa, 0x7f0401c7, 0x7f0402c0, 0x7f0402c1, 0x7f040429	};
	public static final int attrsJ[] = {
		0x7f0402bc, 0x7f0402bd, 0x7f0402be	};
	public static final int attrsN[] = {
		0x7f040067, 0x7f040071, 0x7f040072, 0x7f040074, 0x7f040075, 0x7f040076, 0x7f04022b, 0x7f04022c, 
		0x7f040315, 0x7f040356, 0x7f0404f2, 0x7f0404f3	};
	/**
	 * attrsUpperA holds 22 ids, positions 0 to 21. The values below 0x7f000000 come first only
	 * because the whole list is ascending.
	 */
	public static final int attrsUpperA[] = {
		0x101011F, 0x1010120, 0x1010440, 0x7f04006f, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 
		0x7f040081, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040215, 0x7f0402ea, 0x7f0402eb, 0x7f0402ec, 
		0x7f040365, 0x7f040367, 0x7f040368, 0x7f04036b, 0x7f0403db, 0x7f0403de	};
	public static final int attrsUpperW[] = {
		0x101013F, 0x1010140, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ae, 0x7f0400af, 0x7f0400b0, 
		0x7f04013c, 0x7f04013d, 0x7f04013f, 0x7f040140, 0x7f040142	};
	/**
	 * attrsUpperY holds 42 ids, positions 0 to 41. Its first value, 0x1010034, also opens attrsF3
	 * and attrsG6.
	 */
	public static final int attrsUpperY[] = {
		0x1010034, 0x1010095, 0x1010098, 0x10100AB, 0x101011F, 0x101014F, 0x10101E5, 0x7f0400c5, 
		0x7f0400c6, 0x7f0400ca, 0x7f0400cb, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d1, 0x7f0400d2, 
		0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400dc, 0x7f0400dd, 0x7f0400de, 
		0x7f0400e0, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 
		0x7f0401ba, 0x7f040222, 0x7f04022f, 0x7f040234, 0x7f0403b5, 0x7f0403db, 0x7f0403de, 0x7f0403fa, 
		0x7f040496, 0x7f0404a5	};
	/**
	 * attrsO0 holds 7 ids. Two of them, 0x7f0403cc and 0x7f040405, sit at positions 4 and 6 here.
	 */
	public static final int attrsO0[] = {
		0x7f0400c4, 0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0403cc, 0x7f040403, 0x7f040405	};
	public static final int attrsW0[] = {
		0x7f0400ec, 0x7f0400ef	};
	public static final int attrsZ0[] = {
		0x7f0400ed, 0x7f040309, 0x7f0403cd	};
	public static final int attrsD1[] = {
		0x7f04007b, 0x7f04007c	};
	/**
	 * attrsG1 holds 17 ids, positions 0 to 16. Its last three before the final entry match the
	 * closing run of attrsUpperY, though at different positions.
	 */
	public static final int attrsG1[] = {
		0x101000E, 0x7f04006f, 0x7f040070, 0x7f040089, 0x7f0401aa, 0x7f0401ba, 0x7f0401dd, 0x7f0401de, 
		0x7f040222, 0x7f04022d, 0x7f040317, 0x7f04039a, 0x7f0403b5, 0x7f0403db, 0x7f0403de, 0x7f0403fa, 
		0x7f0404ee	};
	/**
	 * attrsLowerW1 has one entry, so position 0 is its only valid index. That value is also the
	 * first entry of attrsD1.
	 */
	public static final int attrsLowerW1[] = {
		0x7f04007b	};
	public static final int attrsY1[] = {
		0x7f040264, 0x7f0402c4	};
	public static final int attrsB1[] = {
		0x1010109, 0x1010200, 0x7f040211	};
	public static final int attrsF1[] = {
		0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b	};
	public static final int attrsK1[] = {
		0x1010220, 0x7f040400, 0x7f040401	};
	/**
	 * attrsO1 holds 21 ids, positions 0 to 20. It shares 0x7f0403db and 0x7f0403de with several
	 * other arrays, at positions 17 and 18 here.
	 */
	public static final int attrsO1[] = {
		0x10100D4, 0x10101B7, 0x10101B8, 0x10101B9, 0x10101BA, 0x10101E5, 0x7f04006f, 0x7f040070, 
		0x7f04014c, 0x7f0401aa, 0x7f04022e, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040235, 0x7f040236, 
		0x7f0403b5, 0x7f0403db, 0x7f0403de, 0x7f04042c, 0x7f04042d	};
	/**
	 * 0x7f0403cc and 0x7f040405 appear both here, at positions 1 and 2, and in attrsO0, at
	 * positions 4 and 6. A position therefore belongs to one array only.
	 */
	public static final int attrsI2[] = {
		0x7f0400c3, 0x7f0403cc, 0x7f040405	};
	public static final int attrsM2[] = {
		0x101020D, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f040354, 0x7f0403a6, 0x7f04050d, 
		0x7f04050e, 0x7f04050f	};
	public static final int attrsV2[] = {
		0x10101B7, 0x10101B8, 0x10101B9, 0x10101BA, 0x7f040251, 0x7f04025d, 0x7f04025e, 0x7f040265, 
		0x7f040266, 0x7f04026a	};
	public static final int attrsG2[] = {
		0x10101E5, 0x7f0400ad, 0x7f0400c5, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0403b5, 
		0x7f0403db, 0x7f0403de, 0x7f040425, 0x7f04042c, 0x7f04042d	};
	public static final int attrsR2[] = {
		0x7f0400a8, 0x7f0400bc, 0x7f0404ef	};
	/**
	 * attrsUpperV2 is attrsR2 without its middle entry 0x7f0400bc. Both keep ascending order.
	 */
	public static final int attrsUpperV2[] = {
		0x7f0400a8, 0x7f0404ef	};
	/**
	 * 0x7f0403db sits at position 0 here, at 7 in attrsE3 and at 57 in attrsS4. A position found
	 * for one array cannot be reused for another.
	 */
	public static final int attrsY2[] = {
		0x7f0403db, 0x7f0403de	};
	/**
	 * attrsB3 and attrsF3 differ only in their first entry. Positions 1 and 2 hold the same values
	 * in both.
	 */
	public static final int attrsB3[] = {
		0x10104B6, 0x101057F, 0x7f0402c3	};
	public static final int attrsF3[] = {
		0x1010034, 0x101057F, 0x7f0402c3	};
	public static final int attrsJ3[] = {
		0x7f0402d6, 0x7f0402d8, 0x7f04034d, 0x7f040435, 0x7f0404bf	};
	public static final int attrsP3[] = {
		0x7f040309	};
	public static final int attrsR3[] = {
		0x7f040082	};
	public static final int attrsT3[] = {
		0x7f040147, 0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014d, 0x7f04014e, 0x7f04014f, 
		0x7f040150, 0x7f040151	};
	/**
	 * attrsE3 holds 11 ids. Its first seven are a near-consecutive run that partly overlaps
	 * attrsUpperW, whose matching values start at position 8 there instead of 0.
	 */
	public static final int attrsE3[] = {
		0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142, 0x7f0403db, 
		0x7f0403de, 0x7f04042c, 0x7f04042d	};
	public static final int attrsO3[] = {
		0x101011F, 0x7f04003f, 0x7f040056, 0x7f04006c, 0x7f04006f, 0x7f040070, 0x7f0401aa, 0x7f040313	};
	public static final int attrsX3[] = {
		0x1010002, 0x10100F2, 0x101014F	};
	/**
	 * attrsB4 holds 26 ids, positions 0 to 25, mostly consecutive values. 0x7f04045e and
	 * 0x7f040460 are absent, so consecutive positions do not always mean consecutive values.
	 */
	public static final int attrsB4[] = {
		0x7f040448, 0x7f040449, 0x7f04044a, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 
		0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f040457, 
		0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045f, 0x7f040461, 
		0x7f040462, 0x7f040463	};
	/**
	 * attrsC4 holds 16 ids, positions 0 to 15.
	 */
	public static final int attrsC4[] = {
		0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009A, 0x101009B, 0x1010161, 0x1010162, 
		0x1010163, 0x1010164, 0x10103AC, 0x1010585, 0x7f040205, 0x7f04020e, 0x7f040469, 0x7f0404a0	};
	public static final int attrsQ4[] = {
		0x7f04049b	};
	/**
	 * attrsS4 is the longest array: 67 ids over positions 0 to 66. Because entries stay in
	 * ascending order, a new id placed between its neighbours would move every later entry up one
	 * position.
	 */
	public static final int attrsS4[] = {
		0x101000E, 0x101009A, 0x101011F, 0x101013F, 0x1010150, 0x1010157, 0x101015A, 0x7f040090, 
		0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 
		0x7f040099, 0x7f04009a, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 
		0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401be, 0x7f0401bf, 
		0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c8, 0x7f04021d, 0x7f04021e, 
		0x7f04021f, 0x7f040220, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f04036f, 0x7f040370, 
		0x7f040371, 0x7f040372, 0x7f040373, 0x7f04037e, 0x7f04037f, 0x7f040380, 0x7f040396, 0x7f040397, 
		0x7f040398, 0x7f0403db, 0x7f0403de, 0x7f04041d, 0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421, 
		0x7f040439, 0x7f04043a, 0x7f04043b	};
	/**
	 * attrsG6 holds 3 ids, positions 0 to 2.
	 */
	public static final int attrsG6[] = {
		0x1010034, 0x7f0401b8, 0x7f0401b9	};

	/**
	 * Public, but because the class is abstract it runs only as part of building a subclass; it
	 * sets no state.
	 */
	public AttrIds() {
	}
}
