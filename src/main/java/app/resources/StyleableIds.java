/*
 * Holds fixed tables of int ids as public static final arrays, many of them followed by int
 * constants that name positions inside the array just above them. No method sits here and nothing
 * is computed: the static initializer at the bottom assigns every field once, when the class is
 * first initialized. A constant named attrIdListNNNIndexK always holds K and is meant for reads
 * such as attrIdListNNN[attrIdListNNNIndexK], so it stays correct only while that array keeps its
 * written order. The declarations and the assignments must match one for one, since each blank
 * final field has to be assigned exactly once in that block.
 */
package app.resources;

/**
 * Attribute id arrays, each followed by the indices of single attributes
 * within that array.
 */
public abstract class StyleableIds {
    /**
     * Declared without an initializer, like all fields in this class, so the Java compiler
     * requires exactly one assignment to it in the static block below. Declaring a new field here
     * without assigning it there, or assigning it twice, is a compile error. The 29 ids it
     * receives carry no position constants.
     */
    public static final int[] attrIdList001;
    /**
     * Holds a single id, 16842931, which is also the first entry of attrIdList044 and of
     * attrIdList069; each of those is a separate array object.
     */
    public static final int[] attrIdList002;
    public static final int[] attrIdList003;
    /**
     * Set to a zero-length array, not to null, so reading its length is safe and yields 0.
     */
    public static final int[] attrIdList004;
    public static final int[] attrIdList005;
    public static final int[] attrIdList006;
    public static final int[] attrIdList007;
    public static final int[] attrIdList008;
    public static final int[] attrIdList009;
    public static final int[] attrIdList010;
    /**
     * First array that is followed by position constants. Its 9 slots are covered one for one by
     * Index0 through Index8, so every slot here has a name.
     */
    public static final int[] attrIdList011;
    /**
     * Assigned in the static block rather than in this declaration, so under the Java rules it is
     * not a compile-time constant. Other classes read its value at run time instead of inlining 0,
     * and it cannot be used as a case label in a switch.
     */
    public static final int attrIdList011Index0;
    public static final int attrIdList011Index1;
    public static final int attrIdList011Index2;
    public static final int attrIdList011Index3;
    public static final int attrIdList011Index4;
    public static final int attrIdList011Index5;
    public static final int attrIdList011Index6;
    public static final int attrIdList011Index7;
    /**
     * Highest position of attrIdList011; the array literal spans two source lines, with the ninth
     * id, 2130969669, alone on the second.
     */
    public static final int attrIdList011Index8;
    /**
     * Arrays with no position constants after them, such as this one, are reachable from this
     * class only as whole arrays; any index into them has to come from elsewhere.
     */
    public static final int[] attrIdList012;
    /**
     * Three ids, each with its own constant; attrIdList013[attrIdList013Index1] reads 2130969287.
     */
    public static final int[] attrIdList013;
    public static final int attrIdList013Index0;
    public static final int attrIdList013Index1;
    public static final int attrIdList013Index2;
    public static final int[] attrIdList014;
    /**
     * Opens with 16843033 and then three larger ids; attrIdList016 has the same shape of one small
     * id followed by three larger ones.
     */
    public static final int[] attrIdList015;
    public static final int[] attrIdList016;
    public static final int[] attrIdList017;
    /**
     * First and largest of the arrays here without constants that mix the two number ranges,
     * starting with 16842839 and 16842926 before a long run of larger ids.
     */
    public static final int[] attrIdList018;
    public static final int[] attrIdList019;
    public static final int[] attrIdList020;
    public static final int[] attrIdList021;
    public static final int[] attrIdList022;
    public static final int[] attrIdList023;
    /**
     * Holds 24 ids. Constants are declared for positions 0 through 21 and for 23, with none for
     * 22, where 2130969586 sits.
     */
    public static final int[] attrIdList024;
    public static final int attrIdList024Index0;
    public static final int attrIdList024Index1;
    public static final int attrIdList024Index2;
    public static final int attrIdList024Index3;
    public static final int attrIdList024Index4;
    public static final int attrIdList024Index5;
    public static final int attrIdList024Index6;
    public static final int attrIdList024Index7;
    public static final int attrIdList024Index8;
    public static final int attrIdList024Index9;
    public static final int attrIdList024Index10;
    public static final int attrIdList024Index11;
    public static final int attrIdList024Index12;
    public static final int attrIdList024Index13;
    public static final int attrIdList024Index14;
    public static final int attrIdList024Index15;
    public static final int attrIdList024Index16;
    public static final int attrIdList024Index17;
    public static final int attrIdList024Index18;
    public static final int attrIdList024Index19;
    public static final int attrIdList024Index20;
    public static final int attrIdList024Index21;
    /**
     * Names the last slot of attrIdList024, whose length is 24, so this index is the largest valid
     * one; 2130969611 is read there.
     */
    public static final int attrIdList024Index23;
    public static final int[] attrIdList025;
    public static final int[] attrIdList026;
    public static final int[] attrIdList027;
    public static final int[] attrIdList028;
    /**
     * The only slot of a one-element array, so its value is 0 and the array's length is 1.
     */
    public static final int attrIdList028Index0;
    public static final int[] attrIdList029;
    /**
     * Holds 42 ids. Constants cover positions 0, 1, 3 through 37 and 39 through 41; slot 2
     * (16842904) and slot 38 (2130969586) have none.
     */
    public static final int[] attrIdList030;
    public static final int attrIdList030Index0;
    public static final int attrIdList030Index1;
    /**
     * Jumps from Index1 to Index3 because no constant is declared for slot 2 of attrIdList030.
     */
    public static final int attrIdList030Index3;
    public static final int attrIdList030Index4;
    public static final int attrIdList030Index5;
    public static final int attrIdList030Index6;
    public static final int attrIdList030Index7;
    public static final int attrIdList030Index8;
    public static final int attrIdList030Index9;
    public static final int attrIdList030Index10;
    public static final int attrIdList030Index11;
    public static final int attrIdList030Index12;
    public static final int attrIdList030Index13;
    public static final int attrIdList030Index14;
    public static final int attrIdList030Index15;
    public static final int attrIdList030Index16;
    public static final int attrIdList030Index17;
    public static final int attrIdList030Index18;
    public static final int attrIdList030Index19;
    public static final int attrIdList030Index20;
    public static final int attrIdList030Index21;
    public static final int attrIdList030Index22;
    public static final int attrIdList030Index23;
    public static final int attrIdList030Index24;
    public static final int attrIdList030Index25;
    public static final int attrIdList030Index26;
    public static final int attrIdList030Index27;
    public static final int attrIdList030Index28;
    public static final int attrIdList030Index29;
    public static final int attrIdList030Index30;
    public static final int attrIdList030Index31;
    public static final int attrIdList030Index32;
    public static final int attrIdList030Index33;
    public static final int attrIdList030Index34;
    public static final int attrIdList030Index35;
    public static final int attrIdList030Index36;
    public static final int attrIdList030Index37;
    /**
     * Resumes after the missing Index38; slot 39 of attrIdList030 holds 2130969618 and slot 41,
     * the last, holds 2130969782.
     */
    public static final int attrIdList030Index39;
    public static final int attrIdList030Index40;
    public static final int attrIdList030Index41;
    public static final int[] attrIdList031;
    public static final int[] attrIdList032;
    public static final int[] attrIdList033;
    /**
     * Two-element array whose constants Index0 and Index1 cover both slots.
     */
    public static final int attrIdList033Index0;
    public static final int attrIdList033Index1;
    public static final int[] attrIdList034;
    /**
     * All three slots of attrIdList034 are named; position 1 holds 2130969370, the same id that
     * fills the single slot of attrIdList108.
     */
    public static final int attrIdList034Index0;
    public static final int attrIdList034Index1;
    public static final int attrIdList034Index2;
    /**
     * Holds 24 ids, written as three lines of eight, with no constants.
     */
    public static final int[] attrIdList035;
    public static final int[] attrIdList036;
    public static final int[] attrIdList037;
    public static final int[] attrIdList038;
    /**
     * Shares long runs of ids with attrIdList040, attrIdList042 and attrIdList067, but each is its
     * own array. The same id sits at different positions in them, so a position found in one
     * cannot be reused in another.
     */
    public static final int[] attrIdList039;
    public static final int[] attrIdList040;
    public static final int[] attrIdList041;
    public static final int[] attrIdList042;
    public static final int[] attrIdList043;
    public static final int[] attrIdList044;
    public static final int[] attrIdList045;
    public static final int[] attrIdList046;
    public static final int[] attrIdList047;
    public static final int[] attrIdList048;
    public static final int[] attrIdList049;
    /**
     * Position 0 of attrIdList049 holds 2130968688, which is also the single id of attrIdList051;
     * both arrays name that slot Index0, each within its own array.
     */
    public static final int attrIdList049Index0;
    public static final int attrIdList049Index1;
    public static final int[] attrIdList050;
    public static final int[] attrIdList051;
    /**
     * Value 0 is the only valid index into attrIdList051, whose length is 1.
     */
    public static final int attrIdList051Index0;
    public static final int[] attrIdList052;
    public static final int[] attrIdList053;
    public static final int[] attrIdList054;
    public static final int[] attrIdList055;
    /**
     * Three ids, all named; Index2 reads 2130969121 from attrIdList055.
     */
    public static final int attrIdList055Index0;
    public static final int attrIdList055Index1;
    public static final int attrIdList055Index2;
    public static final int[] attrIdList056;
    public static final int[] attrIdList057;
    public static final int[] attrIdList058;
    public static final int[] attrIdList059;
    public static final int[] attrIdList060;
    /**
     * Declarations from here on without constants hold ids that are only reached through the whole
     * array.
     */
    public static final int[] attrIdList061;
    public static final int[] attrIdList062;
    public static final int[] attrIdList063;
    public static final int[] attrIdList064;
    public static final int[] attrIdList065;
    public static final int[] attrIdList066;
    public static final int[] attrIdList067;
    public static final int[] attrIdList068;
    public static final int[] attrIdList069;
    public static final int[] attrIdList070;
    public static final int[] attrIdList071;
    public static final int[] attrIdList072;
    public static final int[] attrIdList073;
    public static final int[] attrIdList074;
    /**
     * Seven ids, all named from Index0 to Index6; the first two, 16843296 and 16843916, come
     * before the five larger ids.
     */
    public static final int attrIdList074Index0;
    public static final int attrIdList074Index1;
    public static final int attrIdList074Index2;
    public static final int attrIdList074Index3;
    public static final int attrIdList074Index4;
    public static final int attrIdList074Index5;
    public static final int attrIdList074Index6;
    public static final int[] attrIdList075;
    /**
     * Holds 22 ids. Constants cover positions 0 through 16 and 19 through 21; slots 17 and 18 hold
     * 2130969578 and 2130969586 and have none.
     */
    public static final int attrIdList075Index0;
    public static final int attrIdList075Index1;
    public static final int attrIdList075Index2;
    public static final int attrIdList075Index3;
    public static final int attrIdList075Index4;
    public static final int attrIdList075Index5;
    public static final int attrIdList075Index6;
    public static final int attrIdList075Index7;
    public static final int attrIdList075Index8;
    public static final int attrIdList075Index9;
    public static final int attrIdList075Index10;
    public static final int attrIdList075Index11;
    public static final int attrIdList075Index12;
    public static final int attrIdList075Index13;
    public static final int attrIdList075Index14;
    public static final int attrIdList075Index15;
    public static final int attrIdList075Index16;
    /**
     * Jumps from Index16 to Index19 over the two unnamed slots of attrIdList075.
     */
    public static final int attrIdList075Index19;
    public static final int attrIdList075Index20;
    public static final int attrIdList075Index21;
    public static final int[] attrIdList076;
    /**
     * Four ids, each with a constant; position 0 holds 16842766 and position 3 holds 2130969633.
     */
    public static final int attrIdList076Index0;
    public static final int attrIdList076Index1;
    public static final int attrIdList076Index2;
    public static final int attrIdList076Index3;
    public static final int[] attrIdList077;
    /**
     * The constants of attrIdList077 start at 1: slot 0, holding 16843277, has none, and neither
     * does slot 6, holding 2130969463. The array has 11 ids, so Index10 is its last position.
     */
    public static final int attrIdList077Index1;
    public static final int attrIdList077Index2;
    public static final int attrIdList077Index3;
    public static final int attrIdList077Index4;
    public static final int attrIdList077Index5;
    /**
     * Skips slot 6 of attrIdList077, going from Index5 straight to Index7.
     */
    public static final int attrIdList077Index7;
    public static final int attrIdList077Index8;
    public static final int attrIdList077Index9;
    public static final int attrIdList077Index10;
    public static final int[] attrIdList078;
    /**
     * Ten ids, each named from Index0 to Index9; the first four are the smaller ids and the last
     * six the larger.
     */
    public static final int attrIdList078Index0;
    public static final int attrIdList078Index1;
    public static final int attrIdList078Index2;
    public static final int attrIdList078Index3;
    public static final int attrIdList078Index4;
    public static final int attrIdList078Index5;
    public static final int attrIdList078Index6;
    public static final int attrIdList078Index7;
    public static final int attrIdList078Index8;
    public static final int attrIdList078Index9;
    public static final int[] attrIdList079;
    public static final int[] attrIdList080;
    /**
     * Holds 11 ids. Constants cover positions 0 through 4 and 6 through 10; slot 5, holding
     * 2130968738, has none.
     */
    public static final int attrIdList080Index0;
    public static final int attrIdList080Index1;
    public static final int attrIdList080Index2;
    public static final int attrIdList080Index3;
    public static final int attrIdList080Index4;
    public static final int attrIdList080Index6;
    public static final int attrIdList080Index7;
    public static final int attrIdList080Index8;
    public static final int attrIdList080Index9;
    public static final int attrIdList080Index10;
    public static final int[] attrIdList081;
    public static final int[] attrIdList082;
    public static final int[] attrIdList083;
    /**
     * Two ids, 2130968738 and 2130969866, both named; the second is also the single id of
     * attrIdList128.
     */
    public static final int attrIdList083Index0;
    public static final int attrIdList083Index1;
    public static final int[] attrIdList084;
    /**
     * Two ids that also appear next to each other inside several larger arrays, but at other
     * positions: 37 and 38 in attrIdList030, 62 and 63 in attrIdList133. Within this array they
     * sit at 0 and 1.
     */
    public static final int attrIdList084Index0;
    public static final int attrIdList084Index1;
    public static final int[] attrIdList085;
    public static final int[] attrIdList086;
    /**
     * Three ids, all named; attrIdList087 below has the same last two ids, so Index1 and Index2 of
     * both arrays read equal values.
     */
    public static final int attrIdList086Index0;
    public static final int attrIdList086Index1;
    public static final int attrIdList086Index2;
    public static final int[] attrIdList087;
    /**
     * Differs from attrIdList086 only in slot 0 (16842804 here, 16843958 there); Index0 therefore
     * reads a different id in each.
     */
    public static final int attrIdList087Index0;
    public static final int attrIdList087Index1;
    public static final int attrIdList087Index2;
    public static final int[] attrIdList088;
    public static final int[] attrIdList089;
    /**
     * Five ids, each named from Index0 to Index4.
     */
    public static final int attrIdList089Index0;
    public static final int attrIdList089Index1;
    public static final int attrIdList089Index2;
    public static final int attrIdList089Index3;
    public static final int attrIdList089Index4;
    public static final int[] attrIdList090;
    public static final int[] attrIdList091;
    public static final int[] attrIdList092;
    public static final int[] attrIdList093;
    public static final int[] attrIdList094;
    public static final int[] attrIdList095;
    public static final int[] attrIdList096;
    public static final int[] attrIdList097;
    public static final int[] attrIdList098;
    public static final int[] attrIdList099;
    public static final int[] attrIdList100;
    public static final int[] attrIdList101;
    public static final int[] attrIdList102;
    public static final int[] attrIdList103;
    public static final int[] attrIdList104;
    public static final int[] attrIdList105;
    public static final int[] attrIdList106;
    public static final int[] attrIdList107;
    public static final int[] attrIdList108;
    /**
     * The only slot of attrIdList108; its single id, 2130969370, is also at position 1 of
     * attrIdList034.
     */
    public static final int attrIdList108Index0;
    public static final int[] attrIdList109;
    public static final int[] attrIdList110;
    public static final int[] attrIdList111;
    /**
     * Although attrIdList111 holds 12 ids, only position 0 is named; it reads 16842948.
     */
    public static final int attrIdList111Index0;
    public static final int[] attrIdList112;
    public static final int[] attrIdList113;
    /**
     * Names the only slot of the one-element attrIdList113.
     */
    public static final int attrIdList113Index0;
    public static final int[] attrIdList114;
    public static final int[] attrIdList115;
    public static final int[] attrIdList116;
    /**
     * Ten ids, all named from Index0 to Index9.
     */
    public static final int attrIdList116Index0;
    public static final int attrIdList116Index1;
    public static final int attrIdList116Index2;
    public static final int attrIdList116Index3;
    public static final int attrIdList116Index4;
    public static final int attrIdList116Index5;
    public static final int attrIdList116Index6;
    public static final int attrIdList116Index7;
    public static final int attrIdList116Index8;
    public static final int attrIdList116Index9;
    public static final int[] attrIdList117;
    public static final int[] attrIdList118;
    /**
     * The constants of attrIdList118 start at 2. The array has 8 ids, so slots 0, 1 and 7 have no
     * constant, and Index6 reads 2130969578.
     */
    public static final int attrIdList118Index2;
    public static final int attrIdList118Index3;
    public static final int attrIdList118Index4;
    public static final int attrIdList118Index5;
    public static final int attrIdList118Index6;
    public static final int[] attrIdList119;
    public static final int[] attrIdList120;
    public static final int[] attrIdList121;
    /**
     * Ten ids, all named; unlike attrIdList024 and attrIdList075, this array names both 2130969578
     * (Index8) and 2130969586 (Index9).
     */
    public static final int attrIdList121Index0;
    public static final int attrIdList121Index1;
    public static final int attrIdList121Index2;
    public static final int attrIdList121Index3;
    public static final int attrIdList121Index4;
    public static final int attrIdList121Index5;
    public static final int attrIdList121Index6;
    public static final int attrIdList121Index7;
    public static final int attrIdList121Index8;
    public static final int attrIdList121Index9;
    public static final int[] attrIdList122;
    public static final int[] attrIdList123;
    public static final int[] attrIdList124;
    public static final int[] attrIdList125;
    public static final int[] attrIdList126;
    public static final int[] attrIdList127;
    public static final int[] attrIdList128;
    public static final int[] attrIdList129;
    public static final int[] attrIdList130;
    /**
     * Holds 27 ids, each named from Index0 to Index26.
     */
    public static final int attrIdList130Index0;
    public static final int attrIdList130Index1;
    public static final int attrIdList130Index2;
    public static final int attrIdList130Index3;
    public static final int attrIdList130Index4;
    public static final int attrIdList130Index5;
    public static final int attrIdList130Index6;
    public static final int attrIdList130Index7;
    public static final int attrIdList130Index8;
    public static final int attrIdList130Index9;
    public static final int attrIdList130Index10;
    public static final int attrIdList130Index11;
    public static final int attrIdList130Index12;
    public static final int attrIdList130Index13;
    public static final int attrIdList130Index14;
    public static final int attrIdList130Index15;
    public static final int attrIdList130Index16;
    public static final int attrIdList130Index17;
    public static final int attrIdList130Index18;
    public static final int attrIdList130Index19;
    public static final int attrIdList130Index20;
    public static final int attrIdList130Index21;
    public static final int attrIdList130Index22;
    public static final int attrIdList130Index23;
    public static final int attrIdList130Index24;
    public static final int attrIdList130Index25;
    public static final int attrIdList130Index26;
    public static final int[] attrIdList131;
    /**
     * Holds 16 ids. Constants cover positions 0 through 10, 12 and 14; slots 11, 13 and 15 have
     * none.
     */
    public static final int attrIdList131Index0;
    public static final int attrIdList131Index1;
    public static final int attrIdList131Index2;
    public static final int attrIdList131Index3;
    public static final int attrIdList131Index4;
    public static final int attrIdList131Index5;
    public static final int attrIdList131Index6;
    public static final int attrIdList131Index7;
    public static final int attrIdList131Index8;
    public static final int attrIdList131Index9;
    public static final int attrIdList131Index10;
    /**
     * Skips slot 11 of attrIdList131, which holds 16844165; the next named slot, 12, holds
     * 2130969108.
     */
    public static final int attrIdList131Index12;
    public static final int attrIdList131Index14;
    public static final int[] attrIdList132;
    /**
     * Names the only slot of the one-element attrIdList132.
     */
    public static final int attrIdList132Index0;
    public static final int[] attrIdList133;
    /**
     * Holds 74 ids, the most of any array with constants. Positions 0 through 61 and 64 through 73
     * are named; slots 62 and 63 hold 2130969578 and 2130969586 and have none.
     */
    public static final int attrIdList133Index0;
    public static final int attrIdList133Index1;
    public static final int attrIdList133Index2;
    public static final int attrIdList133Index3;
    public static final int attrIdList133Index4;
    public static final int attrIdList133Index5;
    public static final int attrIdList133Index6;
    public static final int attrIdList133Index7;
    public static final int attrIdList133Index8;
    public static final int attrIdList133Index9;
    public static final int attrIdList133Index10;
    public static final int attrIdList133Index11;
    public static final int attrIdList133Index12;
    public static final int attrIdList133Index13;
    public static final int attrIdList133Index14;
    public static final int attrIdList133Index15;
    public static final int attrIdList133Index16;
    public static final int attrIdList133Index17;
    public static final int attrIdList133Index18;
    public static final int attrIdList133Index19;
    public static final int attrIdList133Index20;
    public static final int attrIdList133Index21;
    public static final int attrIdList133Index22;
    public static final int attrIdList133Index23;
    public static final int attrIdList133Index24;
    public static final int attrIdList133Index25;
    public static final int attrIdList133Index26;
    public static final int attrIdList133Index27;
    public static final int attrIdList133Index28;
    public static final int attrIdList133Index29;
    public static final int attrIdList133Index30;
    public static final int attrIdList133Index31;
    public static final int attrIdList133Index32;
    public static final int attrIdList133Index33;
    public static final int attrIdList133Index34;
    public static final int attrIdList133Index35;
    public static final int attrIdList133Index36;
    public static final int attrIdList133Index37;
    public static final int attrIdList133Index38;
    public static final int attrIdList133Index39;
    public static final int attrIdList133Index40;
    public static final int attrIdList133Index41;
    public static final int attrIdList133Index42;
    public static final int attrIdList133Index43;
    public static final int attrIdList133Index44;
    public static final int attrIdList133Index45;
    public static final int attrIdList133Index46;
    public static final int attrIdList133Index47;
    public static final int attrIdList133Index48;
    public static final int attrIdList133Index49;
    public static final int attrIdList133Index50;
    public static final int attrIdList133Index51;
    public static final int attrIdList133Index52;
    public static final int attrIdList133Index53;
    public static final int attrIdList133Index54;
    public static final int attrIdList133Index55;
    public static final int attrIdList133Index56;
    public static final int attrIdList133Index57;
    public static final int attrIdList133Index58;
    public static final int attrIdList133Index59;
    public static final int attrIdList133Index60;
    public static final int attrIdList133Index61;
    /**
     * Jumps from Index61 to Index64 over the two unnamed slots of attrIdList133.
     */
    public static final int attrIdList133Index64;
    public static final int attrIdList133Index65;
    public static final int attrIdList133Index66;
    public static final int attrIdList133Index67;
    public static final int attrIdList133Index68;
    public static final int attrIdList133Index69;
    public static final int attrIdList133Index70;
    public static final int attrIdList133Index71;
    public static final int attrIdList133Index72;
    /**
     * Last position of attrIdList133, holding 2130969686.
     */
    public static final int attrIdList133Index73;
    public static final int[] attrIdList134;
    /**
     * Three ids, all named; position 0 holds 16842804.
     */
    public static final int attrIdList134Index0;
    public static final int attrIdList134Index1;
    public static final int attrIdList134Index2;
    /**
     * Holds 30 ids; like the other arrays from here to the end of the declarations, it has no
     * constants.
     */
    public static final int[] attrIdList135;
    public static final int[] attrIdList136;
    public static final int[] attrIdList137;
    public static final int[] attrIdList138;
    public static final int[] attrIdList139;
    public static final int[] attrIdList140;
    public static final int[] attrIdList141;
    public static final int[] attrIdList142;
    /**
     * Last field declared; it is also the last one assigned in the static block, so the two lists
     * end together.
     */
    public static final int[] attrIdList143;

