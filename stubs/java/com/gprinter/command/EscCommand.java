// Stand-in for the Gprinter SDK (com.gprinter): builds ESC/POS receipt-printer commands as bytes.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Appends ESC/POS bytes to one Vector that getCommand returns as is, so successive calls build a
 * single command stream; text and QR data are encoded as GB2312, or as UTF-8 where the platform
 * lacks GB2312.
 */
public class EscCommand {
    private static final Charset TEXT_CHARSET = Charset.isSupported("GB2312") ? Charset.forName("GB2312") : Charset.forName("UTF-8");

    private final Vector<Byte> command = new Vector<>();

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA, FONTB
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1b, 0x40);
    }

    public void addText(String text) {
        for (byte b : text.getBytes(TEXT_CHARSET)) {
            command.add(b);
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0a);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1b, 0x61, justification.value);
    }

    /** ESC $ nL nH：距行首 n 个移动单位 */
    public void addSetAbsolutePrintPosition(short n) {
        add(0x1b, 0x24, n & 0xff, (n >> 8) & 0xff);
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(0x1d, 0x50, x, y);
    }

    /** ESC ! n：字体、加粗、倍高、倍宽、下划线 */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = (font == FONT.FONTB ? 0x01 : 0)
                | (emphasized == ENABLE.ON ? 0x08 : 0)
                | (doubleHeight == ENABLE.ON ? 0x10 : 0)
                | (doubleWidth == ENABLE.ON ? 0x20 : 0)
                | (underline == ENABLE.ON ? 0x80 : 0);
        add(0x1b, 0x21, n);
    }

    /** ESC p m t1 t2：钱箱脉冲 */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1b, 0x70, foot.getValue(), t1, t2);
    }

    /** GS ( k，功能 169：纠错等级 */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, level);
    }

    /** GS ( k，功能 167：模块大小 */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, size);
    }

    /** GS ( k，功能 180：存入二维码数据 */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(TEXT_CHARSET);
        int length = data.length + 3;
        add(0x1d, 0x28, 0x6b, length & 0xff, (length >> 8) & 0xff, 0x31, 0x50, 0x30);
        for (byte b : data) {
            command.add(b);
        }
    }

    /** GS ( k，功能 181：打印已存的二维码 */
    public void addPrintQRCode() {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
