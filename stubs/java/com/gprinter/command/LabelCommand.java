// Stand-in for the Gprinter SDK (com.gprinter): only the cash-drawer pin enum is used.
package com.gprinter.command;

public class LabelCommand {

    /** 钱箱脚位：F2 为 2 号脚，F5 为 5 号脚 */
    public enum FOOT {
        F2(0), F5(1);

        private final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}