    static {
        // Runs once, when the class is first initialized, and assigns fields in declaration order.
        // Each literal fixes both the ids and the positions the constants below rely on. Inserting
        // or removing an entry shifts every later position. For example, putting a new id at the
        // front of attrIdList013 would make attrIdList013Index2 read 2130969287 instead of
        // 2130969288. Final fixes only each array reference; the elements can still be written
        // through any reference to the same array.
        attrIdList001 = new int[]{2130968656, 2130968663, 2130968664, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
                2130968895, 2130968936, 2130968962, 2130968963, 2130968997, 2130969130, 2130969139, 2130969145,
                2130969146, 2130969150, 2130969164, 2130969190, 2130969311, 2130969457, 2130969510, 2130969529,
                2130969530, 2130969679, 2130969683, 2130969812, 2130969826};
        // One-element arrays like this one have only index 0 as a valid position.
        attrIdList002 = new int[]{16842931};
        attrIdList003 = new int[]{16843071};
        // Zero-length array: a loop over it runs no times, and any index into it throws
        // ArrayIndexOutOfBoundsException.
        attrIdList004 = new int[0];
        // Six ids; its first two, 2130968656 and 2130968663, are also the first two ids of
        // attrIdList001.
        attrIdList005 = new int[]{2130968656, 2130968663, 2130968807, 2130969130, 2130969683, 2130969826};
        attrIdList006 = new int[]{2130969028, 2130969172};
        attrIdList007 = new int[]{16842994, 2130968731, 2130968734, 2130969300, 2130969301, 2130969453, 2130969622, 2130969630};
        // Holds exactly the same six ids in the same order as attrIdList124, but the two are
        // separate objects: comparing them with == is false, while java.util.Arrays.equals is
        // true.
        attrIdList008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIdList009 = new int[]{16842960, 16843161};
        attrIdList010 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Nine ids across two source lines; the constants assigned right after cover all of them.
        attrIdList011 = new int[]{16842964, 16843919, 16844096, 2130968997, 2130969029, 2130969289, 2130969290, 2130969291,
                2130969669};
        // Each constant here gets the number in its own name, so
        // attrIdList011[attrIdList011Index3] reads 2130968997, the fourth id of the literal above.
        attrIdList011Index0 = 0;
        attrIdList011Index1 = 1;
        attrIdList011Index2 = 2;
        attrIdList011Index3 = 3;
        attrIdList011Index4 = 4;
        attrIdList011Index5 = 5;
        attrIdList011Index6 = 6;
        attrIdList011Index7 = 7;
        attrIdList011Index8 = 8;
        // Four ids with no constants.
        attrIdList012 = new int[]{2130969660, 2130969661, 2130969665, 2130969666};
        // Worked read: attrIdList013[attrIdList013Index0] gives 2130969286 and
        // attrIdList013[attrIdList013Index2] gives 2130969288.
        attrIdList013 = new int[]{2130969286, 2130969287, 2130969288};
        attrIdList013Index0 = 0;
        attrIdList013Index1 = 1;
        attrIdList013Index2 = 2;
        // A second zero-length array, distinct from attrIdList004; both have length 0.
        attrIdList014 = new int[0];
        attrIdList015 = new int[]{16843033, 2130969649, 2130969809, 2130969810};
        attrIdList016 = new int[]{16843074, 2130969803, 2130969804, 2130969805};
        attrIdList017 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Holds 22 ids with no constants; the first, 16842804, is followed by 21 larger ids.
        attrIdList018 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968975, 2130968976,
                2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130969001, 2130969072,
                2130969108, 2130969117, 2130969221, 2130969293, 2130969732, 2130969781};
        // The largest array in the class without constants, spread over 16 source lines; nothing
        // here names any of its positions.
        attrIdList019 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968647,
                2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737,
                2130968755, 2130968766, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826,
                2130968827, 2130968852, 2130968854, 2130968876, 2130968905, 2130968953, 2130968958, 2130968959,
                2130968965, 2130968970, 2130968988, 2130968989, 2130968993, 2130968994, 2130968996, 2130969145,
                2130969162, 2130969296, 2130969297, 2130969298, 2130969299, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969486, 2130969487,
                2130969488, 2130969509, 2130969511, 2130969534, 2130969536, 2130969537, 2130969538, 2130969567,
                2130969572, 2130969574, 2130969575, 2130969641, 2130969642, 2130969695, 2130969755, 2130969757,
                2130969758, 2130969759, 2130969761, 2130969762, 2130969763, 2130969764, 2130969770, 2130969771,
                2130969829, 2130969830, 2130969832, 2130969833, 2130969871, 2130969881, 2130969882, 2130969883,
                2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890};
        attrIdList020 = new int[]{2130968646, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
                2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
                2130968682, 2130968683, 2130969147, 2130969148, 2130969218, 2130969392, 2130969396, 2130969464,
                2130969466, 2130969869, 2130969870};
        attrIdList021 = new int[]{16843065, 2130969136, 2130969165, 2130969171, 2130969405, 2130969613, 2130969615, 2130969841,
                2130969844, 2130969851};
        attrIdList022 = new int[]{2130968616, 2130968665, 2130968997, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
                2130969052, 2130969053, 2130969140, 2130969401, 2130969456, 2130969478, 2130969480, 2130969481,
                2130969553};
        attrIdList023 = new int[]{16843072, 2130968882, 2130969184, 2130969578, 2130969586};
        // Twenty-four ids, written as three lines of eight, so the last literal line holds
        // positions 16 through 23.
        attrIdList024 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692, 2130968693,
                2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969125, 2130969338, 2130969339,
                2130969340, 2130969478, 2130969480, 2130969481, 2130969485, 2130969578, 2130969586, 2130969611};
        // Counting lines of eight, attrIdList024[attrIdList024Index17] reads 2130969478, the
        // second id of the third literal line.
        attrIdList024Index0 = 0;
        attrIdList024Index1 = 1;
        attrIdList024Index2 = 2;
        attrIdList024Index3 = 3;
        attrIdList024Index4 = 4;
        attrIdList024Index5 = 5;
        attrIdList024Index6 = 6;
        attrIdList024Index7 = 7;
        attrIdList024Index8 = 8;
        attrIdList024Index9 = 9;
        attrIdList024Index10 = 10;
        attrIdList024Index11 = 11;
        attrIdList024Index12 = 12;
        attrIdList024Index13 = 13;
        attrIdList024Index14 = 14;
        attrIdList024Index15 = 15;
        attrIdList024Index16 = 16;
        attrIdList024Index17 = 17;
        attrIdList024Index18 = 18;
        attrIdList024Index19 = 19;
        attrIdList024Index20 = 20;
        attrIdList024Index21 = 21;
        // Assigned 23, the last valid position; no assignment for Index22 appears, matching the
        // missing declaration.
        attrIdList024Index23 = 23;
        attrIdList025 = new int[]{2130968625};
        attrIdList026 = new int[]{2130969533, 2130969609};
        attrIdList027 = new int[]{16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746,
                2130968896, 2130968897, 2130968899, 2130968900, 2130968902};
        // Single id; attrIdList028Index0 just below is its only valid position.
        attrIdList028 = new int[]{2130968748};
        attrIdList028Index0 = 0;
        attrIdList029 = new int[]{16843016, 2130968752, 2130968753, 2130968754};
        // The first literal line holds nine ids (positions 0 to 8), then four lines of eight and
        // one of a single id, giving 42 in all.
        attrIdList030 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968758, 2130968759,
                2130968763, 2130968764, 2130968767, 2130968768, 2130968769, 2130968771, 2130968772, 2130968773,
                2130968774, 2130968775, 2130968776, 2130968777, 2130968782, 2130968783, 2130968784, 2130968786,
                2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969015,
                2130969137, 2130969151, 2130969156, 2130969555, 2130969578, 2130969586, 2130969618, 2130969772,
                2130969782};
        // attrIdList030Index5 reads 16843087 and attrIdList030Index7 reads 2130968758, the first
        // of the larger ids.
        attrIdList030Index0 = 0;
        attrIdList030Index1 = 1;
        // No assignment for Index2 precedes this one; the declarations and assignments skip the
        // same slot.
        attrIdList030Index3 = 3;
        attrIdList030Index4 = 4;
        attrIdList030Index5 = 5;
        attrIdList030Index6 = 6;
        attrIdList030Index7 = 7;
        attrIdList030Index8 = 8;
        attrIdList030Index9 = 9;
        attrIdList030Index10 = 10;
        attrIdList030Index11 = 11;
        attrIdList030Index12 = 12;
        attrIdList030Index13 = 13;
        attrIdList030Index14 = 14;
        attrIdList030Index15 = 15;
        attrIdList030Index16 = 16;
        attrIdList030Index17 = 17;
        attrIdList030Index18 = 18;
        attrIdList030Index19 = 19;
        attrIdList030Index20 = 20;
        attrIdList030Index21 = 21;
        attrIdList030Index22 = 22;
        attrIdList030Index23 = 23;
        attrIdList030Index24 = 24;
        attrIdList030Index25 = 25;
        attrIdList030Index26 = 26;
        attrIdList030Index27 = 27;
        attrIdList030Index28 = 28;
        attrIdList030Index29 = 29;
        attrIdList030Index30 = 30;
        attrIdList030Index31 = 31;
        attrIdList030Index32 = 32;
        attrIdList030Index33 = 33;
        attrIdList030Index34 = 34;
        attrIdList030Index35 = 35;
        attrIdList030Index36 = 36;
        attrIdList030Index37 = 37;
        // Counting from the fifth literal line, which starts at position 33, slot 37 holds
        // 2130969578; slot 38 is skipped here and slot 39 holds 2130969618.
        attrIdList030Index39 = 39;
        attrIdList030Index40 = 40;
        attrIdList030Index41 = 41;
        attrIdList031 = new int[]{2130968757, 2130968778, 2130968779, 2130968780, 2130969576, 2130969631, 2130969633};
        attrIdList032 = new int[]{2130969166, 2130969168, 2130969170};
        // Two ids, both named just below.
        attrIdList033 = new int[]{2130968796, 2130968799};
        attrIdList033Index0 = 0;
        attrIdList033Index1 = 1;
        // Three ids; 2130969370 at position 1 is the single id of attrIdList108 too.
        attrIdList034 = new int[]{2130968797, 2130969370, 2130969577};
        attrIdList034Index0 = 0;
        attrIdList034Index1 = 1;
        attrIdList034Index2 = 2;
        // Twenty-four ids without constants.
        attrIdList035 = new int[]{2130968811, 2130968812, 2130968813, 2130968903, 2130969031, 2130969032, 2130969033, 2130969034,
                2130969035, 2130969036, 2130969037, 2130969038, 2130969046, 2130969119, 2130969395, 2130969561,
                2130969563, 2130969670, 2130969812, 2130969814, 2130969815, 2130969822, 2130969825, 2130969828};
        attrIdList036 = new int[]{2130969230, 2130969231};
        attrIdList037 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969214};
        attrIdList038 = new int[]{16843015, 2130968728, 2130968738, 2130968739};
        // The first literal line holds nine ids and the next two hold ten each; positions in this
        // array are not multiples of eight per line.
        attrIdList039 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968685,
                2130968686, 2130968687, 2130968750, 2130968886, 2130968974, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969232,
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
                2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
                2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969447, 2130969448, 2130969494, 2130969502, 2130969855, 2130969857, 2130969872};
        // Begins with the same id as attrIdList039 but then diverges, so even ids the two arrays
        // share sit at different positions.
        attrIdList040 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843840, 2130968685, 2130968686, 2130968687, 2130968750,
                2130968883, 2130968886, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969224, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969285};
        attrIdList041 = new int[]{2130968888, 2130969507};
        // Largely the same ids as attrIdList039, plus a few extra, such as 16843189 and 16843190,
        // that push later shared ids further right.
        attrIdList042 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968632, 2130968685, 2130968686, 2130968687, 2130968750, 2130968886, 2130968952, 2130968974,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
                2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969447, 2130969448, 2130969494, 2130969502,
                2130969855, 2130969857};
        attrIdList043 = new int[]{2130969213, 2130969668};
        attrIdList044 = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969274, 2130969283, 2130969284};
        attrIdList045 = new int[]{2130968645, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937,
                2130968938};
        attrIdList046 = new int[]{2130968643, 2130968644, 2130968684, 2130968819, 2130968979, 2130969124, 2130969640, 2130969784};
        attrIdList047 = new int[]{2130968997};
        attrIdList048 = new int[]{2130968810, 2130968997, 2130969039, 2130969040, 2130969137, 2130969618, 2130969623};
        // Its first id, 2130968688, is also the whole content of attrIdList051 assigned a few
        // lines below.
        attrIdList049 = new int[]{2130968688, 2130968689};
        attrIdList049Index0 = 0;
        attrIdList049Index1 = 1;
        attrIdList050 = new int[]{16842766, 2130968665, 2130968666, 2130968703, 2130968997, 2130969015, 2130969054, 2130969055,
                2130969137, 2130969149, 2130969394, 2130969527, 2130969555, 2130969578, 2130969586, 2130969618,
                2130969864};
        // One-element array whose only valid index, 0, is assigned right after.
        attrIdList051 = new int[]{2130968688};
        attrIdList051Index0 = 0;
        attrIdList052 = new int[]{2130969201, 2130969294};
        attrIdList053 = new int[]{2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
        attrIdList054 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969116, 2130969117, 2130969118,
                2130969862};
        // Three ids, each named by the constants that follow.
        attrIdList055 = new int[]{16843017, 16843264, 2130969121};
        attrIdList055Index0 = 0;
        attrIdList055Index1 = 1;
        attrIdList055Index2 = 2;
        attrIdList056 = new int[]{16842755, 16842960, 16842961, 2130969546};
        attrIdList057 = new int[]{16842755, 16842961};
        attrIdList058 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        attrIdList059 = new int[]{16843173, 16844052};
        attrIdList060 = new int[]{2130968628, 2130968722, 2130968904, 2130968925, 2130969476, 2130969556, 2130969557, 2130969559,
                2130969874};
        attrIdList061 = new int[]{2130969338, 2130969339, 2130969340, 2130969478, 2130969480, 2130969481, 2130969483, 2130969485};
        attrIdList062 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968929, 2130969123, 2130969447, 2130969449, 2130969855, 2130969857};
        attrIdList063 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968929, 2130969123, 2130969447, 2130969449, 2130969855, 2130969857, 2130969876,
                2130969877, 2130969878, 2130969879};
        attrIdList064 = new int[]{2130968929, 2130968974, 2130969123, 2130969211, 2130969449, 2130969494, 2130969496, 2130969497,
                2130969498, 2130969499, 2130969634, 2130969855};
        attrIdList065 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968929, 2130969123, 2130969447, 2130969449, 2130969855, 2130969857, 2130969875,
                2130969876, 2130969877, 2130969878};
        attrIdList066 = new int[]{2130969123, 2130969449, 2130969450, 2130969451, 2130969467, 2130969469, 2130969470, 2130969859,
                2130969860, 2130969861};
        attrIdList067 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968685, 2130968686, 2130968687, 2130968750, 2130968886, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969393, 2130969398,
                2130969404, 2130969408};
        attrIdList068 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968963, 2130968968, 2130969399, 2130969616};
        attrIdList069 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrIdList070 = new int[]{2130969163, 2130969167, 2130969850};
        attrIdList071 = new int[]{16843436, 16843437};
        attrIdList072 = new int[]{2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
        attrIdList073 = new int[]{2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347};
        // Seven ids, the first two smaller than the rest; all seven positions are named below.
        attrIdList074 = new int[]{16843296, 16843916, 2130968987, 2130969626, 2130969627, 2130969628, 2130969629};
        attrIdList074Index0 = 0;
        attrIdList074Index1 = 1;
        attrIdList074Index2 = 2;
        attrIdList074Index3 = 3;
        attrIdList074Index4 = 4;
        attrIdList074Index5 = 5;
        attrIdList074Index6 = 6;
        // Twenty-two ids: nine on the first literal line, eight on the second, five on the third.
        attrIdList075 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968913,
                2130968997, 2130969150, 2130969152, 2130969153, 2130969154, 2130969157, 2130969158, 2130969555,
                2130969578, 2130969586, 2130969671, 2130969672, 2130969827};
        // attrIdList075[attrIdList075Index9] reads 2130968997, the first id of the second literal
        // line.
        attrIdList075Index0 = 0;
        attrIdList075Index1 = 1;
        attrIdList075Index2 = 2;
        attrIdList075Index3 = 3;
        attrIdList075Index4 = 4;
        attrIdList075Index5 = 5;
        attrIdList075Index6 = 6;
        attrIdList075Index7 = 7;
        attrIdList075Index8 = 8;
        attrIdList075Index9 = 9;
        attrIdList075Index10 = 10;
        attrIdList075Index11 = 11;
        attrIdList075Index12 = 12;
        attrIdList075Index13 = 13;
        attrIdList075Index14 = 14;
        attrIdList075Index15 = 15;
        attrIdList075Index16 = 16;
        // Resumes at 19 after the two unassigned positions, which hold 2130969578 and 2130969586;
        // Index21 reads 2130969827, the last id.
        attrIdList075Index19 = 19;
        attrIdList075Index20 = 20;
        attrIdList075Index21 = 21;
        // Four ids; the constants below cover each one.
        attrIdList076 = new int[]{16842766, 2130968756, 2130969576, 2130969633};
        attrIdList076Index0 = 0;
        attrIdList076Index1 = 1;
        attrIdList076Index2 = 2;
        attrIdList076Index3 = 3;
        // Eleven ids: eight on the first literal line, three on the second.
        attrIdList077 = new int[]{16843277, 2130968665, 2130968939, 2130968940, 2130968941, 2130968942, 2130969463, 2130969535,
                2130969891, 2130969892, 2130969893};
        // No assignment exists for position 0, so 16843277 at slot 0 has no named index.
        attrIdList077Index1 = 1;
        attrIdList077Index2 = 2;
        attrIdList077Index3 = 3;
        attrIdList077Index4 = 4;
        attrIdList077Index5 = 5;
        // Position 6, holding 2130969463, is skipped both here and in the declarations.
        attrIdList077Index7 = 7;
        attrIdList077Index8 = 8;
        attrIdList077Index9 = 9;
        attrIdList077Index10 = 10;
        // Ten ids, all covered by the constants that follow.
        attrIdList078 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969182, 2130969194, 2130969195, 2130969202,
                2130969203, 2130969208};
        attrIdList078Index0 = 0;
        attrIdList078Index1 = 1;
        attrIdList078Index2 = 2;
        attrIdList078Index3 = 3;
        attrIdList078Index4 = 4;
        attrIdList078Index5 = 5;
        attrIdList078Index6 = 6;
        attrIdList078Index7 = 7;
        attrIdList078Index8 = 8;
        attrIdList078Index9 = 9;
        attrIdList079 = new int[]{16843237, 2130968743, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130969555,
                2130969578, 2130969586, 2130969662, 2130969671, 2130969672};
        // Eleven ids; position 5 holds 2130968738, the id that also starts attrIdList083.
        attrIdList080 = new int[]{16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968749, 2130968765,
                2130969018, 2130969025, 2130969866};
        attrIdList080Index0 = 0;
        attrIdList080Index1 = 1;
        attrIdList080Index2 = 2;
        attrIdList080Index3 = 3;
        attrIdList080Index4 = 4;
        // Resumes at 6 after the skipped position 5; Index10 reads 2130969866.
        attrIdList080Index6 = 6;
        attrIdList080Index7 = 7;
        attrIdList080Index8 = 8;
        attrIdList080Index9 = 9;
        attrIdList080Index10 = 10;
        attrIdList081 = new int[]{2130969663, 2130969664};
        attrIdList082 = new int[]{2130968964, 2130968966, 2130968967, 2130968969, 2130969222};
        // Both ids also appear in attrIdList080, at positions 5 and 10 there, and at 0 and 1 here.
        attrIdList083 = new int[]{2130968738, 2130969866};
        attrIdList083Index0 = 0;
        attrIdList083Index1 = 1;
        // The pair 2130969578, 2130969586 read here at positions 0 and 1 recurs in other arrays at
        // other positions.
        attrIdList084 = new int[]{2130969578, 2130969586};
        attrIdList084Index0 = 0;
        attrIdList084Index1 = 1;
        attrIdList085 = new int[]{2130969788, 2130969789, 2130969790, 2130969791, 2130969845, 2130969846, 2130969847};
        // Same last two ids as attrIdList087 below; only position 0 differs between them.
        attrIdList086 = new int[]{16843958, 16844159, 2130969293};
        attrIdList086Index0 = 0;
        attrIdList086Index1 = 1;
        attrIdList086Index2 = 2;
        attrIdList087 = new int[]{16842804, 16844159, 2130969293};
        attrIdList087Index0 = 0;
        attrIdList087Index1 = 1;
        attrIdList087Index2 = 2;
        attrIdList088 = new int[]{2130968665, 2130968798, 2130969212};
        // Five ids, all five named.
        attrIdList089 = new int[]{2130969312, 2130969314, 2130969456, 2130969680, 2130969813};
        attrIdList089Index0 = 0;
        attrIdList089Index1 = 1;
        attrIdList089Index2 = 2;
        attrIdList089Index3 = 3;
        attrIdList089Index4 = 4;
        attrIdList090 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIdList091 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968627, 2130968889,
                2130969157, 2130969158, 2130969465, 2130969614, 2130969835};
        attrIdList092 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969526, 2130969673};
        attrIdList093 = new int[]{2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414};
        attrIdList094 = new int[]{2130968632, 2130968974, 2130969446, 2130969448, 2130969494, 2130969855};
        attrIdList095 = new int[]{2130969468, 2130969471};
        attrIdList096 = new int[]{2130968635, 2130968926, 2130969224, 2130969415, 2130969447, 2130969619};
        attrIdList097 = new int[]{2130968943, 2130969225};
        attrIdList098 = new int[]{2130969729, 2130969730, 2130969731};
        attrIdList099 = new int[]{16843093, 16843097, 16843173, 2130969337, 2130969578};
        // Sixteen ids written as one line of eight and one of eight, with no constants.
        attrIdList100 = new int[]{2130968612, 2130968665, 2130968997, 2130969180, 2130969181, 2130969186, 2130969187, 2130969191,
                2130969192, 2130969193, 2130969205, 2130969206, 2130969207, 2130969208, 2130969217, 2130969400};
        attrIdList101 = new int[]{2130969129, 2130969189, 2130969402, 2130969478, 2130969483, 2130969485, 2130969578, 2130969586};
        attrIdList102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130968966, 2130968967, 2130968985,
                2130968997, 2130969129, 2130969181, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188,
                2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
                2130969204, 2130969206, 2130969208, 2130969209, 2130969400, 2130969578, 2130969586, 2130969674,
                2130969675, 2130969676, 2130969677, 2130969836};
        attrIdList103 = new int[]{2130968795, 2130969728};
        attrIdList104 = new int[]{2130968971, 2130968972, 2130968973, 2130969292, 2130969389, 2130969397, 2130969452, 2130969461,
                2130969472, 2130969837, 2130969838, 2130969839};
        attrIdList105 = new int[]{16843126, 16843465, 2130969475};
        attrIdList106 = new int[]{2130969659};
        attrIdList107 = new int[]{16842972, 16843551, 2130969263, 2130969447, 2130969872};
        // Same single id as position 1 of attrIdList034.
        attrIdList108 = new int[]{2130969370};
        attrIdList108Index0 = 0;
        attrIdList109 = new int[]{2130969406, 2130969868};
        attrIdList110 = new int[]{2130969477, 2130969484};
        // Twelve ids, yet only position 0 is named just below.
        attrIdList111 = new int[]{16842948, 16842987, 16842993, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
                2130969226, 2130969554, 2130969639, 2130969650};
        attrIdList111Index0 = 0;
        attrIdList112 = new int[]{2130969174};
        attrIdList113 = new int[]{2130968695};
        attrIdList113Index0 = 0;
        attrIdList114 = new int[]{16842804, 16843087, 16843088, 2130968665, 2130968944, 2130968946, 2130968997, 2130969120,
                2130969138, 2130969456, 2130969671, 2130969672, 2130969811};
        attrIdList115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631,
                2130968648, 2130968655, 2130968665, 2130968800, 2130968881, 2130968945, 2130969126, 2130969129,
                2130969138, 2130969159, 2130969223, 2130969531, 2130969532, 2130969564, 2130969565, 2130969566,
                2130969678, 2130969687, 2130969865, 2130969873};
        // Ten ids, all named; 2130968913 does not appear here, so the run of ids is not
        // contiguous.
        attrIdList116 = new int[]{2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916,
                2130968917, 2130968918};
        attrIdList116Index0 = 0;
        attrIdList116Index1 = 1;
        attrIdList116Index2 = 2;
        attrIdList116Index3 = 3;
        attrIdList116Index4 = 4;
        attrIdList116Index5 = 5;
        attrIdList116Index6 = 6;
        attrIdList116Index7 = 7;
        attrIdList116Index8 = 8;
        attrIdList116Index9 = 9;
        attrIdList117 = new int[]{2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130969578,
                2130969586, 2130969671, 2130969672};
        // Eight ids; constants are assigned for positions 2 to 6 only.
        attrIdList118 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968907, 2130969578, 2130969586};
        // Reads 16843840, the third id of attrIdList118.
        attrIdList118Index2 = 2;
        attrIdList118Index3 = 3;
        attrIdList118Index4 = 4;
        attrIdList118Index5 = 5;
        attrIdList118Index6 = 6;
        attrIdList119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969127, 2130969128, 2130969215, 2130969216,
                2130969407, 2130969785, 2130969786, 2130969787, 2130969792, 2130969793, 2130969794, 2130969798,
                2130969799, 2130969800, 2130969801, 2130969802, 2130969806, 2130969807, 2130969808, 2130969841,
                2130969842, 2130969843, 2130969848, 2130969849, 2130969850};
        attrIdList120 = new int[]{2130969636, 2130969637, 2130969638};
        // Ten ids: eight on the first literal line, two on the second, all named below.
        attrIdList121 = new int[]{16843039, 2130968610, 2130968633, 2130968662, 2130968665, 2130968666, 2130968997, 2130969390,
                2130969578, 2130969586};
        attrIdList121Index0 = 0;
        attrIdList121Index1 = 1;
        attrIdList121Index2 = 2;
        attrIdList121Index3 = 3;
        attrIdList121Index4 = 4;
        attrIdList121Index5 = 5;
        attrIdList121Index6 = 6;
        attrIdList121Index7 = 7;
        attrIdList121Index8 = 8;
        attrIdList121Index9 = 9;
        attrIdList122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969510};
        attrIdList123 = new int[]{16842960, 2130968887};
        attrIdList124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIdList125 = new int[]{16843161};
        attrIdList126 = new int[]{2130968947};
        attrIdList127 = new int[]{16843044, 16843045, 16843074, 2130969621, 2130969647, 2130969691, 2130969692, 2130969696,
                2130969795, 2130969796, 2130969797, 2130969840, 2130969852, 2130969853};
        attrIdList128 = new int[]{2130969866};
        attrIdList129 = new int[]{16842754, 16842994, 16843087};
        // Twenty-seven ids: three lines of eight and one of three.
        attrIdList130 = new int[]{2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706,
                2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714,
                2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969722, 2130969723,
                2130969725, 2130969726, 2130969727};
        // attrIdList130[attrIdList130Index24] reads 2130969725, the first id of the last literal
        // line.
        attrIdList130Index0 = 0;
        attrIdList130Index1 = 1;
        attrIdList130Index2 = 2;
        attrIdList130Index3 = 3;
        attrIdList130Index4 = 4;
        attrIdList130Index5 = 5;
        attrIdList130Index6 = 6;
        attrIdList130Index7 = 7;
        attrIdList130Index8 = 8;
        attrIdList130Index9 = 9;
        attrIdList130Index10 = 10;
        attrIdList130Index11 = 11;
        attrIdList130Index12 = 12;
        attrIdList130Index13 = 13;
        attrIdList130Index14 = 14;
        attrIdList130Index15 = 15;
        attrIdList130Index16 = 16;
        attrIdList130Index17 = 17;
        attrIdList130Index18 = 18;
        attrIdList130Index19 = 19;
        attrIdList130Index20 = 20;
        attrIdList130Index21 = 21;
        attrIdList130Index22 = 22;
        attrIdList130Index23 = 23;
        attrIdList130Index24 = 24;
        attrIdList130Index25 = 25;
        attrIdList130Index26 = 26;
        // Sixteen ids: nine on the first literal line, seven on the second.
        attrIdList131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969108, 2130969117, 2130969732, 2130969781};
        // attrIdList131[attrIdList131Index12] reads 2130969108, the first larger id, at the sixth
        // entry of the second literal line.
        attrIdList131Index0 = 0;
        attrIdList131Index1 = 1;
        attrIdList131Index2 = 2;
        attrIdList131Index3 = 3;
        attrIdList131Index4 = 4;
        attrIdList131Index5 = 5;
        attrIdList131Index6 = 6;
        attrIdList131Index7 = 7;
        attrIdList131Index8 = 8;
        attrIdList131Index9 = 9;
        attrIdList131Index10 = 10;
        // Positions 11 and 13 get no assignment, matching the missing declarations.
        attrIdList131Index12 = 12;
        attrIdList131Index14 = 14;
        // One id; its only valid position is assigned next.
        attrIdList132 = new int[]{2130969776};
        attrIdList132Index0 = 0;
        // Seventy-four ids: nine on the first literal line, eight on each of the next eight, one
        // on the last.
        attrIdList133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
                2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
                2130968721, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968927,
                2130968928, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
                2130969012, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969026,
                2130969027, 2130969030, 2130969131, 2130969132, 2130969133, 2130969134, 2130969141, 2130969142,
                2130969143, 2130969144, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969504,
                2130969505, 2130969506, 2130969523, 2130969524, 2130969525, 2130969578, 2130969586, 2130969652,
                2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969684, 2130969685,
                2130969686};
        // Counting by lines, attrIdList133[attrIdList133Index57] reads 2130969505, the first id of
        // the line that also holds the two unnamed slots.
        attrIdList133Index0 = 0;
        attrIdList133Index1 = 1;
        attrIdList133Index2 = 2;
        attrIdList133Index3 = 3;
        attrIdList133Index4 = 4;
        attrIdList133Index5 = 5;
        attrIdList133Index6 = 6;
        attrIdList133Index7 = 7;
        attrIdList133Index8 = 8;
        attrIdList133Index9 = 9;
        attrIdList133Index10 = 10;
        attrIdList133Index11 = 11;
        attrIdList133Index12 = 12;
        attrIdList133Index13 = 13;
        attrIdList133Index14 = 14;
        attrIdList133Index15 = 15;
        attrIdList133Index16 = 16;
        attrIdList133Index17 = 17;
        attrIdList133Index18 = 18;
        attrIdList133Index19 = 19;
        attrIdList133Index20 = 20;
        attrIdList133Index21 = 21;
        attrIdList133Index22 = 22;
        attrIdList133Index23 = 23;
        attrIdList133Index24 = 24;
        attrIdList133Index25 = 25;
        attrIdList133Index26 = 26;
        attrIdList133Index27 = 27;
        attrIdList133Index28 = 28;
        attrIdList133Index29 = 29;
        attrIdList133Index30 = 30;
        attrIdList133Index31 = 31;
        attrIdList133Index32 = 32;
        attrIdList133Index33 = 33;
        attrIdList133Index34 = 34;
        attrIdList133Index35 = 35;
        attrIdList133Index36 = 36;
        attrIdList133Index37 = 37;
        attrIdList133Index38 = 38;
        attrIdList133Index39 = 39;
        attrIdList133Index40 = 40;
        attrIdList133Index41 = 41;
        attrIdList133Index42 = 42;
        attrIdList133Index43 = 43;
        attrIdList133Index44 = 44;
        attrIdList133Index45 = 45;
        attrIdList133Index46 = 46;
        attrIdList133Index47 = 47;
        attrIdList133Index48 = 48;
        attrIdList133Index49 = 49;
        attrIdList133Index50 = 50;
        attrIdList133Index51 = 51;
        attrIdList133Index52 = 52;
        attrIdList133Index53 = 53;
        attrIdList133Index54 = 54;
        attrIdList133Index55 = 55;
        attrIdList133Index56 = 56;
        attrIdList133Index57 = 57;
        attrIdList133Index58 = 58;
        attrIdList133Index59 = 59;
        attrIdList133Index60 = 60;
        attrIdList133Index61 = 61;
        // Resumes at 64 after skipping 62 and 63; Index64 reads 2130969652.
        attrIdList133Index64 = 64;
        attrIdList133Index65 = 65;
        attrIdList133Index66 = 66;
        attrIdList133Index67 = 67;
        attrIdList133Index68 = 68;
        attrIdList133Index69 = 69;
        attrIdList133Index70 = 70;
        attrIdList133Index71 = 71;
        attrIdList133Index72 = 72;
        attrIdList133Index73 = 73;
        // Three ids, all named below.
        attrIdList134 = new int[]{16842804, 2130969013, 2130969014};
        attrIdList134Index0 = 0;
        attrIdList134Index1 = 1;
        attrIdList134Index2 = 2;
        // Thirty ids without constants: eight, eight, eight and six per literal line.
        attrIdList135 = new int[]{16842927, 16843072, 2130968729, 2130968808, 2130968809, 2130968890, 2130968891, 2130968892,
                2130968893, 2130968894, 2130968895, 2130969311, 2130969313, 2130969391, 2130969400, 2130969454,
                2130969455, 2130969510, 2130969679, 2130969681, 2130969682, 2130969812, 2130969816, 2130969817,
                2130969818, 2130969819, 2130969820, 2130969821, 2130969823, 2130969824};
        // Nine ids, none named.
        attrIdList136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969617};
        attrIdList137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840};
        attrIdList138 = new int[]{16842960, 2130968654, 2130968884, 2130968885, 2130968991, 2130969225, 2130969444, 2130969494,
                2130969651, 2130969854, 2130969856};
        attrIdList139 = new int[]{2130968887, 2130969549, 2130969550, 2130969551, 2130969552};
        attrIdList140 = new int[]{16842752, 16842970, 2130969479, 2130969482, 2130969783};
        attrIdList141 = new int[]{16842964, 2130968665, 2130968666};
        attrIdList142 = new int[]{16842948};
        // Last assignment of the block; after this every field holds its final reference and the
        // class is fully initialized.
        attrIdList143 = new int[]{16842960, 16842994, 16842995};
    }
}
