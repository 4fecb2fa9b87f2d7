/*
 * Wraps a compiled RenderScript script so Java code can set its global variables and launch its
 * root kernel. Each setter converts a Java value to the script's layout, writes it with setVar
 * under a fixed slot index, and keeps a copy in a Java field. forEach_root runs the kernel over an
 * output allocation of four-channel 8-bit elements without passing an input allocation, so other
 * data reaches the kernel only through the globals. The constructor loads the script from 32-bit
 * and 64-bit bitcode and creates the Element descriptors that the setters and the launch check
 * use.
 */
package com.lanvodex.ibdapp;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.Float4;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class ScriptC_avgblur extends ScriptC {
    /**
     * The resource name passed to ScriptC, which uses it together with the bitcode arrays to
     * identify and load the script.
     */
    private static final String __rs_resource_name = "avgblur";
    // Constructor
    public  ScriptC_avgblur(RenderScript rs) {
        // Both bitcode variants are passed so the runtime can pick the one that matches the
        // process's pointer width.
        super(rs,
              __rs_resource_name,
              avgblurBitCode.getBitCode32(),
              avgblurBitCode.getBitCode64());
        // Element descriptors belong to this RenderScript context, so they are created once here
        // and reused by every setter and launch.
        __ALLOCATION = Element.ALLOCATION(rs);
        __U32 = Element.U32(rs);
        __F32 = Element.F32(rs);
        __F32_4 = Element.F32_4(rs);
        // The 225 weights form 15 rows of 15, stored row by row. Index 7*15+7 = 112 holds the
        // largest value, 0.021084. Rows and columns mirror around that centre, so index 0 and
        // index 224 both hold 3.5e-05.
        gaussianKernel = new float[225];
        gaussianKernel[0] = 3.5e-05f;
        gaussianKernel[1] = 8.1e-05f;
        gaussianKernel[2] = 0.000167f;
        gaussianKernel[3] = 0.000301f;
        gaussianKernel[4] = 0.000475f;
        gaussianKernel[5] = 0.000659f;
        gaussianKernel[6] = 0.000802f;
        gaussianKernel[7] = 0.000856f;
        gaussianKernel[8] = 0.000802f;
        gaussianKernel[9] = 0.000659f;
        gaussianKernel[10] = 0.000475f;
        gaussianKernel[11] = 0.000301f;
        gaussianKernel[12] = 0.000167f;
        gaussianKernel[13] = 8.1e-05f;
        gaussianKernel[14] = 3.5e-05f;
        gaussianKernel[15] = 8.1e-05f;
        gaussianKernel[16] = 0.00019f;
        gaussianKernel[17] = 0.00039f;
        gaussianKernel[18] = 0.000703f;
        gaussianKernel[19] = 0.001112f;
        gaussianKernel[20] = 0.001541f;
        gaussianKernel[21] = 0.001876f;
        gaussianKernel[22] = 0.002002f;
        gaussianKernel[23] = 0.001876f;
        gaussianKernel[24] = 0.001541f;
        gaussianKernel[25] = 0.001112f;
        gaussianKernel[26] = 0.000703f;
        gaussianKernel[27] = 0.00039f;
        gaussianKernel[28] = 0.00019f;
        gaussianKernel[29] = 8.1e-05f;
        gaussianKernel[30] = 0.000167f;
        gaussianKernel[31] = 0.00039f;
        gaussianKernel[32] = 0.000802f;
        gaussianKernel[33] = 0.001444f;
        gaussianKernel[34] = 0.002282f;
        gaussianKernel[35] = 0.003165f;
        gaussianKernel[36] = 0.003851f;
        gaussianKernel[37] = 0.004111f;
        gaussianKernel[38] = 0.003851f;
        gaussianKernel[39] = 0.003165f;
        gaussianKernel[40] = 0.002282f;
        gaussianKernel[41] = 0.001444f;
        gaussianKernel[42] = 0.000802f;
        gaussianKernel[43] = 0.00039f;
        gaussianKernel[44] = 0.000167f;
        gaussianKernel[45] = 0.000301f;
        gaussianKernel[46] = 0.000703f;
        gaussianKernel[47] = 0.001444f;
        gaussianKernel[48] = 0.002601f;
        gaussianKernel[49] = 0.004111f;
        gaussianKernel[50] = 0.005701f;
        gaussianKernel[51] = 0.006937f;
        gaussianKernel[52] = 0.007405f;
        gaussianKernel[53] = 0.006937f;
        gaussianKernel[54] = 0.005701f;
        gaussianKernel[55] = 0.004111f;
        gaussianKernel[56] = 0.002601f;
        gaussianKernel[57] = 0.001444f;
        gaussianKernel[58] = 0.000703f;
        gaussianKernel[59] = 0.000301f;
        gaussianKernel[60] = 0.000475f;
        gaussianKernel[61] = 0.001112f;
        gaussianKernel[62] = 0.002282f;
        gaussianKernel[63] = 0.004111f;
        gaussianKernel[64] = 0.006498f;
        gaussianKernel[65] = 0.009011f;
        gaussianKernel[66] = 0.010964f;
        gaussianKernel[67] = 0.011704f;
        gaussianKernel[68] = 0.010964f;
        gaussianKernel[69] = 0.009011f;
        gaussianKernel[70] = 0.006498f;
        gaussianKernel[71] = 0.004111f;
        gaussianKernel[72] = 0.002282f;
        gaussianKernel[73] = 0.001112f;
        gaussianKernel[74] = 0.000475f;
        gaussianKernel[75] = 0.000659f;
        gaussianKernel[76] = 0.001541f;
        gaussianKernel[77] = 0.003165f;
        gaussianKernel[78] = 0.005701f;
        gaussianKernel[79] = 0.009011f;
        gaussianKernel[80] = 0.012495f;
        gaussianKernel[81] = 0.015204f;
        gaussianKernel[82] = 0.016231f;
        gaussianKernel[83] = 0.015204f;
        gaussianKernel[84] = 0.012495f;
        gaussianKernel[85] = 0.009011f;
        gaussianKernel[86] = 0.005701f;
        gaussianKernel[87] = 0.003165f;
        gaussianKernel[88] = 0.001541f;
        gaussianKernel[89] = 0.000659f;
        gaussianKernel[90] = 0.000802f;
        gaussianKernel[91] = 0.001876f;
        gaussianKernel[92] = 0.003851f;
        gaussianKernel[93] = 0.006937f;
        gaussianKernel[94] = 0.010964f;
        gaussianKernel[95] = 0.015204f;
        gaussianKernel[96] = 0.018499f;
        gaussianKernel[97] = 0.019749f;
        gaussianKernel[98] = 0.018499f;
        gaussianKernel[99] = 0.015204f;
        gaussianKernel[100] = 0.010964f;
        gaussianKernel[101] = 0.006937f;
        gaussianKernel[102] = 0.003851f;
        gaussianKernel[103] = 0.001876f;
        gaussianKernel[104] = 0.000802f;
        // The middle row, row 7, starts here at index 7*15 = 105.
        gaussianKernel[105] = 0.000856f;
        gaussianKernel[106] = 0.002002f;
        gaussianKernel[107] = 0.004111f;
        gaussianKernel[108] = 0.007405f;
        gaussianKernel[109] = 0.011704f;
        gaussianKernel[110] = 0.016231f;
        gaussianKernel[111] = 0.019749f;
        gaussianKernel[112] = 0.021084f;
        gaussianKernel[113] = 0.019749f;
        gaussianKernel[114] = 0.016231f;
        gaussianKernel[115] = 0.011704f;
        gaussianKernel[116] = 0.007405f;
        gaussianKernel[117] = 0.004111f;
        gaussianKernel[118] = 0.002002f;
        gaussianKernel[119] = 0.000856f;
        gaussianKernel[120] = 0.000802f;
        gaussianKernel[121] = 0.001876f;
        gaussianKernel[122] = 0.003851f;
        gaussianKernel[123] = 0.006937f;
        gaussianKernel[124] = 0.010964f;
        gaussianKernel[125] = 0.015204f;
        gaussianKernel[126] = 0.018499f;
        gaussianKernel[127] = 0.019749f;
        gaussianKernel[128] = 0.018499f;
        gaussianKernel[129] = 0.015204f;
        gaussianKernel[130] = 0.010964f;
        gaussianKernel[131] = 0.006937f;
        gaussianKernel[132] = 0.003851f;
        gaussianKernel[133] = 0.001876f;
        gaussianKernel[134] = 0.000802f;
        gaussianKernel[135] = 0.000659f;
        gaussianKernel[136] = 0.001541f;
        gaussianKernel[137] = 0.003165f;
        gaussianKernel[138] = 0.005701f;
        gaussianKernel[139] = 0.009011f;
        gaussianKernel[140] = 0.012495f;
        gaussianKernel[141] = 0.015204f;
        gaussianKernel[142] = 0.016231f;
        gaussianKernel[143] = 0.015204f;
        gaussianKernel[144] = 0.012495f;
        gaussianKernel[145] = 0.009011f;
        gaussianKernel[146] = 0.005701f;
        gaussianKernel[147] = 0.003165f;
        gaussianKernel[148] = 0.001541f;
        gaussianKernel[149] = 0.000659f;
        gaussianKernel[150] = 0.000475f;
        gaussianKernel[151] = 0.001112f;
        gaussianKernel[152] = 0.002282f;
        gaussianKernel[153] = 0.004111f;
        gaussianKernel[154] = 0.006498f;
        gaussianKernel[155] = 0.009011f;
        gaussianKernel[156] = 0.010964f;
        gaussianKernel[157] = 0.011704f;
        gaussianKernel[158] = 0.010964f;
        gaussianKernel[159] = 0.009011f;
        gaussianKernel[160] = 0.006498f;
        gaussianKernel[161] = 0.004111f;
        gaussianKernel[162] = 0.002282f;
        gaussianKernel[163] = 0.001112f;
        gaussianKernel[164] = 0.000475f;
        gaussianKernel[165] = 0.000301f;
        gaussianKernel[166] = 0.000703f;
        gaussianKernel[167] = 0.001444f;
        gaussianKernel[168] = 0.002601f;
        gaussianKernel[169] = 0.004111f;
        gaussianKernel[170] = 0.005701f;
        gaussianKernel[171] = 0.006937f;
        gaussianKernel[172] = 0.007405f;
        gaussianKernel[173] = 0.006937f;
        gaussianKernel[174] = 0.005701f;
        gaussianKernel[175] = 0.004111f;
        gaussianKernel[176] = 0.002601f;
        gaussianKernel[177] = 0.001444f;
        gaussianKernel[178] = 0.000703f;
        gaussianKernel[179] = 0.000301f;
        gaussianKernel[180] = 0.000167f;
        gaussianKernel[181] = 0.00039f;
        gaussianKernel[182] = 0.000802f;
        gaussianKernel[183] = 0.001444f;
        gaussianKernel[184] = 0.002282f;
        gaussianKernel[185] = 0.003165f;
        gaussianKernel[186] = 0.003851f;
        gaussianKernel[187] = 0.004111f;
        gaussianKernel[188] = 0.003851f;
        gaussianKernel[189] = 0.003165f;
        gaussianKernel[190] = 0.002282f;
        gaussianKernel[191] = 0.001444f;
        gaussianKernel[192] = 0.000802f;
        gaussianKernel[193] = 0.00039f;
        gaussianKernel[194] = 0.000167f;
        gaussianKernel[195] = 8.1e-05f;
        gaussianKernel[196] = 0.00019f;
        gaussianKernel[197] = 0.00039f;
        gaussianKernel[198] = 0.000703f;
        gaussianKernel[199] = 0.001112f;
        gaussianKernel[200] = 0.001541f;
        gaussianKernel[201] = 0.001876f;
        gaussianKernel[202] = 0.002002f;
        gaussianKernel[203] = 0.001876f;
        gaussianKernel[204] = 0.001541f;
        gaussianKernel[205] = 0.001112f;
        gaussianKernel[206] = 0.000703f;
        gaussianKernel[207] = 0.00039f;
        gaussianKernel[208] = 0.00019f;
        gaussianKernel[209] = 8.1e-05f;
        gaussianKernel[210] = 3.5e-05f;
        gaussianKernel[211] = 8.1e-05f;
        gaussianKernel[212] = 0.000167f;
        gaussianKernel[213] = 0.000301f;
        gaussianKernel[214] = 0.000475f;
        gaussianKernel[215] = 0.000659f;
        gaussianKernel[216] = 0.000802f;
        gaussianKernel[217] = 0.000856f;
        gaussianKernel[218] = 0.000802f;
        gaussianKernel[219] = 0.000659f;
        gaussianKernel[220] = 0.000475f;
        gaussianKernel[221] = 0.000301f;
        gaussianKernel[222] = 0.000167f;
        gaussianKernel[223] = 8.1e-05f;
        gaussianKernel[224] = 3.5e-05f;
        // This descriptor is used only by the type check in forEach_root, which compares it with
        // the output allocation's element.
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_4;
    private Element __U32;
    private Element __U8_4;
    /**
     * One four-byte packer is shared by set_width and set_height and refilled on each call. Both
     * setters are synchronized on this object, so one cannot reset the buffer while the other is
     * still sending it.
     */
    private FieldPacker __rs_fp_U32;
    private float gaussianKernel[];
    /**
     * Slot indices 0 to 4 address the script globals in the order in, width, height, blend_factor,
     * blend_color. Each index has to match the compiled script's export order, or setVar writes a
     * different variable.
     */
    private final static int mExportVarIdx_in = 0;
    private Allocation in;
    /**
     * An allocation is bound to the script global directly, so no packer is needed.
     */
    public synchronized void set_in(Allocation v) {
        setVar(mExportVarIdx_in, v);
        in = v;
    }

    private final static int mExportVarIdx_width = 1;
    private long width;
    /**
     * Takes a long because the global is an unsigned 32-bit value, and values up to 4294967295 do
     * not fit in a Java int.
     */
    public synchronized void set_width(long v) {
        // The packer is created on the first width or height call and reused after that.
        if (__rs_fp_U32!= null) {
            // Resetting moves the write position back to the start; without it, a second addU32
            // would run past the four-byte capacity.
            __rs_fp_U32.reset();
        } else {
            __rs_fp_U32 = new FieldPacker(4);
        }
        __rs_fp_U32.addU32(v);
        setVar(mExportVarIdx_width, __rs_fp_U32);
        width = v;
    }

    private final static int mExportVarIdx_height = 2;
    private long height;
    public synchronized void set_height(long v) {
        if (__rs_fp_U32!= null) {
            __rs_fp_U32.reset();
        } else {
            __rs_fp_U32 = new FieldPacker(4);
        }
        // Packed the same way as in set_width, but sent to slot 2.
        __rs_fp_U32.addU32(v);
        setVar(mExportVarIdx_height, __rs_fp_U32);
        height = v;
    }

    private final static int mExportVarIdx_blend_factor = 3;
    private float blendFactor;
    public synchronized void set_blend_factor(float v) {
        // A Java float maps directly onto a script float, so setVar takes it without a packer.
        setVar(mExportVarIdx_blend_factor, v);
        blendFactor = v;
    }

    private final static int mExportVarIdx_blend_color = 4;
    private Float4 blendColor;
    public synchronized void set_blend_color(Float4 v) {
        // This Java field is updated before packing, while the other setters update theirs after
        // setVar.
        blendColor = v;
        // Sixteen bytes hold the four 32-bit floats of one Float4.
        FieldPacker fp = new FieldPacker(16);
        fp.addF32(v);
        // The dimension array holds a single 1, describing one Float4 rather than an array.
        // Together with the F32_4 element, it lets the runtime check the packed bytes against the
        // global's declared type.
        int[] __dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(mExportVarIdx_blend_color, fp, __F32_4, __dimArr);
    }

    /**
     * Slot 0 among the script's kernels is its root function.
     */
    private final static int mExportForEachIdx_root = 0;

    /**
     * Runs over the whole output allocation with default launch options.
     */
    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }

    /**
     * Launch options, when given, limit which cells of aout the kernel visits; null means every
     * cell.
     */
    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // With no input allocation and no user data, aout alone sets the launch dimensions.
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
